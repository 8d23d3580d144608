/*
 * Wraps the item_other_holder layout and exposes its LinearLayout root, a RecyclerView and a title
 * TextView as typed fields. inflate builds the tree and passes it to bind, which finds both
 * children in order and throws naming the first missing id. bind only locates the RecyclerView; no
 * adapter or layout manager is set in this code.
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

public final class ItemOtherHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemOHRecyclerview;

  @NonNull
  public final TextView shopRDTvTitle;

  private ItemOtherHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemOHRecyclerview, @NonNull TextView shopRDTvTitle) {
    this.rootView = rootView;
    this.itemOHRecyclerview = itemOHRecyclerview;
    this.shopRDTvTitle = shopRDTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the item's own root. addView runs only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_other_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherHolderBinding bind(@NonNull View rootView) {
    // Always holds the id last looked up, so a break leaves the missing one here.
    int id;
    // Either null lookup exits the block to the throw. The RecyclerView is checked first, so if
    // both children are absent, itemOH_recyclerview is the one reported.
    missingId: {
      id = R.id.itemOH_recyclerview;
      RecyclerView itemOHRecyclerview = rootView.findViewById(id);
      if (itemOHRecyclerview == null) {
        break missingId;
      }

      id = R.id.shopRD_tv_title;
      TextView shopRDTvTitle = rootView.findViewById(id);
      if (shopRDTvTitle == null) {
        break missingId;
      }

      // Reached with both children found. The cast requires a LinearLayout root.
      return new ItemOtherHolderBinding((LinearLayout) rootView, itemOHRecyclerview, shopRDTvTitle);
    }
    // The exception text holds the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
