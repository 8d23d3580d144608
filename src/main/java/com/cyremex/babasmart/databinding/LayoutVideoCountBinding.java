package com.cyremex.babasmart.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.layout_video_count (included as myVideo_ll_count). No child is read by id,
 * so it holds only the root.
 */
public final class LayoutVideoCountBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LayoutVideoCountBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutVideoCountBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutVideoCountBinding((LinearLayout) rootView);
    }
}
