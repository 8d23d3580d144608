/*
 * Image view that draws its image clipped to a circle. onSizeChanged rebuilds the circle path for
 * the new size, and onDraw clips the canvas to that path around the normal image drawing.
 */
package com.cyremex.babasmart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像、缩略图）：按内容区中心裁成圆形
 */
public class YLCircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public YLCircleImageView(Context context) {
        super(context);
    }

    public YLCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int cw = w - getPaddingLeft() - getPaddingRight();
        int ch = h - getPaddingTop() - getPaddingBottom();
        mClipPath.reset();
        // The radius is half the shorter content side, so a 200×100 content area with no padding
        // gets radius 50, centred at (100, 50).
        mClipPath.addCircle(getPaddingLeft() + cw / 2f, getPaddingTop() + ch / 2f, Math.min(cw, ch) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the clip from affecting anything drawn after this view's content.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
