/*
 * Circular progress gauge drawn in onDraw: a background ring, an optional progress arc, a
 * wave-filled circle whose water level follows progress / max, and an optional percentage.
 * animateWave starts one looping animator that moves mPhase from 0 to 1 every 1.5 s to slide the
 * wave sideways. onDetachedFromWindow cancels that animator and clears the field, so a later
 * animateWave can start again. The setters only store values and redraw.
 */
package com.cyremex.babasmart.view.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 水波进度球：圆内水位随进度升高，animateWave 后水波左右流动；
 * showProgress 时外环画出进度弧，showNumerical 时中间显示百分比
 */
public class WaterWaveProgress extends View {

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private final Path mCirclePath = new Path();
    private final RectF mRingRect = new RectF();
    private int mMaxProgress = 100;
    private int mProgress;
    private float mRingWidth;
    private boolean mShowProgress;
    private boolean mShowNumerical = true;
    /** 水波相位 0~1 */
    private float mPhase;
    private ValueAnimator mWaveAnimator;

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRingWidth = 2 * density;
        mWavePaint.setColor(0xFF4FA8F9);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * density);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..mMaxProgress as it stands now; a later setMaxProgress does not re-clamp
        // it.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    public void setRingWidth(float ringWidth) {
        mRingWidth = ringWidth;
        invalidate();
    }

    public void setShowProgress(boolean show) {
        mShowProgress = show;
        invalidate();
    }

    public void setShowNumerical(boolean show) {
        mShowNumerical = show;
        invalidate();
    }

    public void animateWave() {
        // A second call while an animator exists is ignored, so only one animator drives mPhase.
        if (mWaveAnimator != null) return;
        mWaveAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500);
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.setInterpolator(new LinearInterpolator());
        mWaveAnimator.addUpdateListener(a -> {
            mPhase = (float) a.getAnimatedValue();
            invalidate();
        });
        mWaveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
            mWaveAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring radius fits the smaller padded side with half the stroke inside it; 200 px of
        // content and a 6 px ring give 97.
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mRingWidth / 2;
        // Nothing is drawn while the view is too small for the ring.
        if (outer <= 0) return;
        mRingPaint.setStrokeWidth(mRingWidth);
        mRingRect.set(cx - outer, cy - outer, cx + outer, cy + outer);
        mRingPaint.setColor(0xFFD8EBFD);
        canvas.drawCircle(cx, cy, outer, mRingPaint);
        // A max of zero or less counts as empty instead of dividing by zero.
        float ratio = mMaxProgress > 0 ? (float) mProgress / mMaxProgress : 0f;
        if (mShowProgress) {
            mRingPaint.setColor(0xFF4FA8F9);
            // The arc starts at 12 o'clock (-90°) and sweeps clockwise by ratio × 360, e.g. 90° at
            // 25%.
            canvas.drawArc(mRingRect, -90, 360 * ratio, false, mRingPaint);
        }
        // 水波画在环内的圆里
        float inner = outer - mRingWidth * 1.5f;
        mCirclePath.reset();
        mCirclePath.addCircle(cx, cy, inner, Path.Direction.CW);
        // The water line runs from the circle's bottom at 0% to its top at 100%; at 50% it sits at
        // cy.
        float level = cy + inner - 2 * inner * ratio;
        float amplitude = inner / 12;
        float waveLength = 2 * inner;
        // Shifting by one full wavelength per phase cycle makes the loop seamless.
        float shift = mPhase * waveLength;
        mWavePath.reset();
        // Starts one wavelength left of the circle, so the shifted wave still covers the left
        // edge.
        mWavePath.moveTo(cx - inner - waveLength + shift, level);
        // Each step adds one half-wave, a crest or a trough waveLength / 2 wide, and flips the
        // amplitude sign; it runs until one wavelength past the right edge.
        for (float x = cx - inner - waveLength + shift; x <= cx + inner + waveLength; x += waveLength / 2) {
            float half = waveLength / 4;
            mWavePath.rQuadTo(half, -amplitude, waveLength / 2, 0);
            amplitude = -amplitude;
        }
        // Closes the shape down to the circle's bottom so everything below the wave is filled.
        mWavePath.lineTo(cx + inner + waveLength, cy + inner);
        mWavePath.lineTo(cx - inner - waveLength, cy + inner);
        mWavePath.close();
        int save = canvas.save();
        // Clips to the inner circle so only the part of the wave inside it shows.
        canvas.clipPath(mCirclePath);
        canvas.drawPath(mWavePath, mWavePaint);
        canvas.restoreToCount(save);
        if (mShowNumerical) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // The text is centred vertically on cy using font metrics; the percentage truncates,
            // so 99.9% shows as 99%.
            canvas.drawText((int) (ratio * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
