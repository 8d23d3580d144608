/*
 * Binds the item_super_holder layout, giving typed access to its root LinearLayout, the
 * RecyclerView shopSu_recyclerview and the TextView shopSu_tv_title. Inflation and binding follow
 * one path: inflate creates the tree and bind looks up the two children. bind fails with
 * NullPointerException if either child is missing.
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

public final class ItemSuperHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shopSuRecyclerview;

  @NonNull
  public final TextView shopSuTvTitle;

  private ItemSuperHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shopSuRecyclerview, @NonNull TextView shopSuTvTitle) {
    this.rootView = rootView;
    this.shopSuRecyclerview = shopSuRecyclerview;
    this.shopSuTvTitle = shopSuTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the next step adds the
    // root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_super_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopSu_recyclerview;
      // This class sets no adapter or layout manager on the RecyclerView; it only returns the view
      // found under this ID.
      RecyclerView shopSuRecyclerview = rootView.findViewById(id);
      if (shopSuRecyclerview == null) {
        break missingId;
      }

      id = R.id.shopSu_tv_title;
      TextView shopSuTvTitle = rootView.findViewById(id);
      if (shopSuTvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after both lookups have passed.
      return new ItemSuperHolderBinding((LinearLayout) rootView, shopSuRecyclerview, shopSuTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
