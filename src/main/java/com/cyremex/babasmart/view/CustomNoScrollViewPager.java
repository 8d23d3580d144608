/*
 * ViewPager whose swipe paging can be switched off. When noScroll is set, both touch hooks return
 * false so no gesture pages, and setCurrentItem jumps without animation.
 */
package com.cyremex.babasmart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * setNoScroll(true) 后不能左右滑动切换，只能代码切换页面
 */
public class CustomNoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public CustomNoScrollViewPager(Context context) {
        super(context);
    }

    public CustomNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here also leaves the touch to child views instead of the pager taking
        // it.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // 禁止滑动时直接跳页，不做滑动动画
        super.setCurrentItem(item, !noScroll);
    }
}
