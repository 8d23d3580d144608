/*
 * Draws a toggle entirely in onDraw: a rounded track whose colour blends between two constants,
 * and a white thumb placed by mProgress. moveThumb is the shared path for clicks and setChecked.
 * It animates mProgress toward 0 or 1 over 200 ms when the view is attached, and jumps straight to
 * the end otherwise. performClick flips mChecked before moving the thumb, so the listener sees the
 * new state.
 */
package com.cyremex.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换并回调监听；代码里 setChecked 只改状态，不回调
 */
public class SwitchButton extends View {

    /**
     * Called only from performClick, after the state has flipped and the thumb has started moving.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final int COLOR_ON = 0xFF51D367;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    /** 滑块位置，0 关，1 开 */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be clickable for taps to reach performClick, which is where the toggle
        // happens.
        setClickable(true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // An unchanged value returns early, so the running animation is not restarted.
        if (mChecked == checked) return;
        mChecked = checked;
        moveThumb();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        mChecked = !mChecked;
        moveThumb();
        if (mListener != null) mListener.onCheckedChanged(this, mChecked);
        // super.performClick runs any OnClickListener after the checked-change listener has
        // already been called.
        return super.performClick();
    }

    private void moveThumb() {
        // Cancelling first lets the new animator start from wherever the thumb currently is, so a
        // rapid second toggle reverses smoothly instead of jumping.
        if (mAnimator != null) mAnimator.cancel();
        float target = mChecked ? 1f : 0f;
        // When the view is detached, an animation would not be seen, so progress jumps straight to
        // its target.
        if (!isAttachedToWindow()) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target).setDuration(200);
        mAnimator.addUpdateListener(a -> {
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50dp by 30dp; resolveSize gives way to an exact or smaller spec from
        // the parent.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The track ends are semicircles of the inner height, so the thumb centre travels w - h.
        // For example, with w 150 and h 90 it moves from left + 45 to left + 105.
        float radius = h / 2;
        mRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mProgress));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        float cx = mRect.left + radius + (w - h) * mProgress;
        mPaint.setColor(Color.WHITE);
        // The thumb is 2dp smaller in radius than the track end, leaving a ring of track colour
        // around it.
        canvas.drawCircle(cx, mRect.centerY(), radius - 2 * getResources().getDisplayMetrics().density, mPaint);
    }

    /**
     * Interpolates each RGB channel linearly, truncating to int; Color.rgb always gives an opaque
     * result. p = 0 returns from and p = 1 returns to.
     */
    private static int blend(int from, int to, float p) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * p),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * p),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * p));
    }
}
