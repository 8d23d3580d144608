/*
 * Line chart drawn entirely in onDraw from the points in mUnits. It scales the Y axis from the
 * largest value, spreads the points evenly across the width, labels every labelStep-th point and
 * builds one path. feedWithAnim replaces the data and runs a one-second animator that raises
 * mProgress from 0 to 1. Each frame then draws the line only up to that fraction of the width.
 * setXySize and setShowYGrid only change paint state and redraw.
 */
package com.cyremex.babasmart.view.chart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：Y 轴按数据最大值取整分 4 格，X 轴标签均匀抽取，feedWithAnim 时折线从左到右画出
 */
public class SuitLines extends View {

    /**
     * Number of Y bands; the top tick is step × 4.
     */
    private static final int Y_GRID_COUNT = 4;
    /**
     * Upper bound on how many X labels are drawn.
     */
    private static final int MAX_X_LABELS = 6;

    private final List<Unit> mUnits = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mShowYGrid;
    /** 动画进度 0~1，决定画出多少折线 */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    public SuitLines(Context context) {
        this(context, null);
    }

    public SuitLines(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2 * density);
        mLinePaint.setColor(0xFFFF5A5A);
        mGridPaint.setColor(0xFFE5E5E5);
        mGridPaint.setStrokeWidth(density);
        mTextPaint.setColor(0xFF999999);
        setXySize(10f);
    }

    /**
     * 坐标轴文字大小，单位 sp
     */
    public void setXySize(float sp) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setShowYGrid(boolean show) {
        mShowYGrid = show;
        invalidate();
    }

    public void feedWithAnim(List<Unit> units) {
        mUnits.clear();
        mUnits.addAll(units);
        // Cancels the previous animation so two animators don't both drive mProgress.
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textH = mTextPaint.getTextSize();
        float maxValue = 0;
        for (Unit unit : mUnits) maxValue = Math.max(maxValue, unit.value);
        // Y 轴最大刻度取 Y_GRID_COUNT*10 的整数倍
        int step = Math.max(10, (int) Math.ceil(maxValue / Y_GRID_COUNT / 10f) * 10);
        // The left margin leaves room for the widest Y label, which is the top tick value, plus
        // half a text height.
        float left = getPaddingLeft() + mTextPaint.measureText(String.valueOf(step * Y_GRID_COUNT)) + textH / 2;
        float right = getWidth() - getPaddingRight() - textH;
        float top = getPaddingTop() + textH;
        // Two text heights below the plot hold the X labels.
        float bottom = getHeight() - getPaddingBottom() - textH * 2;
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= Y_GRID_COUNT; i++) {
            float y = bottom - (bottom - top) * i / Y_GRID_COUNT;
            // The baseline at i = 0 is always drawn; the other lines are drawn only when the grid
            // is enabled.
            if (mShowYGrid || i == 0) canvas.drawLine(left, y, right, y, mGridPaint);
            canvas.drawText(String.valueOf(step * i), left - textH / 4, y + textH / 3, mTextPaint);
        }
        int count = mUnits.size();
        if (count == 0) return;
        // A single point has no spacing and is centred; with several points, the first and last
        // sit on left and right.
        float dx = count > 1 ? (right - left) / (count - 1) : 0;
        float startX = count > 1 ? left : (left + right) / 2;
        // For example, 14 points give ceil(14 / 6) = 3, so labels appear at indices 0, 3, 6, 9 and
        // 12.
        int labelStep = Math.max(1, (int) Math.ceil(count / (float) MAX_X_LABELS));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPath.reset();
        // drawTo moves from startX to the right edge as mProgress goes from 0 to 1.
        float drawTo = startX + (right - left) * mProgress;
        for (int i = 0; i < count; i++) {
            Unit unit = mUnits.get(i);
            float x = startX + dx * i;
            // Values are scaled against the top tick, so a value of 60 with step 30 sits halfway
            // up.
            float y = bottom - (bottom - top) * unit.value / (step * Y_GRID_COUNT);
            if (i % labelStep == 0) canvas.drawText(unit.extX, x, bottom + textH * 1.5f, mTextPaint);
            // Points past the animated edge are left out of the path, though their labels were
            // already drawn above; the first point always starts the path.
            if (x > drawTo && i > 0) continue;
            if (i == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        // A single point makes a zero-length path, so a dot with a radius of twice the stroke
        // width is drawn instead.
        if (count == 1) {
            canvas.drawCircle(startX, bottom - (bottom - top) * mUnits.get(0).value / (step * Y_GRID_COUNT),
                    mLinePaint.getStrokeWidth() * 2, mLinePaint);
        }
        canvas.drawPath(mPath, mLinePaint);
    }
}
