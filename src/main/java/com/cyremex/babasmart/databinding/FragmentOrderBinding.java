/*
 * Binds the fragment_order layout: inflate creates the tree, and bind looks up a RecyclerView and
 * a SmartRefreshLayout beneath the LinearLayout root and stores them. The content field is not
 * looked up at all; it is the root view itself cast to LinearLayout, so orderLlContent and
 * getRoot() return the same object. A missing view aborts with a NullPointerException that carries
 * the resource name of the first id not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderLlContent;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final SmartRefreshLayout orderSmartRefreshLayout;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderLlContent,
      @NonNull RecyclerView orderRecyclerView,
      @NonNull SmartRefreshLayout orderSmartRefreshLayout) {
    this.rootView = rootView;
    this.orderLlContent = orderLlContent;
    this.orderRecyclerView = orderRecyclerView;
    this.orderSmartRefreshLayout = orderSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is applied by addView below, so bind always receives the
    // inflated layout; a true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code below. id
    // always holds the id tried last, so the message names the view that was missing.
    missingId: {
      LinearLayout orderLlContent = (LinearLayout) rootView;
      id = R.id.order_recyclerView;
      RecyclerView orderRecyclerView = rootView.findViewById(R.id.order_recyclerView);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_SmartRefreshLayout;
      SmartRefreshLayout orderSmartRefreshLayout = rootView.findViewById(R.id.order_SmartRefreshLayout);
      if (orderSmartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentOrderBinding((LinearLayout) rootView, orderLlContent, orderRecyclerView,
          orderSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
