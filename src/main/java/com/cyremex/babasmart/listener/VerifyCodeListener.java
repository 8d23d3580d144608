/*
 * Callback contract that reports a verified id string to its listener.
 */
package com.cyremex.babasmart.listener;

public interface VerifyCodeListener {

    void verify(String id);

}
