/*
 * Wraps the ac_commit_apply layout so a screen can reach its save button, output text, three edit
 * fields and two time labels through typed fields instead of repeated lookups. Callers use
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree that
 * is already inflated. bind resolves every view first and only then runs the private constructor,
 * so any instance holds all seven views together with the LinearLayout root returned by getRoot.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcCommitApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button apBtnSave;

  @NonNull
  public final TextView commitATvOut;

  @NonNull
  public final EditText wpEtAddress;

  @NonNull
  public final EditText wpEtReason;

  @NonNull
  public final EditText wpEtType;

  @NonNull
  public final TextView wpTvEndTime;

  @NonNull
  public final TextView wpTvStartTime;

  private AcCommitApplyBinding(@NonNull LinearLayout rootView, @NonNull Button apBtnSave,
      @NonNull TextView commitATvOut, @NonNull EditText wpEtAddress,
      @NonNull EditText wpEtReason, @NonNull EditText wpEtType, @NonNull TextView wpTvEndTime,
      @NonNull TextView wpTvStartTime) {
    this.rootView = rootView;
    this.apBtnSave = apBtnSave;
    this.commitATvOut = commitATvOut;
    this.wpEtAddress = wpEtAddress;
    this.wpEtReason = wpEtReason;
    this.wpEtType = wpEtType;
    this.wpTvEndTime = wpTvEndTime;
    this.wpTvStartTime = wpTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommitApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommitApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so parent only supplies layout parameters for the
    // root. Adding the view happens by hand below, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_commit_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommitApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id always holds the ID tried last, so a break leaves it naming the missing view. For
    // example, with no wp_et_reason in the tree, the first three lookups pass, id is
    // R.id.wp_et_reason, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ap_btn_save;
      Button apBtnSave = (Button) rootView.findViewById(id);
      if (apBtnSave == null) {
        break missingId;
      }

      id = R.id.commitA_tv_out;
      TextView commitATvOut = (TextView) rootView.findViewById(id);
      if (commitATvOut == null) {
        break missingId;
      }

      id = R.id.wp_et_address;
      EditText wpEtAddress = (EditText) rootView.findViewById(id);
      if (wpEtAddress == null) {
        break missingId;
      }

      id = R.id.wp_et_reason;
      EditText wpEtReason = (EditText) rootView.findViewById(id);
      if (wpEtReason == null) {
        break missingId;
      }

      id = R.id.wp_et_type;
      EditText wpEtType = (EditText) rootView.findViewById(id);
      if (wpEtType == null) {
        break missingId;
      }

      id = R.id.wp_tv_end_time;
      TextView wpTvEndTime = (TextView) rootView.findViewById(id);
      if (wpTvEndTime == null) {
        break missingId;
      }

      id = R.id.wp_tv_start_time;
      TextView wpTvStartTime = (TextView) rootView.findViewById(id);
      if (wpTvStartTime == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. It throws ClassCastException if the root
      // view is not a LinearLayout.
      return new AcCommitApplyBinding((LinearLayout) rootView, apBtnSave, commitATvOut, wpEtAddress,
          wpEtReason, wpEtType, wpTvEndTime, wpTvStartTime);
    }
    // getResourceName turns the integer ID back into a readable name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
