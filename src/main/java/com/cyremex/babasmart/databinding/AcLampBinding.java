/*
 * Wraps the ac_lamp layout in typed references: inflate builds the view tree from the resource,
 * then bind finds the close and open buttons under its root and keeps them with that root. The
 * root must be a LinearLayout, and getRoot returns it for use as a content view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcLampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button lampBtnClose;

  @NonNull
  public final Button lampBtnOpen;

  private AcLampBinding(@NonNull LinearLayout rootView, @NonNull Button lampBtnClose,
      @NonNull Button lampBtnOpen) {
    this.rootView = rootView;
    this.lampBtnClose = lampBtnClose;
    this.lampBtnOpen = lampBtnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLampBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, so bind
    // always searches the right tree.
    View root = inflater.inflate(R.layout.ac_lamp, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLampBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lamp_btn_close;
      Button lampBtnClose = rootView.findViewById(id);
      if (lampBtnClose == null) {
        break missingId;
      }

      id = R.id.lamp_btn_open;
      Button lampBtnOpen = rootView.findViewById(id);
      if (lampBtnOpen == null) {
        break missingId;
      }

      return new AcLampBinding((LinearLayout) rootView, lampBtnClose, lampBtnOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
