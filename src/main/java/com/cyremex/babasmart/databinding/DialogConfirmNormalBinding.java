/*
 * Inflates or wraps the dialog_confirm_normal layout and keeps its root LinearLayout with four
 * TextViews found by id. Both inflate overloads end in bind, which checks each lookup before
 * calling the private constructor. Every instance therefore holds four non-null views that do not
 * change later.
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

public final class DialogConfirmNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cnTvCancel;

  @NonNull
  public final TextView cnTvConfirm;

  @NonNull
  public final TextView cnTvHint;

  @NonNull
  public final TextView cnTvTitle;

  /**
   * All four view arguments are TextViews, so only their order links each view to its field. A
   * swap in bind's call would compile but mislabel the views.
   */
  private DialogConfirmNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView cnTvCancel,
      @NonNull TextView cnTvConfirm, @NonNull TextView cnTvHint, @NonNull TextView cnTvTitle) {
    this.rootView = rootView;
    this.cnTvCancel = cnTvCancel;
    this.cnTvConfirm = cnTvConfirm;
    this.cnTvHint = cnTvHint;
    this.cnTvTitle = cnTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself. A parent, when supplied, only
    // sets the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_confirm_normal, parent, false);
    // This path requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in field order and break at the first miss. With cn_tv_confirm and
    // cn_tv_title both missing, only cn_tv_confirm appears in the message.
    missingId: {
      id = R.id.cn_tv_cancel;
      TextView cnTvCancel = rootView.findViewById(id);
      if (cnTvCancel == null) {
        break missingId;
      }

      id = R.id.cn_tv_confirm;
      TextView cnTvConfirm = rootView.findViewById(id);
      if (cnTvConfirm == null) {
        break missingId;
      }

      id = R.id.cn_tv_hint;
      TextView cnTvHint = rootView.findViewById(id);
      if (cnTvHint == null) {
        break missingId;
      }

      id = R.id.cn_tv_title;
      TextView cnTvTitle = rootView.findViewById(id);
      if (cnTvTitle == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new DialogConfirmNormalBinding((LinearLayout) rootView, cnTvCancel, cnTvConfirm,
          cnTvHint, cnTvTitle);
    }
    // This is reached only through a break, and id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
