/*
 * Binds an inflated item_shop_recomment layout that holds a RecyclerView and a title text view
 * under a LinearLayout root. inflate builds the tree and calls bind, which finds both children by
 * ID and throws naming the first one absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemShopRecommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID only; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView shopRDRecyclerView;

  @NonNull
  public final TextView shopRDTvTitle;

  private ItemShopRecommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shopRDRecyclerView, @NonNull TextView shopRDTvTitle) {
    this.rootView = rootView;
    this.shopRDRecyclerView = shopRDRecyclerView;
    this.shopRDTvTitle = shopRDTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root, not the parent. The parent only supplies
    // layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.item_shop_recomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRecommentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being tried, so a break reports the right one. If shopRD_recyclerView is
    // absent, the title is never searched.
    missingId: {
      id = R.id.shopRD_recyclerView;
      RecyclerView shopRDRecyclerView = rootView.findViewById(id);
      if (shopRDRecyclerView == null) {
        break missingId;
      }

      id = R.id.shopRD_tv_title;
      TextView shopRDTvTitle = rootView.findViewById(id);
      if (shopRDTvTitle == null) {
        break missingId;
      }

      return new ItemShopRecommentBinding((LinearLayout) rootView, shopRDRecyclerView,
          shopRDTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
