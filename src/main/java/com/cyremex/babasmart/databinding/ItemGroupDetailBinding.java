/*
 * Binds the item_group_detail layout to one ImageView and three TextViews held in final fields.
 * inflate builds the tree from R.layout.item_group_detail, attaches it only on request, and hands
 * the root to bind. bind looks up the four IDs in a fixed order. It either wraps them with the
 * RelativeLayout root or throws, naming the first ID it could not find.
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

public final class ItemGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gdIvFlag;

  @NonNull
  public final TextView gdTvCategoryName;

  @NonNull
  public final TextView gdTvDeviceName;

  @NonNull
  public final TextView gdTvImei;

  private ItemGroupDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gdIvFlag,
      @NonNull TextView gdTvCategoryName, @NonNull TextView gdTvDeviceName,
      @NonNull TextView gdTvImei) {
    this.rootView = rootView;
    this.gdIvFlag = gdIvFlag;
    this.gdTvCategoryName = gdTvCategoryName;
    this.gdTvDeviceName = gdTvDeviceName;
    this.gdTvImei = gdTvImei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching, when asked, is done below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.gd_iv_flag;
      ImageView gdIvFlag = (ImageView) rootView.findViewById(id);
      if (gdIvFlag == null) {
        break missingId;
      }

      id = R.id.gd_tv_category_name;
      TextView gdTvCategoryName = (TextView) rootView.findViewById(id);
      if (gdTvCategoryName == null) {
        break missingId;
      }

      // Search order decides what is reported: with gd_iv_flag and gd_tv_category_name present and
      // both gd_tv_device_name and gd_tv_imei absent, the error names gd_tv_device_name, and the
      // imei lookup never runs.
      id = R.id.gd_tv_device_name;
      TextView gdTvDeviceName = (TextView) rootView.findViewById(id);
      if (gdTvDeviceName == null) {
        break missingId;
      }

      id = R.id.gd_tv_imei;
      TextView gdTvImei = (TextView) rootView.findViewById(id);
      if (gdTvImei == null) {
        break missingId;
      }

      return new ItemGroupDetailBinding((RelativeLayout) rootView, gdIvFlag, gdTvCategoryName,
          gdTvDeviceName, gdTvImei);
    }
    // Reached only through a break, so id always holds one of the four IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
