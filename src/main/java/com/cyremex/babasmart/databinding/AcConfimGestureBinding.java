/*
 * Binds the ac_confim_gesture layout to its LinearLayout root, one button and one hint text view.
 * bind must find both views by ID before the private constructor runs, and inflate is the usual
 * entry point, ending in bind.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcConfimGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cgBtnForget;

  @NonNull
  public final TextView cgTvHint;

  private AcConfimGestureBinding(@NonNull LinearLayout rootView, @NonNull Button cgBtnForget,
      @NonNull TextView cgTvHint) {
    this.rootView = rootView;
    this.cgBtnForget = cgBtnForget;
    this.cgTvHint = cgTvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcConfimGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcConfimGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when parent is set. The addView below does the attaching, and
    // a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.ac_confim_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcConfimGestureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // With only two lookups, id ends as cg_btn_forget if the button is missing, and otherwise as
    // cg_tv_hint.
    missingId: {
      id = R.id.cg_btn_forget;
      Button cgBtnForget = (Button) rootView.findViewById(id);
      if (cgBtnForget == null) {
        break missingId;
      }

      id = R.id.cg_tv_hint;
      TextView cgTvHint = (TextView) rootView.findViewById(id);
      if (cgTvHint == null) {
        break missingId;
      }

      return new AcConfimGestureBinding((LinearLayout) rootView, cgBtnForget, cgTvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of id rather than its number, so the failing view can
    // be read in logs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
