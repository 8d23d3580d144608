/*
 * Click callback carrying the view plus a position and a count.
 */
package com.cyremex.common.listener;

import android.view.View;

/**
 * 点击回调，带两个位置/数量参数（如选中的规格和数量）
 */
public interface IMultiViewClickListener {
    void click(View view, int position, int count);
}
