// Replacement for AndroidPicker's WheelView (not served by any registry): a wheel list dragged, flung or tapped to an item, which snaps to the middle row.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int TEXT_COLOR_NORMAL = 0xFF999999;
    private static final int TEXT_COLOR_FOCUS = 0xFF0288CE;
    private static final int DIVIDER_COLOR = 0xFF83CDE6;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final OverScroller mScroller;
    private List<String> mItems = new ArrayList<>();
    private OnItemSelectListener mListener;
    private boolean mCycleDisable = true;
    private boolean mDividerVisible = true;
    private int mOffset = 3;
    private int mTextPadding;
    /**
     * 滚动位置（像素）：第 k 项居中时为 k * 行高
     */
    private float mPosition;
    private int mLastScrollerY;
    private boolean mFlinging;
    private boolean mSnapping;

    public WheelView(Context context) {
        super(context);
        mScroller = new OverScroller(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                mFlinging = false;
                mSnapping = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                setPosition(mPosition + distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int max = mCycleDisable ? (int) maxPosition() : Integer.MAX_VALUE / 2;
                int min = mCycleDisable ? 0 : -Integer.MAX_VALUE / 2;
                mLastScrollerY = (int) mPosition;
                mScroller.fling(0, mLastScrollerY, 0, (int) -velocityY, 0, 0, min, max);
                mFlinging = true;
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                scrollToPosition(Math.round(mPosition / itemHeight() + rows) * itemHeight());
                return true;
            }
        });
    }

    public void setItems(List<String> items, int selectedIndex) {
        mItems = items == null ? new ArrayList<>() : items;
        mScroller.forceFinished(true);
        mFlinging = false;
        mSnapping = false;
        mPosition = Math.max(0, Math.min(selectedIndex, mItems.size() - 1)) * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getSelectedIndex() {
        if (mItems.isEmpty()) {
            return -1;
        }
        return Math.floorMod(Math.round(mPosition / itemHeight()), mItems.size());
    }

    public void setSelectedIndex(int index) {
        setItems(mItems, index);
        if (mListener != null) {
            mListener.onSelected(getSelectedIndex());
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setDividerVisible(boolean dividerVisible) {
        mDividerVisible = dividerVisible;
    }

    public void setOffset(int offset) {
        mOffset = Math.max(1, offset);
    }

    public void setTextSize(float sp) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    public void setTextPadding(int textPadding) {
        mTextPadding = textPadding;
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2;
    }

    private float maxPosition() {
        return Math.max(0, mItems.size() - 1) * itemHeight();
    }

    private void setPosition(float position) {
        mPosition = mCycleDisable ? Math.max(0, Math.min(position, maxPosition())) : position;
        invalidate();
    }

    private void scrollToPosition(float target) {
        if (mCycleDisable) {
            target = Math.max(0, Math.min(target, maxPosition()));
        }
        mLastScrollerY = (int) mPosition;
        mScroller.startScroll(0, mLastScrollerY, 0, (int) (target - mPosition), 200);
        mFlinging = false;
        mSnapping = true;
        postInvalidateOnAnimation();
    }

    private void snap() {
        scrollToPosition(Math.round(mPosition / itemHeight()) * itemHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            snap();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            setPosition(mPosition + y - mLastScrollerY);
            mLastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (mFlinging) {
            snap();
        } else if (mSnapping) {
            mSnapping = false;
            mPosition = Math.round(mPosition / itemHeight()) * itemHeight();
            invalidate();
            if (mListener != null) {
                mListener.onSelected(getSelectedIndex());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String item : mItems) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(item));
        }
        int width = (int) maxWidth + 2 * mTextPadding + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * (2 * mOffset + 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mItems.size();
        if (size == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int rows = (int) Math.ceil(centerY / h) + 1;
        int center = Math.round(mPosition / h);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = center - rows; i <= center + rows; i++) {
            if (mCycleDisable && (i < 0 || i >= size)) {
                continue;
            }
            float y = centerY + i * h - mPosition;
            float distance = Math.abs(y - centerY);
            mPaint.setColor(distance < h / 2 ? TEXT_COLOR_FOCUS : TEXT_COLOR_NORMAL);
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance / centerY)));
            canvas.drawText(mItems.get(Math.floorMod(i, size)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        if (mDividerVisible) {
            mPaint.setColor(DIVIDER_COLOR);
            canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mPaint);
            canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mPaint);
        }
    }
}
