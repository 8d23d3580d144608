/*
 * Binds the item_home_device layout, rooted in a RelativeLayout, to a thumbnail ImageView and two
 * TextViews. inflate creates the tree and passes it to bind. bind checks the three IDs in field
 * order and either builds the holder or throws naming the first ID absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHIvThumb;

  @NonNull
  public final TextView itemHTvBg;

  @NonNull
  public final TextView itemHTvName;

  /**
   * Private; bind has found every argument non-null before it arrives here.
   */
  private ItemHomeDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemHIvThumb,
      @NonNull TextView itemHTvBg, @NonNull TextView itemHTvName) {
    this.rootView = rootView;
    this.itemHIvThumb = itemHIvThumb;
    this.itemHTvBg = itemHTvBg;
    this.itemHTvName = itemHTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    // When attachToParent is true the root is appended as the parent's last child, and parent must
    // then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.itemH_iv_thumb;
      ImageView itemHIvThumb = rootView.findViewById(id);
      if (itemHIvThumb == null) {
        break missingId;
      }

      // Reached only if itemH_iv_thumb was found; if itemH_tv_bg is missing, itemH_tv_name is
      // never looked up.
      id = R.id.itemH_tv_bg;
      TextView itemHTvBg = rootView.findViewById(id);
      if (itemHTvBg == null) {
        break missingId;
      }

      id = R.id.itemH_tv_name;
      TextView itemHTvName = rootView.findViewById(id);
      if (itemHTvName == null) {
        break missingId;
      }

      return new ItemHomeDeviceBinding((RelativeLayout) rootView, itemHIvThumb, itemHTvBg,
          itemHTvName);
    }
    // getResourceName converts the numeric id into its resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
