/*
 * Binds the item_bbs_main layout: a ConstraintLayout root with seven required descendants,
 * including a RelativeLayout container. Both inflate overloads end in bind, which resolves each ID
 * in a fixed order and builds the binding only when every lookup succeeds. A missing view is
 * reported by its resource name instead of leaving a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemBbsMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bmIvHead;
    @NonNull
    public final ImageView bmIvMore;
    /**
     * A container exposed as its own field. The searches in bind run from the root, so its
     * children resolve whether or not they sit inside it.
     */
    @NonNull
    public final RelativeLayout bmRlTop;
    @NonNull
    public final TextView bmTvContent;
    @NonNull
    public final TextView bmTvName;
    @NonNull
    public final TextView bmTvTime;
    @NonNull
    public final TextView bmTvTitle;

    private ItemBbsMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bmIvHead,
            @NonNull ImageView bmIvMore, @NonNull RelativeLayout bmRlTop,
            @NonNull TextView bmTvContent, @NonNull TextView bmTvName, @NonNull TextView bmTvTime,
            @NonNull TextView bmTvTitle) {
        this.rootView = rootView;
        this.bmIvHead = bmIvHead;
        this.bmIvMore = bmIvMore;
        this.bmRlTop = bmRlTop;
        this.bmTvContent = bmTvContent;
        this.bmTvName = bmTvName;
        this.bmTvTime = bmTvTime;
        this.bmTvTitle = bmTvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the parent only shapes layout params; attaching is
        // optional and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bbs_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsMainBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is fixed, and id is overwritten before each step. If bm_tv_name is
        // missing, the first four lookups pass, bm_tv_time and bm_tv_title are skipped, and the
        // exception names bm_tv_name.
        missingId: {
            id = R.id.bm_iv_head;
            ImageView bmIvHead = rootView.findViewById(id);
            if (bmIvHead == null) {
                break missingId;
            }

            id = R.id.bm_iv_more;
            ImageView bmIvMore = rootView.findViewById(id);
            if (bmIvMore == null) {
                break missingId;
            }

            id = R.id.bm_rl_top;
            RelativeLayout bmRlTop = rootView.findViewById(id);
            if (bmRlTop == null) {
                break missingId;
            }

            id = R.id.bm_tv_content;
            TextView bmTvContent = rootView.findViewById(id);
            if (bmTvContent == null) {
                break missingId;
            }

            id = R.id.bm_tv_name;
            TextView bmTvName = rootView.findViewById(id);
            if (bmTvName == null) {
                break missingId;
            }

            id = R.id.bm_tv_time;
            TextView bmTvTime = rootView.findViewById(id);
            if (bmTvTime == null) {
                break missingId;
            }

            id = R.id.bm_tv_title;
            TextView bmTvTitle = rootView.findViewById(id);
            if (bmTvTitle == null) {
                break missingId;
            }

            // At this point all seven locals are non-null, matching the @NonNull annotations on
            // the fields.
            return new ItemBbsMainBinding((ConstraintLayout) rootView, bmIvHead, bmIvMore,
                    bmRlTop, bmTvContent, bmTvName, bmTvTime, bmTvTitle);
        }
        // getResourceName maps the failing ID back to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
