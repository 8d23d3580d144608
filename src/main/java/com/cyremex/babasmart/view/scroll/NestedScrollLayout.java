/*
 * Scroll container with a collapsing header. onMeasure stretches the last child of the single
 * content child to this view's inner height, so the page can scroll by exactly the header height.
 * The nested pre-scroll and pre-fling hooks take upward scrolls and flings from the inner list
 * first, until this view can scroll no further. After that the list gets them. Downward movement
 * goes through NestedScrollView's default handling.
 */
package com.cyremex.babasmart.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * 头部可滑出的吸顶布局：唯一子布局的最后一个子 View（Tab + ViewPager）高度撑满本布局，
 * 内部列表上滑时先把头部滑出，头部完全隐藏后列表再滚动；下滑时列表到顶后再把头部拉回
 */
public class NestedScrollLayout extends NestedScrollView {

    public NestedScrollLayout(Context context) {
        super(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Returns early unless the content child is a ViewGroup that has children.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return;
        ViewGroup content = (ViewGroup) getChildAt(0);
        if (content.getChildCount() == 0) return;
        View last = content.getChildAt(content.getChildCount() - 1);
        ViewGroup.LayoutParams lp = last.getLayoutParams();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Measures again only when the height changed, so the layout-params update isn't repeated
        // on every pass.
        if (lp.height != height) {
            lp.height = height;
            last.setLayoutParams(lp);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // 上滑且头部还没完全隐藏：先由本布局消费
        if (dy > 0 && canScrollVertically(1)) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Reports only what was actually scrolled; near the end scrollBy stops short, and the
            // rest of dy stays with the list.
            consumed[1] = getScrollY() - before;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (velocityY > 0 && canScrollVertically(1)) {
            // Flings this view and claims the fling, so the list doesn't fling at the same time.
            fling((int) velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }
}
