/*
 * Wraps the ac_select_local layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. Both inflate overloads end in bind, which just checks and casts that root.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSelectLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AcSelectLocalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSelectLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSelectLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.ac_select_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSelectLocalBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    // The message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a LinearLayout.
    return new AcSelectLocalBinding((LinearLayout) rootView);
  }
}
