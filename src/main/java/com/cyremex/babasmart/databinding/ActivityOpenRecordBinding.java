/*
 * Binds R.layout.activity_open_record, whose root must be a LinearLayout, to the RecyclerView it
 * contains. inflate creates the tree and calls bind, which looks up the RecyclerView by ID. bind
 * returns an instance holding it, or throws a NullPointerException naming the ID if it is absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityOpenRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView openLRecyclerview;

    /**
     * Private; bind calls it only with a non-null RecyclerView.
     */
    private ActivityOpenRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView openLRecyclerview) {
        this.rootView = rootView;
        this.openLRecyclerview = openLRecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false so the new root is returned and can be bound; attaching, if
        // requested, is the addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_open_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenRecordBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing, breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.openL_recyclerview;
            RecyclerView openLRecyclerview = rootView.findViewById(id);
            if (openLRecyclerview == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if activity_open_record has
            // another root type.
            return new ActivityOpenRecordBinding((LinearLayout) rootView, openLRecyclerview);
        }
        // getResourceName gives the ID's readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
