/*
 * Wraps the fragment_home layout, whose root is a LinearLayout, and exposes a RecyclerView, a
 * title RelativeLayout, a SmartRefreshLayout and a title TextView. Both inflate overloads end in
 * bind, which requires all four children in a fixed order and reports the first one it cannot
 * find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView homeRecyclerView;

    public final RelativeLayout homeRlTitle;

    public final SmartRefreshLayout homeSmartRefreshLayout;

    public final TextView homeTvTitle;

    private FragmentHomeBinding(LinearLayout rootView, RecyclerView homeRecyclerView,
            RelativeLayout homeRlTitle, SmartRefreshLayout homeSmartRefreshLayout,
            TextView homeTvTitle) {
        this.rootView = rootView;
        this.homeRecyclerView = homeRecyclerView;
        this.homeRlTitle = homeRlTitle;
        this.homeSmartRefreshLayout = homeSmartRefreshLayout;
        this.homeTvTitle = homeTvTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached; whether it ends up in parent depends only on
        // attachToParent, through the addView call below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // findViewById searches the root and its descendants, so each child may sit at any
            // depth in fragment_home, not only directly under the root.
            id = R.id.home_recyclerView;
            RecyclerView homeRecyclerView = rootView.findViewById(id);
            if (homeRecyclerView != null) {
                id = R.id.home_rl_title;
                RelativeLayout homeRlTitle = rootView.findViewById(id);
                if (homeRlTitle != null) {
                    id = R.id.home_smartRefreshLayout;
                    SmartRefreshLayout homeSmartRefreshLayout = rootView.findViewById(id);
                    if (homeSmartRefreshLayout != null) {
                        id = R.id.home_tv_title;
                        TextView homeTvTitle = rootView.findViewById(id);
                        if (homeTvTitle != null) {
                            // Reaching this point means all four lookups returned non-null; the
                            // views are stored as found, and the binding keeps no other state.
                            return new FragmentHomeBinding((LinearLayout) rootView, homeRecyclerView,
                                    homeRlTitle, homeSmartRefreshLayout, homeTvTitle);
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
