/*
 * Binds an inflated item_smart_yg layout, exposing an icon image and a text view under a
 * RelativeLayout root. inflate creates the tree and calls bind, which looks up both IDs in order
 * and either returns both or throws naming the first absent one.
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

public final class ItemSmartYgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemWAIvIcon;

  @NonNull
  public final TextView itemWATvFunc;

  private ItemSmartYgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemWAIvIcon,
      @NonNull TextView itemWATvFunc) {
    this.rootView = rootView;
    this.itemWAIvIcon = itemWAIvIcon;
    this.itemWATvFunc = itemWATvFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartYgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartYgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_yg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartYgBinding bind(@NonNull View rootView) {
    int id;
    // If itemWA_iv_icon is absent, the block breaks at once with id still holding it, so
    // itemWA_tv_func is never searched.
    missingId: {
      id = R.id.itemWA_iv_icon;
      ImageView itemWAIvIcon = rootView.findViewById(id);
      if (itemWAIvIcon == null) {
        break missingId;
      }

      id = R.id.itemWA_tv_func;
      TextView itemWATvFunc = rootView.findViewById(id);
      if (itemWATvFunc == null) {
        break missingId;
      }

      return new ItemSmartYgBinding((RelativeLayout) rootView, itemWAIvIcon, itemWATvFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
