/*
 * Gives callers the single name text of the item_select_tenant layout, a LinearLayout, as a typed
 * field.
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

public final class ItemSelectTenantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStTvName;

  private ItemSelectTenantBinding(@NonNull LinearLayout rootView, @NonNull TextView itemStTvName) {
    this.rootView = rootView;
    this.itemStTvName = itemStTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTenantBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the break can only come from item_st_tv_name, which is the ID
    // the exception reports.
    missingId: {
      id = R.id.item_st_tv_name;
      TextView itemStTvName = rootView.findViewById(id);
      if (itemStTvName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new ItemSelectTenantBinding((LinearLayout) rootView, itemStTvName);
    }
    // Uses the resource name rather than the numeric ID, so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
