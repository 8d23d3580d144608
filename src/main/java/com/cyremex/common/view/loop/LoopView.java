/*
 * Draws a repeating wheel of labels from mDataList, wrapping indices so the list continues
 * endlessly both ways. All position state lives in mScrollPos, in pixels. Drags change it
 * directly, release hands it to OverScroller for a fling, and computeScroll copies the scroller
 * value back each frame. settle snaps it to a multiple of mItemHeight, and the listener fires only
 * once the wheel rests exactly on a row.
 */
package com.cyremex.common.view.loop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚轮选择器：上下拖动或甩动，停下后对齐到最近一项并通过 LoopScrollListener 回调选中位置
 */
public class LoopView extends View {

    /**
     * This is the number of rows in the default height; onDraw adds one extra row above and below
     * so the edges stay filled while scrolling.
     */
    private static final int VISIBLE_COUNT = 5;

    private final List<String> mDataList = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private VelocityTracker mTracker;
    private LoopScrollListener mListener;
    /**
     * Fixed at 40dp when the view is built; every scroll-to-index conversion divides by this
     * value.
     */
    private final int mItemHeight;
    private final float mTextSize;
    /** 滚动距离（像素），第 n 项居中时为 n * mItemHeight */
    private int mScrollPos;
    private float mLastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTextSize = 16 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(density);
        mScroller = new OverScroller(context);
    }

    public void setDataList(List<String> list) {
        mDataList.clear();
        mDataList.addAll(list);
        // Resetting to zero centres item 0 of the new list.
        mScrollPos = 0;
        invalidate();
    }

    public void setInitPosition(int position) {
        // There is no bounds check, because wrap reduces the index when drawing and reading. For
        // example, position 7 in a 5-item list shows item 2. A running fling is not stopped, and
        // no callback is made.
        mScrollPos = position * mItemHeight;
        invalidate();
    }

    public void setLoopListener(LoopScrollListener listener) {
        mListener = listener;
    }

    public int getSelectedItem() {
        // Rounds to the nearest row and then wraps. With a 120 px row, mScrollPos -130 rounds
        // -1.08 to -1, which becomes 4 in a 5-item list.
        return wrap(Math.round((float) mScrollPos / mItemHeight));
    }

    private int wrap(int index) {
        int size = mDataList.size();
        // The double modulo maps negative indices into 0..size-1: -1 with size 5 gives ((-1 % 5) +
        // 5) % 5 = 4. An empty list yields 0.
        return size == 0 ? 0 : ((index % size) + size) % size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        if (mDataList.isEmpty()) return;
        // floorDiv and floorMod keep offset in 0..mItemHeight-1 even for negative scroll. For
        // example, -30 with a 120 px row gives first = -1 and offset = 90.
        int first = Math.floorDiv(mScrollPos, mItemHeight);
        int offset = Math.floorMod(mScrollPos, mItemHeight);
        // With 5 visible rows, half is 3, so seven rows are drawn, i = -3 through 3.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            // This is the vertical centre of row first + i; subtracting offset slides all rows up
            // as the scroll grows.
            float y = centerY + i * mItemHeight - offset;
            // 越靠近中间字越大越深
            float scale = 1f - Math.min(1f, Math.abs(y - centerY) / (mItemHeight * (VISIBLE_COUNT / 2f)));
            // Scale drops from 1 at the centre to 0 at two and a half rows away. For example, 60
            // px off-centre with 120 px rows gives 60/300 = 0.2, so scale is 0.8 and text size is
            // 0.96 of mTextSize.
            mTextPaint.setTextSize(mTextSize * (0.8f + 0.2f * scale));
            mTextPaint.setColor(Math.abs(y - centerY) < mItemHeight / 2f ? 0xFF333333 : 0xFFAAAAAA);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Shifting the baseline by -(ascent + descent) / 2 centres the glyphs on y instead of
            // sitting them on it.
            canvas.drawText(mDataList.get(wrap(first + i)), centerX, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created lazily for each gesture and recycled on up or cancel.
        if (mTracker == null) mTracker = VelocityTracker.obtain();
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops an enclosing scroll container from taking over vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down lowers the scroll and reveals earlier items; the cast drops the
                // sub-pixel part of each move event.
                mScrollPos -= (int) (event.getY() - mLastY);
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracker.computeCurrentVelocity(1000);
                int velocity = (int) mTracker.getYVelocity();
                mTracker.recycle();
                mTracker = null;
                // Velocity is negated to match the drag sign; the very wide bounds leave the fling
                // in effect unlimited.
                mScroller.fling(0, mScrollPos, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                // If the scroller already reports finished, computeScroll's check would see
                // nothing running and never call settle, so settle runs here instead.
                if (mScroller.isFinished()) settle();
                invalidate();
                break;
        }
        // Every event is consumed, so this view receives the whole gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is false when the scroller is idle, so this only runs during a fling
        // or a snap.
        if (mScroller.computeScrollOffset()) {
            mScrollPos = mScroller.getCurrY();
            // When a fling ends, settle starts the snap scroll. When that snap ends on a row, the
            // next settle call reports the selection.
            if (mScroller.isFinished()) settle();
            invalidate();
        }
    }

    /**
     * 停下时对齐到最近一项，对齐完成后回调
     */
    private void settle() {
        // Example with 120 px rows: scroll 250 rounds 2.08 to 2, giving target 240 and a 200 ms
        // snap of -10 px.
        int target = Math.round((float) mScrollPos / mItemHeight) * mItemHeight;
        if (target != mScrollPos) {
            mScroller.startScroll(0, mScrollPos, 0, target - mScrollPos, 200);
        } else if (mListener != null && !mDataList.isEmpty()) {
            mListener.onItemSelect(getSelectedItem());
        }
    }
}
