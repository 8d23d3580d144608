/*
 * Binds an inflated item_spec_holder layout whose LinearLayout root holds a RecyclerView and a
 * name text view. inflate builds the tree and calls bind, which finds both children by ID and
 * throws naming the first one it cannot find.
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

public final class ItemSpecHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView spRecyclerview;

  @NonNull
  public final TextView tvName;

  private ItemSpecHolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView spRecyclerview, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.spRecyclerview = spRecyclerview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this call return the inflated root rather than the parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_spec_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecHolderBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever lookup failed: if sp_recyclerview is absent, the message names it and
    // tv_name is not searched.
    missingId: {
      id = R.id.sp_recyclerview;
      RecyclerView spRecyclerview = rootView.findViewById(id);
      if (spRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSpecHolderBinding((LinearLayout) rootView, spRecyclerview, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
