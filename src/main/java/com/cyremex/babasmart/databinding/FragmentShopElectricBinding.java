/*
 * Binds the fragment_shop_electric layout, exposing a RecyclerView and a SmartRefreshLayout under
 * a LinearLayout root. inflate builds the tree and passes it to bind, which finds both views by id
 * and throws a NullPointerException naming the first one missing. It uses the same id names,
 * shop_recyclerView and shop_smartRefreshLayout, as FragmentShopBinding. Because findViewById
 * searches only the tree it is called on, the two bindings do not clash.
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

public final class FragmentShopElectricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shopRecyclerView;

  @NonNull
  public final SmartRefreshLayout shopSmartRefreshLayout;

  private FragmentShopElectricBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shopRecyclerView,
      @NonNull SmartRefreshLayout shopSmartRefreshLayout) {
    this.rootView = rootView;
    this.shopRecyclerView = shopRecyclerView;
    this.shopSmartRefreshLayout = shopSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_electric, parent, false);
    // A true attachToParent needs a non-null parent. The inflater itself never attaches, so the
    // returned binding always wraps the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopElectricBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If shop_recyclerView is missing, the break runs with id still equal to it, and the
      // SmartRefreshLayout lookup is skipped.
      id = R.id.shop_recyclerView;
      RecyclerView shopRecyclerView = rootView.findViewById(R.id.shop_recyclerView);
      if (shopRecyclerView == null) {
        break missingId;
      }

      id = R.id.shop_smartRefreshLayout;
      SmartRefreshLayout shopSmartRefreshLayout = rootView.findViewById(R.id.shop_smartRefreshLayout);
      if (shopSmartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentShopElectricBinding((LinearLayout) rootView, shopRecyclerView,
          shopSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
