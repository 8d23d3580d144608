/*
 * Binds the ac_sale_order layout, a ConstraintLayout root with a RecyclerView inside a
 * SmartRefreshLayout-style container, to typed fields. Both inflate overloads funnel into bind.
 * bind performs the id lookups once, in a fixed order, and either builds the immutable binding or
 * throws an exception naming the first view it could not find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcSaleOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView soRecyclerView;

  @NonNull
  public final SmartRefreshLayout soSmartRefreshLayout;

  private AcSaleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView soRecyclerView,
      @NonNull SmartRefreshLayout soSmartRefreshLayout) {
    this.rootView = rootView;
    this.soRecyclerView = soRecyclerView;
    this.soSmartRefreshLayout = soSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The root is added manually only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.ac_sale_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSaleOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.so_recyclerView;
      RecyclerView soRecyclerView = rootView.findViewById(id);
      if (soRecyclerView == null) {
        break missingId;
      }

      // Looked up after the RecyclerView, so a layout missing both reports so_recyclerView.
      id = R.id.so_SmartRefreshLayout;
      SmartRefreshLayout soSmartRefreshLayout = rootView.findViewById(id);
      if (soSmartRefreshLayout == null) {
        break missingId;
      }

      // Only reached once both lookups succeed, and the root must be a ConstraintLayout or the
      // cast throws.
      return new AcSaleOrderBinding((ConstraintLayout) rootView, soRecyclerView,
          soSmartRefreshLayout);
    }
    // Maps the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
