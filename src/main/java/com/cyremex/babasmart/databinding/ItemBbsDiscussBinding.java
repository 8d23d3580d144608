/*
 * Binds the item_bbs_discuss layout: a ConstraintLayout root and eight required descendants,
 * including a nested RelativeLayout and a plain View. inflate produces the tree and bind resolves
 * each descendant in turn, so a layout change that drops or renames an ID fails at bind time, not
 * at first use. The fields are final and set once by the private constructor.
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

public final class ItemBbsDiscussBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bsIvHead;
    @NonNull
    public final ImageView bsIvMore;
    /**
     * Typed as plain View, so this lookup accepts any view class carrying the bs_line ID.
     */
    @NonNull
    public final View bsLine;
    /**
     * A container view exposed alongside its own children. findViewById searches the whole
     * subtree, so children nested inside it are still found from the root.
     */
    @NonNull
    public final RelativeLayout bsRlTop;
    @NonNull
    public final TextView bsTvContent;
    @NonNull
    public final TextView bsTvFloor;
    @NonNull
    public final TextView bsTvName;
    @NonNull
    public final TextView bsTvTime;

    private ItemBbsDiscussBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bsIvHead,
            @NonNull ImageView bsIvMore, @NonNull View bsLine,
            @NonNull RelativeLayout bsRlTop, @NonNull TextView bsTvContent,
            @NonNull TextView bsTvFloor, @NonNull TextView bsTvName, @NonNull TextView bsTvTime) {
        this.rootView = rootView;
        this.bsIvHead = bsIvHead;
        this.bsIvMore = bsIvMore;
        this.bsLine = bsLine;
        this.bsRlTop = bsRlTop;
        this.bsTvContent = bsTvContent;
        this.bsTvFloor = bsTvFloor;
        this.bsTvName = bsTvName;
        this.bsTvTime = bsTvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBbsDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBbsDiscussBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; a null parent together with attachToParent
        // true makes the addView call below fail.
        View root = inflater.inflate(R.layout.item_bbs_discuss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBbsDiscussBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups share one id variable. After a break, id names the first missing view. If
        // bs_tv_floor is absent, the five lookups before it succeed and the two after it are
        // skipped.
        missingId: {
            id = R.id.bs_iv_head;
            ImageView bsIvHead = rootView.findViewById(id);
            if (bsIvHead == null) {
                break missingId;
            }

            id = R.id.bs_iv_more;
            ImageView bsIvMore = rootView.findViewById(id);
            if (bsIvMore == null) {
                break missingId;
            }

            id = R.id.bs_line;
            // A View target means no subtype is required, so only a missing ID can fail this step.
            View bsLine = rootView.findViewById(id);
            if (bsLine == null) {
                break missingId;
            }

            id = R.id.bs_rl_top;
            RelativeLayout bsRlTop = rootView.findViewById(id);
            if (bsRlTop == null) {
                break missingId;
            }

            id = R.id.bs_tv_content;
            TextView bsTvContent = rootView.findViewById(id);
            if (bsTvContent == null) {
                break missingId;
            }

            id = R.id.bs_tv_floor;
            TextView bsTvFloor = rootView.findViewById(id);
            if (bsTvFloor == null) {
                break missingId;
            }

            id = R.id.bs_tv_name;
            TextView bsTvName = rootView.findViewById(id);
            if (bsTvName == null) {
                break missingId;
            }

            id = R.id.bs_tv_time;
            TextView bsTvTime = rootView.findViewById(id);
            if (bsTvTime == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the layout's root is a
            // different type.
            return new ItemBbsDiscussBinding((ConstraintLayout) rootView, bsIvHead, bsIvMore,
                    bsLine, bsRlTop, bsTvContent, bsTvFloor, bsTvName, bsTvTime);
        }
        // The resource name of the failed ID becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
