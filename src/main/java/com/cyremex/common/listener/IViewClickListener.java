/*
 * Click callback carrying the clicked view and its position.
 */
package com.cyremex.common.listener;

import android.view.View;

/**
 * 列表项点击回调，position 为被点击项的位置
 */
public interface IViewClickListener {
    void click(View view, int position);
}
