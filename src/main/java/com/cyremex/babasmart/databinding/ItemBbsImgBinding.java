/*
 * Binds the item_bbs_img layout, a LinearLayout root holding a single required image view. inflate
 * creates the tree and bind finds the image by ID, throwing if it is missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemBbsImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView biIvImg;

    private ItemBbsImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView biIvImg) {
        this.rootView = rootView;
        this.biIvImg = biIvImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; with attachToParent true it must be non-null for
        // the addView call below.
        View root = inflater.inflate(R.layout.item_bbs_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsImgBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break means bi_iv_img was not found, and id already holds that
        // ID for the message.
        missingId: {
            id = R.id.bi_iv_img;
            ImageView biIvImg = rootView.findViewById(id);
            if (biIvImg == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ItemBbsImgBinding((LinearLayout) rootView, biIvImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
