/*
 * Wraps the ac_report_video layout, a LinearLayout root with a commit button and a text field, in
 * typed fields. Inflation always ends in bind. bind resolves both ids in order and either returns
 * the binding or throws an exception naming the missing view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcReportVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button reportVBtnCommit;

  @NonNull
  public final EditText reportVEtContent;

  private AcReportVideoBinding(@NonNull LinearLayout rootView, @NonNull Button reportVBtnCommit,
      @NonNull EditText reportVEtContent) {
    this.rootView = rootView;
    this.reportVBtnCommit = reportVBtnCommit;
    this.reportVEtContent = reportVEtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcReportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcReportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself. The root is added below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ac_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcReportVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reportV_btn_commit;
      Button reportVBtnCommit = rootView.findViewById(id);
      if (reportVBtnCommit == null) {
        break missingId;
      }

      // Checked after the button, so a layout lacking both reports reportV_btn_commit.
      id = R.id.reportV_et_content;
      EditText reportVEtContent = rootView.findViewById(id);
      if (reportVEtContent == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout for the cast.
      return new AcReportVideoBinding((LinearLayout) rootView, reportVBtnCommit, reportVEtContent);
    }
    // Resolves the failed id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
