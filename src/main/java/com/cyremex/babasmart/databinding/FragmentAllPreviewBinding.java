/*
 * Wraps the fragment_all_preview layout, whose root is a LinearLayout, and exposes a RecyclerView
 * and a SmartRefreshLayout from the SmartRefresh library. Both inflate overloads end in bind,
 * which looks up bbs_recyclerview and then bbs_smartRefreshLayout and fails on the first one not
 * found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAllPreviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView bbsRecyclerview;

    public final SmartRefreshLayout bbsSmartRefreshLayout;

    private FragmentAllPreviewBinding(LinearLayout rootView, RecyclerView bbsRecyclerview,
            SmartRefreshLayout bbsSmartRefreshLayout) {
        this.rootView = rootView;
        this.bbsRecyclerview = bbsRecyclerview;
        this.bbsSmartRefreshLayout = bbsSmartRefreshLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAllPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAllPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_all_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAllPreviewBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.bbs_recyclerview;
            RecyclerView bbsRecyclerview = rootView.findViewById(id);
            if (bbsRecyclerview != null) {
                id = R.id.bbs_smartRefreshLayout;
                // findViewById is generic, so the result is cast to the declared type when it is
                // assigned; a view with this ID but of another class would throw
                // ClassCastException here rather than the missing-view exception.
                SmartRefreshLayout bbsSmartRefreshLayout = rootView.findViewById(id);
                if (bbsSmartRefreshLayout != null) {
                    return new FragmentAllPreviewBinding((LinearLayout) rootView, bbsRecyclerview,
                            bbsSmartRefreshLayout);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as NullPointerException rather than a checked exception, so callers of
        // inflate or bind are not forced to handle it. The message carries the resource name, not
        // the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
