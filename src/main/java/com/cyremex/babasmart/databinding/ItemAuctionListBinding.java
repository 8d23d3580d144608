/*
 * Binds the item_auction_list layout: a RelativeLayout root with one image and four text views,
 * each held as a final field. inflate creates the tree and delegates to bind, which resolves every
 * child by ID and throws on the first one not found. Callers then write to the fields directly and
 * never repeat the lookups.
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

public final class ItemAuctionListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvMaxPrice;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTitle;

    private ItemAuctionListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvEndTime, @NonNull TextView tvMaxPrice, @NonNull TextView tvStartTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvEndTime = tvEndTime;
        this.tvMaxPrice = tvMaxPrice;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuctionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. Attaching is done by
        // hand afterwards, so a null parent combined with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.item_auction_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuctionListBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first miss. If tv_max_price is absent,
        // iv_icon and tv_end_time are found, tv_start_time and tv_title are never looked up, and
        // id still holds tv_max_price for the message.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_max_price;
            TextView tvMaxPrice = rootView.findViewById(id);
            if (tvMaxPrice == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reaching this line means all five lookups returned non-null views, which keeps the
            // @NonNull promise on the fields.
            return new ItemAuctionListBinding((RelativeLayout) rootView, ivIcon, tvEndTime,
                    tvMaxPrice, tvStartTime, tvTitle);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
