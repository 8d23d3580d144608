/*
 * Keeps typed references to the icon and the func, value, unit and value-address text views of the
 * item_child_main layout, whose root is a RelativeLayout. Instances come only from bind, which
 * both inflate methods call after building the layout. bind resolves the five children in a fixed
 * order. A missing child stops the lookup and throws a NullPointerException carrying that child's
 * resource name; otherwise the found views and the root are stored in final fields. Callers reach
 * the root through getRoot and the children through the public fields.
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

public final class ItemChildMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemWAIvIcon;

  @NonNull
  public final TextView itemWATvFunc;

  @NonNull
  public final TextView itemWATvUnit;

  @NonNull
  public final TextView itemWATvValue;

  @NonNull
  public final TextView itemWATvValueAddress;

  private ItemChildMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemWAIvIcon,
      @NonNull TextView itemWATvFunc, @NonNull TextView itemWATvUnit,
      @NonNull TextView itemWATvValue, @NonNull TextView itemWATvValueAddress) {
    this.rootView = rootView;
    this.itemWAIvIcon = itemWAIvIcon;
    this.itemWATvFunc = itemWATvFunc;
    this.itemWATvUnit = itemWATvUnit;
    this.itemWATvValue = itemWATvValue;
    this.itemWATvValueAddress = itemWATvValueAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root whose layout_ attributes have no effect
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields params suited to that parent. The
    // conditional addView then attaches it, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_child_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemWA_iv_icon;
      // findViewById infers ImageView from this declaration; a view of another class under this id
      // throws ClassCastException rather than being treated as missing.
      ImageView itemWAIvIcon = rootView.findViewById(id);
      if (itemWAIvIcon == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_func;
      TextView itemWATvFunc = rootView.findViewById(id);
      if (itemWATvFunc == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_unit;
      TextView itemWATvUnit = rootView.findViewById(id);
      if (itemWATvUnit == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_value;
      TextView itemWATvValue = rootView.findViewById(id);
      if (itemWATvValue == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_value_address;
      TextView itemWATvValueAddress = rootView.findViewById(id);
      if (itemWATvValueAddress == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so their order must follow the constructor's
      // parameters exactly or the fields get the wrong views without any compile error.
      return new ItemChildMainBinding((RelativeLayout) rootView, itemWAIvIcon, itemWATvFunc,
          itemWATvUnit, itemWATvValue, itemWATvValueAddress);
    }
    // Example: a layout without itemWA_tv_unit passes the first two checks and breaks at the
    // third, leaving id on R.id.itemWA_tv_unit, whose resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
