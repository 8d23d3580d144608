/*
 * Inflates or wraps the dialog_image_code layout and holds its root LinearLayout with a Button, an
 * EditText and an ImageView found by id. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. An instance exists only once all three lookups have
 * succeeded.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogImageCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etResult;

  @NonNull
  public final ImageView ivCal;

  private DialogImageCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etResult, @NonNull ImageView ivCal) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etResult = etResult;
    this.ivCal = ivCal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false so root is the layout itself, and a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_image_code, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go btn_ok, et_result, iv_cal and stop at the first miss. If et_result and iv_cal are
    // both absent, et_result is reported.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_result;
      EditText etResult = rootView.findViewById(id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      ImageView ivCal = rootView.findViewById(id);
      if (ivCal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogImageCodeBinding((LinearLayout) rootView, btnOk, etResult, ivCal);
    }
    // The resource name is taken from the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
