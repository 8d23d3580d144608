/*
 * Wraps the item_all_preview_video layout, a RelativeLayout root holding four required child
 * views, in typed final references. Both inflate overloads build the view tree and pass it to
 * bind, which finds each child by ID and creates the binding only when every child is present. If
 * a child is missing, bind throws instead of returning a partly filled binding.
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
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemAllPreviewVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView itemApTvStatus;
    @NonNull
    public final YLCircleImageView itemPVIvAuthorThumb;
    @NonNull
    public final ImageView itemPVIvVideoThumb;
    @NonNull
    public final TextView itemPVTvFlag;

    private ItemAllPreviewVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView itemApTvStatus, @NonNull YLCircleImageView itemPVIvAuthorThumb,
            @NonNull ImageView itemPVIvVideoThumb, @NonNull TextView itemPVTvFlag) {
        this.rootView = rootView;
        this.itemApTvStatus = itemApTvStatus;
        this.itemPVIvAuthorThumb = itemPVIvAuthorThumb;
        this.itemPVIvVideoThumb = itemPVIvVideoThumb;
        this.itemPVTvFlag = itemPVTvFlag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAllPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAllPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The add is done separately below, so attachToParent true
        // needs a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.item_all_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAllPreviewVideoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the first ID not
        // found, and that ID goes into the exception. For example, if only itemPV_tv_flag is
        // absent, the three earlier lookups succeed and the message names that resource.
        missingId: {
            id = R.id.itemAp_tv_status;
            TextView itemApTvStatus = rootView.findViewById(id);
            if (itemApTvStatus == null) {
                break missingId;
            }

            id = R.id.itemPV_iv_author_thumb;
            YLCircleImageView itemPVIvAuthorThumb = rootView.findViewById(id);
            if (itemPVIvAuthorThumb == null) {
                break missingId;
            }

            id = R.id.itemPV_iv_video_thumb;
            ImageView itemPVIvVideoThumb = rootView.findViewById(id);
            if (itemPVIvVideoThumb == null) {
                break missingId;
            }

            id = R.id.itemPV_tv_flag;
            TextView itemPVTvFlag = rootView.findViewById(id);
            if (itemPVTvFlag == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ItemAllPreviewVideoBinding((RelativeLayout) rootView, itemApTvStatus,
                    itemPVIvAuthorThumb, itemPVIvVideoThumb, itemPVTvFlag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
