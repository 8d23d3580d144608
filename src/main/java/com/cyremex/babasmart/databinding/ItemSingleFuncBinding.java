/*
 * Binds an inflated item_single_func layout whose LinearLayout root contains one RecyclerView.
 * inflate builds the tree and calls bind, which finds the RecyclerView by ID or throws naming that
 * ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemSingleFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemFCRecyclerview;

  private ItemSingleFuncBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemFCRecyclerview) {
    this.rootView = rootView;
    this.itemFCRecyclerview = itemFCRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root for bind. The parent only sets its layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleFuncBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so the error always names itemFC_recyclerview.
    missingId: {
      id = R.id.itemFC_recyclerview;
      RecyclerView itemFCRecyclerview = rootView.findViewById(id);
      if (itemFCRecyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSingleFuncBinding((LinearLayout) rootView, itemFCRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
