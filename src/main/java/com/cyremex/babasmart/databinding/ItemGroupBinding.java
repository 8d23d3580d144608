/*
 * Binds the item_group layout to its one TextView. inflate builds the tree and passes the root to
 * bind. bind looks up itemGP_tv_name and wraps it with the RelativeLayout root, or throws if the
 * ID is absent.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemGPTvName;

  private ItemGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemGPTvName) {
    this.rootView = rootView;
    this.itemGPTvName = itemGPTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error code can name R.id.itemGP_tv_name if it is missing.
    int id;
    missingId: {
      id = R.id.itemGP_tv_name;
      TextView itemGPTvName = (TextView) rootView.findViewById(id);
      if (itemGPTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ItemGroupBinding((RelativeLayout) rootView, itemGPTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
