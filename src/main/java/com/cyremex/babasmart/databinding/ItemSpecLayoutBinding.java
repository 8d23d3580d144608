/*
 * Wraps the item_spec_layout view tree in an object holding typed references to its root
 * LinearLayout and the tv_name TextView. Both inflate overloads lead into bind, which is the only
 * caller of the private constructor, so every instance has already had tv_name found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemSpecLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvName;

  /**
   * bind passes the same LinearLayout object as both rootView and llParent.
   */
  private ItemSpecLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A non-null parent still supplies the root's
    // layout params, and attachment is decided in the next step.
    View root = inflater.inflate(R.layout.item_spec_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecLayoutBinding bind(@NonNull View rootView) {

    // The cast runs before the lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even if tv_name exists.
    LinearLayout llParent = (LinearLayout) rootView;

    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName != null) {
      return new ItemSpecLayoutBinding(llParent, llParent, tvName);
    }
    String missingId =
        rootView.getResources().getResourceName(R.id.tv_name);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
