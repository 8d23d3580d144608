/*
 * Binds the item_flow_data layout, exposing its two TextViews as final fields. inflate builds the
 * layout, attaches it only on request, and passes the root to bind. bind finds both IDs in order
 * and throws with the name of the first one missing; otherwise it wraps the RelativeLayout root
 * and both views.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemFlowDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFlowTvPrice;

  @NonNull
  public final TextView itemFlowTvTitle;

  private ItemFlowDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemFlowTvPrice,
      @NonNull TextView itemFlowTvTitle) {
    this.rootView = rootView;
    this.itemFlowTvPrice = itemFlowTvPrice;
    this.itemFlowTvTitle = itemFlowTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_data, parent, false);
    // A true attachToParent needs a non-null parent; the inflater itself never attaches, because
    // false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowDataBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.itemFlow_tv_price;
      TextView itemFlowTvPrice = (TextView) rootView.findViewById(id);
      // If itemFlow_tv_price is absent, id stays at its value and itemFlow_tv_title is never
      // searched, so the error names only the price view.
      if (itemFlowTvPrice == null) {
        break missingId;
      }

      id = R.id.itemFlow_tv_title;
      TextView itemFlowTvTitle = (TextView) rootView.findViewById(id);
      if (itemFlowTvTitle == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new ItemFlowDataBinding((RelativeLayout) rootView, itemFlowTvPrice, itemFlowTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
