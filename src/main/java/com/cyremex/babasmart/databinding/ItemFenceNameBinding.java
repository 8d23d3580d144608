/*
 * Binds the item_fence_name layout, a RelativeLayout root with one required TextView, to a public
 * final field. Both inflate overloads end in bind, which finds that TextView or throws a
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

public final class ItemFenceNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFenceName;

  private ItemFenceNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFenceName) {
    this.rootView = rootView;
    this.itemFenceName = itemFenceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFenceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFenceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the root as the returned view. When requested, it is added
    // to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_fence_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFenceNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, a break here always means item_fence_name was not found under the root.
    missingId: {
      id = R.id.item_fence_name;
      TextView itemFenceName = rootView.findViewById(id);
      if (itemFenceName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemFenceNameBinding((RelativeLayout) rootView, itemFenceName);
    }
    // For a missing view the message ends with a name of the form package:id/item_fence_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
