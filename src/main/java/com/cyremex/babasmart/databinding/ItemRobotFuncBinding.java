/*
 * Maps the icon image and description text of the item_robot_func layout, a RelativeLayout, to
 * typed fields. Both inflate overloads and bind end in one validation pass, so a binding exists
 * only when both children were found.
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

public final class ItemRobotFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemRFIvIcon;

  @NonNull
  public final TextView itemRFTvDesc;

  private ItemRobotFuncBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemRFIvIcon,
      @NonNull TextView itemRFTvDesc) {
    this.rootView = rootView;
    this.itemRFIvIcon = itemRFIvIcon;
    this.itemRFTvDesc = itemRFTvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobotFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is neither sized against a container nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobotFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_robot_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobotFuncBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested ifs. Breaking out keeps id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.itemRF_iv_icon;
      ImageView itemRFIvIcon = rootView.findViewById(id);
      if (itemRFIvIcon == null) {
        break missingId;
      }

      id = R.id.itemRF_tv_desc;
      TextView itemRFTvDesc = rootView.findViewById(id);
      if (itemRFTvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRobotFuncBinding((RelativeLayout) rootView, itemRFIvIcon, itemRFTvDesc);
    }
    // Reached only after a break; the resource name, not the raw number, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
