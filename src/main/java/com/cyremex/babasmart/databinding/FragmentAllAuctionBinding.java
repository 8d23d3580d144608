/*
 * Wraps the fragment_all_auction layout, whose root is a LinearLayout, and exposes a RecyclerView
 * and an area TextView. Inflating goes through bind, which requires both children and throws,
 * naming the first missing one, if either is absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class FragmentAllAuctionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerview;

    public final TextView tvArea;

    private FragmentAllAuctionBinding(LinearLayout rootView, RecyclerView recyclerview,
            TextView tvArea) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.tvArea = tvArea;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentAllAuctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is then called on it.
     * The one-argument overload passes null together with false, so it never reaches that call.
     */
    public static FragmentAllAuctionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_all_auction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAllAuctionBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview != null) {
                id = R.id.tv_area;
                TextView tvArea = rootView.findViewById(id);
                if (tvArea != null) {
                    return new FragmentAllAuctionBinding((LinearLayout) rootView, recyclerview,
                            tvArea);
                }
            }
            // Reached only when a lookup has returned null: recyclerview is checked first, so if
            // both views are missing, the message names recyclerview.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
