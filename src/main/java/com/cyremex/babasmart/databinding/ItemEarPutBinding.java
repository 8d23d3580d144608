/*
 * Binds the item_ear_put layout, a RelativeLayout root holding a Button, an ImageView and two
 * TextViews. The inflate overloads inflate and optionally attach the root, then pass it to bind.
 * bind resolves the four views in a fixed order, stops at the first one missing, and reports its
 * resource name in a NullPointerException. The resulting object exposes the views as final fields
 * and the root through getRoot.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemEarPutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemBPBtnBind;

  @NonNull
  public final ImageView itemBPIvIcon;

  @NonNull
  public final TextView itemBPTvMac;

  @NonNull
  public final TextView itemBPTvName;

  private ItemEarPutBinding(@NonNull RelativeLayout rootView, @NonNull Button itemBPBtnBind,
      @NonNull ImageView itemBPIvIcon, @NonNull TextView itemBPTvMac,
      @NonNull TextView itemBPTvName) {
    this.rootView = rootView;
    this.itemBPBtnBind = itemBPBtnBind;
    this.itemBPIvIcon = itemBPIvIcon;
    this.itemBPTvMac = itemBPTvMac;
    this.itemBPTvName = itemBPTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEarPutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the root is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to inflate, so the returned view is the layout root even when a
    // parent is given. The attaching is done below instead.
    View root = inflater.inflate(R.layout.item_ear_put, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarPutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run button, icon, mac, name. For example, if only itemBP_tv_mac is absent, the first
    // two succeed, the break leaves id as R.id.itemBP_tv_mac, and itemBP_tv_name is never looked
    // up.
    missingId: {
      id = R.id.itemBP_btn_bind;
      Button itemBPBtnBind = rootView.findViewById(id);
      if (itemBPBtnBind == null) {
        break missingId;
      }

      id = R.id.itemBP_iv_icon;
      ImageView itemBPIvIcon = rootView.findViewById(id);
      if (itemBPIvIcon == null) {
        break missingId;
      }

      id = R.id.itemBP_tv_mac;
      TextView itemBPTvMac = rootView.findViewById(id);
      if (itemBPTvMac == null) {
        break missingId;
      }

      id = R.id.itemBP_tv_name;
      TextView itemBPTvName = rootView.findViewById(id);
      if (itemBPTvName == null) {
        break missingId;
      }

      // All four lookups returned non-null views. The root itself must still be a RelativeLayout
      // for the cast to pass.
      return new ItemEarPutBinding((RelativeLayout) rootView, itemBPBtnBind, itemBPIvIcon,
          itemBPTvMac, itemBPTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
