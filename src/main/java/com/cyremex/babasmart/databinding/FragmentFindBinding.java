/*
 * Wraps the fragment_find layout, whose root is a RelativeLayout rather than a LinearLayout, and
 * exposes a back ImageView, a RecyclerView and a SmartRefreshLayout. Inflating goes through bind,
 * which checks the three IDs in turn and throws at the first one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFindBinding implements ViewBinding {
    /**
     * The root type decides what getRoot returns; callers get a RelativeLayout here, so code that
     * assumes a LinearLayout root as in the other bindings does not apply.
     */
    private final RelativeLayout rootView;

    public final ImageView findDIvBack;

    public final RecyclerView findRecyclerView;

    public final SmartRefreshLayout findSmartRefreshLayout;

    private FragmentFindBinding(RelativeLayout rootView, ImageView findDIvBack,
            RecyclerView findRecyclerView, SmartRefreshLayout findSmartRefreshLayout) {
        this.rootView = rootView;
        this.findDIvBack = findDIvBack;
        this.findRecyclerView = findRecyclerView;
        this.findSmartRefreshLayout = findSmartRefreshLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFindBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFindBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.findD_iv_back;
            // findD_iv_back is checked first, so a layout with no back button fails at once,
            // whatever else it holds.
            ImageView findDIvBack = rootView.findViewById(id);
            if (findDIvBack != null) {
                id = R.id.find_recyclerView;
                RecyclerView findRecyclerView = rootView.findViewById(id);
                if (findRecyclerView != null) {
                    id = R.id.find_SmartRefreshLayout;
                    SmartRefreshLayout findSmartRefreshLayout = rootView.findViewById(id);
                    if (findSmartRefreshLayout != null) {
                        // The cast succeeds only when the inflated layout's top element is a
                        // RelativeLayout or a subclass of it.
                        return new FragmentFindBinding((RelativeLayout) rootView, findDIvBack,
                                findRecyclerView, findSmartRefreshLayout);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
