/*
 * Binds the item_bind_device layout, a LinearLayoutCompat root with an input field, an image, a
 * RelativeLayout container and two text views. inflate builds the tree and hands it to bind, which
 * resolves every child by ID and throws when one is absent. The fields are final and give callers
 * direct typed access.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemBindDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    /**
     * The assignment from findViewById checks the type, so a view with this ID that is not an
     * EditText throws ClassCastException rather than returning null.
     */
    @NonNull
    public final EditText bindDEtNumber;
    @NonNull
    public final ImageView bindDIvScan;
    @NonNull
    public final RelativeLayout bindDRlInput;
    @NonNull
    public final TextView bindDTvBind;
    @NonNull
    public final TextView bindDTvBindTitle;

    private ItemBindDeviceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull EditText bindDEtNumber, @NonNull ImageView bindDIvScan,
            @NonNull RelativeLayout bindDRlInput, @NonNull TextView bindDTvBind,
            @NonNull TextView bindDTvBindTitle) {
        this.rootView = rootView;
        this.bindDEtNumber = bindDEtNumber;
        this.bindDIvScan = bindDIvScan;
        this.bindDRlInput = bindDRlInput;
        this.bindDTvBind = bindDTvBind;
        this.bindDTvBindTitle = bindDTvBindTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params; the view is added below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bind_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBindDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first, so a break leaves id on the failing lookup. If bindD_rl_input
        // is missing, the number field and scan icon are found and the two text views are never
        // searched.
        missingId: {
            id = R.id.bindD_et_number;
            EditText bindDEtNumber = rootView.findViewById(id);
            if (bindDEtNumber == null) {
                break missingId;
            }

            id = R.id.bindD_iv_scan;
            ImageView bindDIvScan = rootView.findViewById(id);
            if (bindDIvScan == null) {
                break missingId;
            }

            id = R.id.bindD_rl_input;
            RelativeLayout bindDRlInput = rootView.findViewById(id);
            if (bindDRlInput == null) {
                break missingId;
            }

            id = R.id.bindD_tv_bind;
            TextView bindDTvBind = rootView.findViewById(id);
            if (bindDTvBind == null) {
                break missingId;
            }

            id = R.id.bindD_tv_bind_title;
            TextView bindDTvBindTitle = rootView.findViewById(id);
            if (bindDTvBindTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat; a different root class throws
            // ClassCastException.
            return new ItemBindDeviceBinding((LinearLayoutCompat) rootView, bindDEtNumber,
                    bindDIvScan, bindDRlInput, bindDTvBind, bindDTvBindTitle);
        }
        // The message carries the resource name of the missing ID so the broken layout can be
        // identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
