/*
 * Callback interface that receives whether a gesture step succeeded.
 */
package com.cyremex.babasmart.mine.set;

public interface GestureListener {
    void gestureState(boolean isSuccess);
}
