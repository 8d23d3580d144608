/*
 * Binds item_mall_goods: a LinearLayout root holding a YLCircleImageView and two TextViews.
 * inflate builds the view tree and passes it to bind. bind resolves the three children by id and
 * builds the holder only when all are found, so every public field is non-null in a returned
 * instance.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemMallGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView itemMGIvThumb;

  @NonNull
  public final TextView itemMGTvPrice;

  @NonNull
  public final TextView itemMGTvTitle;

  private ItemMallGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView itemMGIvThumb, @NonNull TextView itemMGTvPrice,
      @NonNull TextView itemMGTvTitle) {
    this.rootView = rootView;
    this.itemMGIvThumb = itemMGIvThumb;
    this.itemMGTvPrice = itemMGTvPrice;
    this.itemMGTvTitle = itemMGTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_mall_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run thumb, price, title. If price is missing, the exception names itemMG_tv_price,
    // and title is never checked even if it is also absent.
    missingId: {
      id = R.id.itemMG_iv_thumb;
      YLCircleImageView itemMGIvThumb = rootView.findViewById(id);
      if (itemMGIvThumb == null) {
        break missingId;
      }

      id = R.id.itemMG_tv_price;
      TextView itemMGTvPrice = rootView.findViewById(id);
      if (itemMGTvPrice == null) {
        break missingId;
      }

      id = R.id.itemMG_tv_title;
      TextView itemMGTvTitle = rootView.findViewById(id);
      if (itemMGTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ItemMallGoodsBinding((LinearLayout) rootView, itemMGIvThumb, itemMGTvPrice,
          itemMGTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
