/*
 * Callback for a banner page being selected, passing that page's color as a string.
 */
package com.cyremex.common.listener;

/**
 * 轮播图切换回调，传出当前页的颜色值
 */
public interface IBannerChangeListener {
    void pageSelected(String color);
}
