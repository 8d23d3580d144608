/*
 * Wraps the fragment_exist_device layout, whose root is a LinearLayoutCompat, and exposes that
 * root again as existDLlContent, together with a RecyclerView and a SmartRefreshLayout. bind
 * requires only the two child views; the content field needs no lookup because it is the root
 * itself.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExistDeviceBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayoutCompat existDLlContent;

    public final RecyclerView existDRecyclerView;

    public final SmartRefreshLayout existDSmartRefreshLayout;

    private FragmentExistDeviceBinding(LinearLayoutCompat rootView,
            LinearLayoutCompat existDLlContent, RecyclerView existDRecyclerView,
            SmartRefreshLayout existDSmartRefreshLayout) {
        this.rootView = rootView;
        this.existDLlContent = existDLlContent;
        this.existDRecyclerView = existDRecyclerView;
        this.existDSmartRefreshLayout = existDSmartRefreshLayout;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FragmentExistDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentExistDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exist_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExistDeviceBinding bind(View rootView) {
        // Looks up each required view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // existDLlContent is the root cast directly rather than found by ID, so it and getRoot
            // return the same object. Because this cast runs before any lookup, a root of the
            // wrong type throws ClassCastException before any missing child can be reported.
            LinearLayoutCompat existDLlContent = (LinearLayoutCompat) rootView;
            id = R.id.existD_recyclerView;
            RecyclerView existDRecyclerView = rootView.findViewById(id);
            if (existDRecyclerView != null) {
                id = R.id.existD_smartRefreshLayout;
                SmartRefreshLayout existDSmartRefreshLayout = rootView.findViewById(id);
                if (existDSmartRefreshLayout != null) {
                    // If existD_smartRefreshLayout is missing, id has already moved on to it, so
                    // the message names that view and not existD_recyclerView.
                    return new FragmentExistDeviceBinding((LinearLayoutCompat) rootView,
                            existDLlContent, existDRecyclerView, existDSmartRefreshLayout);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
