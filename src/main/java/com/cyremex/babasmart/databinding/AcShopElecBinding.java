/*
 * Wraps the ac_shop_elec layout, whose one required child is the FrameLayout under frame_shop,
 * beneath a LinearLayout root. Both inflate methods end in bind, which either returns the holder
 * or throws with the missing ID's resource name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcShopElecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameShop;

  private AcShopElecBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameShop) {
    this.rootView = rootView;
    this.frameShop = frameShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and takes no layout params from any
   * container.
   */
  @NonNull
  public static AcShopElecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcShopElecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The addView below does the attaching, and
    // it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.ac_shop_elec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcShopElecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_shop;
      FrameLayout frameShop = (FrameLayout) rootView.findViewById(id);
      if (frameShop == null) {
        break missingId;
      }

      // Reaching this line means frame_shop was found; a root that is not a LinearLayout still
      // fails the cast with ClassCastException.
      return new AcShopElecBinding((LinearLayout) rootView, frameShop);
    }
    // Reached only through the break, so id still holds frame_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
