/*
 * Callback contract that reports a group type with its content string.
 */
package com.cyremex.babasmart.listener;

public interface ContentTypeListener {

    void content(int groupType,String content);

}
