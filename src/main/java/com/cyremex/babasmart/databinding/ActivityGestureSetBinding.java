/*
 * Binds the activity_gesture_set layout, a LinearLayout root holding one TextView and one Button.
 * inflate loads it, and bind finds both views by id and either returns a binding with non-null
 * fields or throws naming the missing id.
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

public final class ActivityGestureSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gesSTvHint;

  @NonNull
  public final Button gestureSBtnClose;

  private ActivityGestureSetBinding(@NonNull LinearLayout rootView, @NonNull TextView gesSTvHint,
      @NonNull Button gestureSBtnClose) {
    this.rootView = rootView;
    this.gesSTvHint = gesSTvHint;
    this.gestureSBtnClose = gestureSBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gesture_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureSetBinding bind(@NonNull View rootView) {
    // Lookups run in field order, hint first, so when both views are absent the error names
    // gesS_tv_hint.
    int id;
    missingId: {
      id = R.id.gesS_tv_hint;
      TextView gesSTvHint = rootView.findViewById(R.id.gesS_tv_hint);
      if (gesSTvHint == null) {
        break missingId;
      }

      id = R.id.gestureS_btn_close;
      Button gestureSBtnClose = rootView.findViewById(R.id.gestureS_btn_close);
      if (gestureSBtnClose == null) {
        break missingId;
      }

      return new ActivityGestureSetBinding((LinearLayout) rootView, gesSTvHint, gestureSBtnClose);
    }
    // getResourceName turns the int id into a readable "package:id/name" string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
