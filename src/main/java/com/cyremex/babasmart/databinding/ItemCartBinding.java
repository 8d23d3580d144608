/*
 * Keeps typed references to the nine views of one item_cart row: a check image, minus and plus
 * images, a thumbnail, a goods container and four text views. The row can be built through inflate
 * or attached to an existing view through bind. bind resolves the children one by one in a fixed
 * order. The first id that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException. When all nine are found, they are stored with the RelativeLayout root in
 * the final fields of a new instance. getRoot returns that root for callers that add the row to a
 * container.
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
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemCartBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot. The child fields are public and final,
   * so a caller reads them directly but cannot swap them out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCAIvCheck;

  @NonNull
  public final ImageView itemCAIvMinus;

  @NonNull
  public final ImageView itemCAIvPlus;

  @NonNull
  public final YLCircleImageView itemCAIvThumb;

  @NonNull
  public final LinearLayout itemCALlGoods;

  @NonNull
  public final TextView itemCATvCount;

  @NonNull
  public final TextView itemCATvDesc;

  @NonNull
  public final TextView itemCATvName;

  @NonNull
  public final TextView itemCATvPrice;

  private ItemCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemCAIvCheck,
      @NonNull ImageView itemCAIvMinus, @NonNull ImageView itemCAIvPlus,
      @NonNull YLCircleImageView itemCAIvThumb, @NonNull LinearLayout itemCALlGoods,
      @NonNull TextView itemCATvCount, @NonNull TextView itemCATvDesc, @NonNull TextView itemCATvName,
      @NonNull TextView itemCATvPrice) {
    this.rootView = rootView;
    this.itemCAIvCheck = itemCAIvCheck;
    this.itemCAIvMinus = itemCAIvMinus;
    this.itemCAIvPlus = itemCAIvPlus;
    this.itemCAIvThumb = itemCAIvThumb;
    this.itemCALlGoods = itemCALlGoods;
    this.itemCATvCount = itemCATvCount;
    this.itemCATvDesc = itemCATvDesc;
    this.itemCATvName = itemCATvName;
    this.itemCATvPrice = itemCATvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemCA_iv_check;
      // Each lookup is followed by its own null check, so the first missing view ends the block
      // and the views after it are never searched.
      ImageView itemCAIvCheck = rootView.findViewById(id);
      if (itemCAIvCheck == null) {
        break missingId;
      }

      id = R.id.itemCA_iv_minus;
      ImageView itemCAIvMinus = rootView.findViewById(id);
      if (itemCAIvMinus == null) {
        break missingId;
      }

      id = R.id.itemCA_iv_plus;
      ImageView itemCAIvPlus = rootView.findViewById(id);
      if (itemCAIvPlus == null) {
        break missingId;
      }

      id = R.id.itemCA_iv_thumb;
      // findViewById infers its return type from this declaration, so if the view with this id is
      // not a YLCircleImageView, the assignment throws ClassCastException instead of breaking out.
      YLCircleImageView itemCAIvThumb = rootView.findViewById(id);
      if (itemCAIvThumb == null) {
        break missingId;
      }

      id = R.id.itemCA_ll_goods;
      LinearLayout itemCALlGoods = rootView.findViewById(id);
      if (itemCALlGoods == null) {
        break missingId;
      }

      id = R.id.itemCA_tv_count;
      TextView itemCATvCount = rootView.findViewById(id);
      if (itemCATvCount == null) {
        break missingId;
      }

      id = R.id.itemCA_tv_desc;
      TextView itemCATvDesc = rootView.findViewById(id);
      if (itemCATvDesc == null) {
        break missingId;
      }

      id = R.id.itemCA_tv_name;
      TextView itemCATvName = rootView.findViewById(id);
      if (itemCATvName == null) {
        break missingId;
      }

      id = R.id.itemCA_tv_price;
      TextView itemCATvPrice = rootView.findViewById(id);
      if (itemCATvPrice == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type, so swapping two of them would still compile but bind the wrong
      // views.
      return new ItemCartBinding((RelativeLayout) rootView, itemCAIvCheck, itemCAIvMinus,
          itemCAIvPlus, itemCAIvThumb, itemCALlGoods, itemCATvCount, itemCATvDesc, itemCATvName,
          itemCATvPrice);
    }
    // At this point id holds the last id assigned, which is the one whose lookup returned null.
    // For example, a missing itemCA_tv_count means its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
