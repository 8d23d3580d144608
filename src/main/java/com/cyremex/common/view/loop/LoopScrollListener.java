/*
 * A callback that reports the position of a selected item as an int.
 */
package com.cyremex.common.view.loop;

public interface LoopScrollListener {
    void onItemSelect(int position);
}
