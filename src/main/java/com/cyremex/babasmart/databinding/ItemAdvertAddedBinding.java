/*
 * Wraps an inflated item_advert_added view tree, whose root is a RelativeLayout, and holds a
 * direct reference to its one TextView so callers need no repeated lookups; inflate builds the
 * tree and hands it to bind, which checks the child exists before wrapping it.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemAdvertAddedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView iaaTvName;

  /**
   * Private, so every instance comes from bind, which has already checked that the child view
   * exists.
   */
  private ItemAdvertAddedBinding(@NonNull RelativeLayout rootView, @NonNull TextView iaaTvName) {
    this.rootView = rootView;
    this.iaaTvName = iaaTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters for the
    // root without adding it; attaching is done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_advert_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertAddedBinding bind(@NonNull View rootView) {
    // A missing iaa_tv_name child makes bind throw a NullPointerException carrying the ID's
    // resource name rather than return a binding with a null field.
    TextView iaaTvName = rootView.findViewById(R.id.iaa_tv_name);
    if (iaaTvName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iaa_tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the passed root to be a RelativeLayout; any other type throws
    // ClassCastException.
    return new ItemAdvertAddedBinding((RelativeLayout) rootView, iaaTvName);
  }
}
