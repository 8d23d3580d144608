/*
 * Binds the item_exist_device layout, a LinearLayout root containing two ImageViews, a nested
 * RelativeLayout and five TextViews, to public final fields. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and hand the root to bind. bind performs eight
 * findViewById lookups in a fixed order and builds the instance only when all of them succeed.
 * Otherwise it throws a NullPointerException naming the first id not found. Field and id names
 * keep their mixed itemED and itemEd spellings, and these are distinct resource names.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemExistDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemEDIvEdit;

  @NonNull
  public final ImageView itemEDIvThumb;

  /**
   * A RelativeLayout found inside the root, distinct from the LinearLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout itemEDRlItem;

  @NonNull
  public final TextView itemEDTvEnterDevice;

  @NonNull
  public final TextView itemEDTvName;

  @NonNull
  public final TextView itemEDTvOffline;

  @NonNull
  public final TextView itemEDTvOnLine;

  /**
   * Its id is itemEd_tv_title, spelled with a lower-case d unlike the other ids. Resource names
   * are case-sensitive, so the two spellings do not match each other.
   */
  @NonNull
  public final TextView itemEdTvTitle;

  private ItemExistDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemEDIvEdit,
      @NonNull ImageView itemEDIvThumb, @NonNull RelativeLayout itemEDRlItem,
      @NonNull TextView itemEDTvEnterDevice, @NonNull TextView itemEDTvName,
      @NonNull TextView itemEDTvOffline, @NonNull TextView itemEDTvOnLine,
      @NonNull TextView itemEdTvTitle) {
    this.rootView = rootView;
    this.itemEDIvEdit = itemEDIvEdit;
    this.itemEDIvThumb = itemEDIvThumb;
    this.itemEDRlItem = itemEDRlItem;
    this.itemEDTvEnterDevice = itemEDTvEnterDevice;
    this.itemEDTvName = itemEDTvName;
    this.itemEDTvOffline = itemEDTvOffline;
    this.itemEDTvOnLine = itemEDTvOnLine;
    this.itemEdTvTitle = itemEdTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false as the third argument lets layout params come from parent while
    // keeping root as the returned view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_exist_device, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in the order edit, thumb, item, enter device, name, offline, online,
    // title. The first null one ends the block, and any later ones are skipped.
    missingId: {
      id = R.id.itemED_iv_edit;
      ImageView itemEDIvEdit = rootView.findViewById(id);
      if (itemEDIvEdit == null) {
        break missingId;
      }

      id = R.id.itemED_iv_thumb;
      ImageView itemEDIvThumb = rootView.findViewById(id);
      if (itemEDIvThumb == null) {
        break missingId;
      }

      id = R.id.itemED_rl_item;
      // Typed as RelativeLayout, so if the view with itemED_rl_item is some other type, the
      // generic findViewById assignment throws ClassCastException instead of reaching the null
      // check.
      RelativeLayout itemEDRlItem = rootView.findViewById(id);
      if (itemEDRlItem == null) {
        break missingId;
      }

      id = R.id.itemED_tv_enter_device;
      TextView itemEDTvEnterDevice = rootView.findViewById(id);
      if (itemEDTvEnterDevice == null) {
        break missingId;
      }

      id = R.id.itemED_tv_name;
      TextView itemEDTvName = rootView.findViewById(id);
      if (itemEDTvName == null) {
        break missingId;
      }

      id = R.id.itemED_tv_offline;
      TextView itemEDTvOffline = rootView.findViewById(id);
      if (itemEDTvOffline == null) {
        break missingId;
      }

      id = R.id.itemED_tv_onLine;
      TextView itemEDTvOnLine = rootView.findViewById(id);
      if (itemEDTvOnLine == null) {
        break missingId;
      }

      // Looked up by R.id.itemEd_tv_title, not an itemED_ name. If this id is absent, the message
      // names it with that exact spelling.
      id = R.id.itemEd_tv_title;
      TextView itemEdTvTitle = rootView.findViewById(id);
      if (itemEdTvTitle == null) {
        break missingId;
      }

      // Reached only after all eight views are non-null. The root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemExistDeviceBinding((LinearLayout) rootView, itemEDIvEdit, itemEDIvThumb,
          itemEDRlItem, itemEDTvEnterDevice, itemEDTvName, itemEDTvOffline, itemEDTvOnLine,
          itemEdTvTitle);
    }
    // For example, if only itemED_tv_offline is missing, id is R.id.itemED_tv_offline here and the
    // message ends with a name of the form package:id/itemED_tv_offline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
