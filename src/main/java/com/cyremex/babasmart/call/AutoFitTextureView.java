/*
 * Keeps a TextureView at a set aspect ratio, fitting the largest box of that shape inside the
 * space the parent offers.
 */
package com.cyremex.babasmart.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 按设置的宽高比测量自身的 TextureView，预览画面不被拉伸
 */
public class AutoFitTextureView extends TextureView {

    /**
     * Both stay 0 until setAspectRatio runs, and while either is 0, onMeasure takes the full size
     * it is given.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        // Requests a new measure pass so the new ratio takes effect right away.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * mRatioWidth / mRatioHeight) {
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        } else {
            setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
        }
    }
}
