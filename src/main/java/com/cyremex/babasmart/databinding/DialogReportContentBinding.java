/*
 * Gives typed access to the two TextViews of the dialog_report_content layout, drTvCancel and
 * drTvReport. Callers reach bind either directly or through inflate, and bind refuses to build a
 * binding unless both IDs are present under the root view.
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

public final class DialogReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drTvCancel;

  @NonNull
  public final TextView drTvReport;

  private DialogReportContentBinding(@NonNull LinearLayout rootView, @NonNull TextView drTvCancel,
      @NonNull TextView drTvReport) {
    this.rootView = rootView;
    this.drTvCancel = drTvCancel;
    this.drTvReport = drTvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves layout params from it; attachToParent
    // true with a null parent makes the next call throw.
    View root = inflater.inflate(R.layout.dialog_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // If drTvCancel is missing, drTvReport is never looked up and the error names only the cancel
    // ID.
    missingId: {
      id = R.id.dr_tv_cancel;
      TextView drTvCancel = rootView.findViewById(id);
      if (drTvCancel == null) {
        break missingId;
      }

      id = R.id.dr_tv_report;
      TextView drTvReport = rootView.findViewById(id);
      if (drTvReport == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogReportContentBinding((LinearLayout) rootView, drTvCancel, drTvReport);
    }
    // Reached only by a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
