/*
 * Binds the item_goods_co layout to five typed child views held in final fields. inflate creates
 * the tree from R.layout.item_goods_co, adds it to the parent only on request, and hands the root
 * to bind. bind checks the five IDs in a fixed order. It either builds the binding around the
 * RelativeLayout root or throws, naming the first ID it could not find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemGoodsCoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView itemGCOIvThumb;

  @NonNull
  public final LinearLayout itemGCOLlContent;

  @NonNull
  public final TextView itemGCOTvContent;

  @NonNull
  public final TextView itemGCOTvName;

  @NonNull
  public final TextView itemGCOTvTime;

  private ItemGoodsCoBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView itemGCOIvThumb, @NonNull LinearLayout itemGCOLlContent,
      @NonNull TextView itemGCOTvContent, @NonNull TextView itemGCOTvName,
      @NonNull TextView itemGCOTvTime) {
    this.rootView = rootView;
    this.itemGCOIvThumb = itemGCOIvThumb;
    this.itemGCOLlContent = itemGCOLlContent;
    this.itemGCOTvContent = itemGCOTvContent;
    this.itemGCOTvName = itemGCOTvName;
    this.itemGCOTvTime = itemGCOTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's XML layout params be applied, while false keeps the
    // inflater from adding it, so attachment stays under the flag below.
    View root = inflater.inflate(R.layout.item_goods_co, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.itemGCO_iv_thumb;
      // The cast fixes the expected class: a view under itemGCO_iv_thumb that is not a
      // YLCircleImageView throws ClassCastException instead of giving null.
      YLCircleImageView itemGCOIvThumb = (YLCircleImageView) rootView.findViewById(id);
      if (itemGCOIvThumb == null) {
        break missingId;
      }

      // Checks run in declaration order, so with both itemGCO_ll_content and itemGCO_tv_time
      // missing, the error reports itemGCO_ll_content, the earlier of the two.
      id = R.id.itemGCO_ll_content;
      LinearLayout itemGCOLlContent = (LinearLayout) rootView.findViewById(id);
      if (itemGCOLlContent == null) {
        break missingId;
      }

      id = R.id.itemGCO_tv_content;
      TextView itemGCOTvContent = (TextView) rootView.findViewById(id);
      if (itemGCOTvContent == null) {
        break missingId;
      }

      id = R.id.itemGCO_tv_name;
      TextView itemGCOTvName = (TextView) rootView.findViewById(id);
      if (itemGCOTvName == null) {
        break missingId;
      }

      id = R.id.itemGCO_tv_time;
      TextView itemGCOTvTime = (TextView) rootView.findViewById(id);
      if (itemGCOTvTime == null) {
        break missingId;
      }

      return new ItemGoodsCoBinding((RelativeLayout) rootView, itemGCOIvThumb, itemGCOLlContent,
          itemGCOTvContent, itemGCOTvName, itemGCOTvTime);
    }
    // Runs only after a break, so id names the view that failed; the message reads like "Missing
    // required view with ID: ...:id/itemGCO_ll_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
