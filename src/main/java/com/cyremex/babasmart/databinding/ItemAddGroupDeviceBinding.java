/*
 * Binds the item_add_group_device layout: four TextViews and one ImageView inside a RelativeLayout
 * root are looked up once and kept as public final fields. inflate builds a fresh tree on each
 * call and delegates to bind, and bind can also wrap a tree the caller already holds. Lookups run
 * in field order, and the first null ends binding with a NullPointerException carrying that id's
 * resource name; no partial holder is returned.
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

public final class ItemAddGroupDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTvCategoryName;

  @NonNull
  public final TextView addTvDeviceName;

  @NonNull
  public final TextView addTvDeviceNum;

  @NonNull
  public final TextView addTvImei;

  @NonNull
  public final ImageView gdIvCheck;

  private ItemAddGroupDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTvCategoryName, @NonNull TextView addTvDeviceName,
      @NonNull TextView addTvDeviceNum, @NonNull TextView addTvImei, @NonNull ImageView gdIvCheck) {
    this.rootView = rootView;
    this.addTvCategoryName = addTvCategoryName;
    this.addTvDeviceName = addTvDeviceName;
    this.addTvDeviceNum = addTvDeviceNum;
    this.addTvImei = addTvImei;
    this.gdIvCheck = gdIvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not build layout params from the root element's
    // layout_ attributes; the three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps those attributes while leaving the view detached. A
    // true attachToParent adds it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_group_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddGroupDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_tv_category_name;
      TextView addTvCategoryName = rootView.findViewById(R.id.add_tv_category_name);
      if (addTvCategoryName == null) {
        break missingId;
      }

      id = R.id.add_tv_device_name;
      TextView addTvDeviceName = rootView.findViewById(R.id.add_tv_device_name);
      if (addTvDeviceName == null) {
        break missingId;
      }

      id = R.id.add_tv_device_num;
      TextView addTvDeviceNum = rootView.findViewById(R.id.add_tv_device_num);
      if (addTvDeviceNum == null) {
        break missingId;
      }

      id = R.id.add_tv_imei;
      TextView addTvImei = rootView.findViewById(R.id.add_tv_imei);
      if (addTvImei == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call means all five views were found.
      id = R.id.gd_iv_check;
      ImageView gdIvCheck = rootView.findViewById(R.id.gd_iv_check);
      if (gdIvCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ItemAddGroupDeviceBinding((RelativeLayout) rootView, addTvCategoryName,
          addTvDeviceName, addTvDeviceNum, addTvImei, gdIvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
