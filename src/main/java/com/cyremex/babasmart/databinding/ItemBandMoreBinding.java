/*
 * Binds the item_band_more layout, a LinearLayout root with an icon image and a name text view.
 * inflate builds the tree and calls bind, which finds both children by ID. bind either returns a
 * complete binding or throws a NullPointerException naming the missing ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemBandMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView itemBMIvIcon;
    @NonNull
    public final TextView itemBMTvName;

    private ItemBandMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemBMIvIcon,
            @NonNull TextView itemBMTvName) {
        this.rootView = rootView;
        this.itemBMIvIcon = itemBMIvIcon;
        this.itemBMTvName = itemBMTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBandMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBandMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent even though the view is not attached here; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_band_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBandMoreBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so breaking out reports itemBM_iv_icon if the first
        // lookup fails and itemBM_tv_name if the second fails.
        missingId: {
            id = R.id.itemBM_iv_icon;
            ImageView itemBMIvIcon = rootView.findViewById(id);
            if (itemBMIvIcon == null) {
                break missingId;
            }

            id = R.id.itemBM_tv_name;
            TextView itemBMTvName = rootView.findViewById(id);
            if (itemBMTvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemBandMoreBinding((LinearLayout) rootView, itemBMIvIcon, itemBMTvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
