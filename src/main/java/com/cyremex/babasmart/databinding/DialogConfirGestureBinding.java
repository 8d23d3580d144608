/*
 * Inflates or wraps the dialog_confir_gesture layout and holds its root RelativeLayout with a
 * Button, an ImageView and a TextView found by id. Both inflate overloads lead to bind, which is
 * the only caller of the private constructor. An instance therefore exists only when all three
 * views were found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogConfirGestureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dgBtnForget;

  @NonNull
  public final ImageView dgIvClose;

  @NonNull
  public final TextView dgTvHint;

  private DialogConfirGestureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dgBtnForget, @NonNull ImageView dgIvClose, @NonNull TextView dgTvHint) {
    this.rootView = rootView;
    this.dgBtnForget = dgBtnForget;
    this.dgIvClose = dgIvClose;
    this.dgTvHint = dgTvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned root is this layout rather than the parent. A given
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.dialog_confir_gesture, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirGestureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go Button, ImageView, TextView and stop at the first miss. If dg_iv_close and
    // dg_tv_hint are both absent, dg_iv_close is reported.
    missingId: {
      id = R.id.dg_btn_forget;
      Button dgBtnForget = rootView.findViewById(id);
      if (dgBtnForget == null) {
        break missingId;
      }

      id = R.id.dg_iv_close;
      ImageView dgIvClose = rootView.findViewById(id);
      if (dgIvClose == null) {
        break missingId;
      }

      id = R.id.dg_tv_hint;
      TextView dgTvHint = rootView.findViewById(id);
      if (dgTvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new DialogConfirGestureBinding((RelativeLayout) rootView, dgBtnForget, dgIvClose,
          dgTvHint);
    }
    // The message names the first view id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
