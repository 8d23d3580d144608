/*
 * Binds the item_bind_ear layout, a RelativeLayout root with one image and three text views, one
 * of them serving as a button. inflate produces the tree and bind looks up each child in a fixed
 * order. A binding is returned only when all four are found; otherwise bind throws with the
 * missing ID's name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemBindEarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView itemBEBtnBind;
    @NonNull
    public final ImageView itemBEIvIcon;
    @NonNull
    public final TextView itemBETvMac;
    @NonNull
    public final TextView itemBETvName;

    private ItemBindEarBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemBEBtnBind,
            @NonNull ImageView itemBEIvIcon, @NonNull TextView itemBETvMac,
            @NonNull TextView itemBETvName) {
        this.rootView = rootView;
        this.itemBEBtnBind = itemBEBtnBind;
        this.itemBEIvIcon = itemBEIvIcon;
        this.itemBETvMac = itemBETvMac;
        this.itemBETvName = itemBETvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBindEarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBindEarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attachment; when attachToParent is true, addView
        // below requires it to be non-null.
        View root = inflater.inflate(R.layout.item_bind_ear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBindEarBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever lookup is running. If itemBE_tv_mac is absent, the button and icon
        // are found, the name view is skipped, and the message names itemBE_tv_mac.
        missingId: {
            id = R.id.itemBE_btn_bind;
            TextView itemBEBtnBind = rootView.findViewById(id);
            if (itemBEBtnBind == null) {
                break missingId;
            }

            id = R.id.itemBE_iv_icon;
            ImageView itemBEIvIcon = rootView.findViewById(id);
            if (itemBEIvIcon == null) {
                break missingId;
            }

            id = R.id.itemBE_tv_mac;
            TextView itemBETvMac = rootView.findViewById(id);
            if (itemBETvMac == null) {
                break missingId;
            }

            id = R.id.itemBE_tv_name;
            TextView itemBETvName = rootView.findViewById(id);
            if (itemBETvName == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout.
            return new ItemBindEarBinding((RelativeLayout) rootView, itemBEBtnBind, itemBEIvIcon,
                    itemBETvMac, itemBETvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
