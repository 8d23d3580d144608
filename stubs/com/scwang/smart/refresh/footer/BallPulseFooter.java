// Replacement for SmartRefresh's BallPulseFooter (only the android.support 2.x build is served): a load-more footer on the 3.0.0-alpha kernel drawing three pulsing balls while loading.
package com.scwang.smart.refresh.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class BallPulseFooter extends SimpleComponent implements RefreshFooter {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ValueAnimator mAnimator;
    private float mPhase;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        // The ball color is fixed and attrs is never read, whereas SmartRefresh's BallPulseFooter
        // takes its colors from layout attributes.
        mPaint.setColor(0xff999999);
        setMinimumHeight((int) (60 * density));
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // 三个球依次相差 1/3 周期缩放
            float scale = mAnimator == null ? 1f
                    : 0.3f + 0.7f * Math.abs((float) Math.cos(Math.PI * (mPhase - i / 3f)));
            canvas.drawCircle(cx + (i - 1) * mRadius * 3, cy, mRadius * scale, mPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(750);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
            invalidate();
        }
        return 0;
    }
}
