/*
 * Wraps the fragment_life layout, whose root is a LinearLayout, and exposes six children: a
 * message ImageView, a NestedScrollView, a RecyclerView, a title RelativeLayout, a
 * SmartRefreshLayout and an area TextView. bind looks them up one after another, and only a
 * complete set produces a binding; the first ID not found is reported through the shared exception
 * path after the labeled block.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLifeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivMsg;

    public final NestedScrollView lifeNestedScrollView;

    public final RecyclerView lifeRecyclerView;

    public final RelativeLayout lifeRlTitle;

    public final SmartRefreshLayout lifeSmartRefreshLayout;

    public final TextView tvArea;

    private FragmentLifeBinding(LinearLayout rootView, ImageView ivMsg,
            NestedScrollView lifeNestedScrollView, RecyclerView lifeRecyclerView,
            RelativeLayout lifeRlTitle, SmartRefreshLayout lifeSmartRefreshLayout,
            TextView tvArea) {
        this.rootView = rootView;
        this.ivMsg = ivMsg;
        this.lifeNestedScrollView = lifeNestedScrollView;
        this.lifeRecyclerView = lifeRecyclerView;
        this.lifeRlTitle = lifeRlTitle;
        this.lifeSmartRefreshLayout = lifeSmartRefreshLayout;
        this.tvArea = tvArea;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLifeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLifeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLifeBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        // The six lookups nest six levels deep, and any null drops straight to the trailing break.
        // For example, with life_rl_title missing, three lookups succeed, id holds
        // R.id.life_rl_title, and life_smartRefreshLayout and tv_area are never searched.
        missingId: {
            id = R.id.iv_msg;
            ImageView ivMsg = rootView.findViewById(id);
            if (ivMsg != null) {
                id = R.id.life_NestedScrollView;
                NestedScrollView lifeNestedScrollView = rootView.findViewById(id);
                if (lifeNestedScrollView != null) {
                    id = R.id.life_recyclerView;
                    RecyclerView lifeRecyclerView = rootView.findViewById(id);
                    if (lifeRecyclerView != null) {
                        id = R.id.life_rl_title;
                        RelativeLayout lifeRlTitle = rootView.findViewById(id);
                        if (lifeRlTitle != null) {
                            id = R.id.life_smartRefreshLayout;
                            SmartRefreshLayout lifeSmartRefreshLayout = rootView.findViewById(id);
                            if (lifeSmartRefreshLayout != null) {
                                id = R.id.tv_area;
                                // tv_area is also the ID used by the all-auction binding, but each
                                // bind searches only the root it is given, so the two layouts do
                                // not interfere.
                                TextView tvArea = rootView.findViewById(id);
                                if (tvArea != null) {
                                    // The root must be a LinearLayout for this cast; the six
                                    // children were already found by ID and are passed in the same
                                    // order the constructor declares them.
                                    return new FragmentLifeBinding((LinearLayout) rootView, ivMsg,
                                            lifeNestedScrollView, lifeRecyclerView, lifeRlTitle,
                                            lifeSmartRefreshLayout, tvArea);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
