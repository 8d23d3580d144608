/*
 * Binds the dialog_share_app layout, whose root and two looked-up children are all LinearLayouts.
 * inflate builds the tree and passes it to bind. bind requires both children, shareA_ll_hy and
 * shareA_ll_py, before it creates the binding. A caller typically uses these fields to attach
 * listeners to the two rows.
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

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareALlHy;

  @NonNull
  public final LinearLayout shareALlPy;

  /**
   * Only bind calls this, and only with non-null children.
   */
  private DialogShareAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareALlHy,
      @NonNull LinearLayout shareALlPy) {
    this.rootView = rootView;
    this.shareALlHy = shareALlHy;
    this.shareALlPy = shareALlPy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the layout root in both cases. A true
    // flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.shareA_ll_hy;
      LinearLayout shareALlHy = rootView.findViewById(id);
      if (shareALlHy == null) {
        break missingId;
      }

      // shareA_ll_hy is checked first. If both ids are absent, the exception names shareA_ll_hy.
      id = R.id.shareA_ll_py;
      LinearLayout shareALlPy = rootView.findViewById(id);
      if (shareALlPy == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type throws ClassCastException.
      return new DialogShareAppBinding((LinearLayout) rootView, shareALlHy, shareALlPy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
