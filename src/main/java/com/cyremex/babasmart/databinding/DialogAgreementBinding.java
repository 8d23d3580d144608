/*
 * Binds the agreement dialog layout: a LinearLayout root with four TextViews, named agreeCancel,
 * agreeOk, agreeXieyi and agreeYinsi. inflate inflates the dialog layout and forwards it to bind.
 * bind requires all four IDs to be present and otherwise throws, naming the first one it could not
 * find.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeCancel;

  @NonNull
  public final TextView agreeOk;

  @NonNull
  public final TextView agreeXieyi;

  @NonNull
  public final TextView agreeYinsi;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeCancel,
      @NonNull TextView agreeOk, @NonNull TextView agreeXieyi, @NonNull TextView agreeYinsi) {
    this.rootView = rootView;
    this.agreeCancel = agreeCancel;
    this.agreeOk = agreeOk;
    this.agreeXieyi = agreeXieyi;
    this.agreeYinsi = agreeYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters to the dialog content, and attaching happens only through the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break carries the ID of the view just found null to the
    // error code after the block.
    missingId: {
      id = R.id.agree_cancel;
      TextView agreeCancel = (TextView) rootView.findViewById(id);
      if (agreeCancel == null) {
        break missingId;
      }

      id = R.id.agree_ok;
      TextView agreeOk = (TextView) rootView.findViewById(id);
      if (agreeOk == null) {
        break missingId;
      }

      id = R.id.agree_xieyi;
      TextView agreeXieyi = (TextView) rootView.findViewById(id);
      if (agreeXieyi == null) {
        break missingId;
      }

      id = R.id.agree_yinsi;
      TextView agreeYinsi = (TextView) rootView.findViewById(id);
      if (agreeYinsi == null) {
        break missingId;
      }

      // This cast requires the dialog's top element to be a LinearLayout, or it throws a
      // ClassCastException after all four TextViews were found.
      return new DialogAgreementBinding((LinearLayout) rootView, agreeCancel, agreeOk, agreeXieyi,
          agreeYinsi);
    }
    // For example, if agree_xieyi is absent, the message ends with its name in
    // package:id/agree_xieyi form, and agree_yinsi is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
