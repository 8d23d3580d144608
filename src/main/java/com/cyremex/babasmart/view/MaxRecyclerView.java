/*
 * RecyclerView that caps its measured height at mMaxHeight by rewriting the height spec before
 * measuring; zero or less disables the cap.
 */
package com.cyremex.babasmart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度不超过 maxHeight 的 RecyclerView，内容多时在限高内滚动
 */
public class MaxRecyclerView extends RecyclerView {

    private int mMaxHeight;

    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int size = View.MeasureSpec.getSize(heightSpec);
            int mode = View.MeasureSpec.getMode(heightSpec);
            // The spec becomes AT_MOST so short content can stay smaller: an EXACTLY 800 spec with
            // cap 500 becomes AT_MOST 500, and an UNSPECIFIED spec becomes AT_MOST 500.
            heightSpec = View.MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? mMaxHeight
                    : Math.min(size, mMaxHeight), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
