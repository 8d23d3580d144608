/*
 * Wraps the item_blank_holder layout and exposes only its LinearLayout root, looking up no child
 * views.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * 这是个空布局， 不实现任何功能
 */
public final class ItemBlankHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemBlankHolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlankHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlankHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params; a null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.item_blank_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlankHolderBinding bind(@NonNull View rootView) {
        // With no child lookups, the root is the only thing to check. A null root throws a
        // NullPointerException naming rootView instead of binding nothing.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ItemBlankHolderBinding((LinearLayout) rootView);
    }
}
