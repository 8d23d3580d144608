/*
 * Wraps the item_order_goods layout and exposes its RelativeLayout root, an icon ImageView, a
 * nested LinearLayout and four TextViews as typed fields. inflate produces the view tree and
 * passes it to bind. bind searches the tree for each id in a fixed order and constructs the
 * binding only when all six are present, otherwise throwing with the first missing id's name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemOrderGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemOGIvIcon;

  @NonNull
  public final LinearLayout itemOGLlDesc;

  @NonNull
  public final TextView itemOGTvCount;

  @NonNull
  public final TextView itemOGTvDesc;

  @NonNull
  public final TextView itemOGTvPrice;

  @NonNull
  public final TextView itemOGTvTitle;

  private ItemOrderGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemOGIvIcon,
      @NonNull LinearLayout itemOGLlDesc, @NonNull TextView itemOGTvCount,
      @NonNull TextView itemOGTvDesc, @NonNull TextView itemOGTvPrice,
      @NonNull TextView itemOGTvTitle) {
    this.rootView = rootView;
    this.itemOGIvIcon = itemOGIvIcon;
    this.itemOGLlDesc = itemOGLlDesc;
    this.itemOGTvCount = itemOGTvCount;
    this.itemOGTvDesc = itemOGTvDesc;
    this.itemOGTvPrice = itemOGTvPrice;
    this.itemOGTvTitle = itemOGTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root itself, and attaching is left to the
    // check below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGoodsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so whichever lookup breaks leaves its id here for the
    // message.
    int id;
    // A null from any lookup breaks straight to the throw after the block. The first failure ends
    // the search, so if itemOG_ll_desc is missing, the later TextViews are never looked up.
    missingId: {
      id = R.id.itemOG_iv_icon;
      ImageView itemOGIvIcon = rootView.findViewById(id);
      if (itemOGIvIcon == null) {
        break missingId;
      }

      id = R.id.itemOG_ll_desc;
      // The LinearLayout is found by id like the other children; it is a separate view from the
      // RelativeLayout root.
      LinearLayout itemOGLlDesc = rootView.findViewById(id);
      if (itemOGLlDesc == null) {
        break missingId;
      }

      id = R.id.itemOG_tv_count;
      TextView itemOGTvCount = rootView.findViewById(id);
      if (itemOGTvCount == null) {
        break missingId;
      }

      id = R.id.itemOG_tv_desc;
      TextView itemOGTvDesc = rootView.findViewById(id);
      if (itemOGTvDesc == null) {
        break missingId;
      }

      id = R.id.itemOG_tv_price;
      TextView itemOGTvPrice = rootView.findViewById(id);
      if (itemOGTvPrice == null) {
        break missingId;
      }

      id = R.id.itemOG_tv_title;
      TextView itemOGTvTitle = rootView.findViewById(id);
      if (itemOGTvTitle == null) {
        break missingId;
      }

      // Reached only with all six children non-null. The root must be a RelativeLayout for the
      // cast.
      return new ItemOrderGoodsBinding((RelativeLayout) rootView, itemOGIvIcon, itemOGLlDesc,
          itemOGTvCount, itemOGTvDesc, itemOGTvPrice, itemOGTvTitle);
    }
    // The message uses the resource name resolved from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
