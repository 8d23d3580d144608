/*
 * Binds the item_admin_door layout, a RelativeLayout root holding one TextView. inflate builds the
 * tree and calls bind, which looks up the TextView and, if it is absent, throws a
 * NullPointerException naming its id.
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

public final class ItemAdminDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBuildName;

  private ItemAdminDoorBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBuildName) {
    this.rootView = rootView;
    this.tvBuildName = tvBuildName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A true attachToParent is handled by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_admin_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminDoorBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, id can only be R.id.tv_build_name when the throw is reached.
    missingId: {
      id = R.id.tv_build_name;
      TextView tvBuildName = rootView.findViewById(R.id.tv_build_name);
      if (tvBuildName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemAdminDoorBinding((RelativeLayout) rootView, tvBuildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
