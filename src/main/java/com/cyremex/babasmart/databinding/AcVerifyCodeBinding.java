/*
 * Holds typed references to the ac_verify_code layout's code EditText, its CountDownTextView and
 * its save Button, all inside a LinearLayout root. Both inflate methods end in bind, and bind
 * fills every field from the view tree once. A layout that lacks any of these ids fails at bind
 * time instead of when the field is first used.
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
import com.cyremex.babasmart.view.CountDownTextView;

public final class AcVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText changeGEtCode;

  @NonNull
  public final CountDownTextView changeGTvSendCode;

  @NonNull
  public final Button changePBtnSave;

  /**
   * Only bind calls this, so the fields are never null once an instance exists.
   */
  private AcVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText changeGEtCode,
      @NonNull CountDownTextView changeGTvSendCode, @NonNull Button changePBtnSave) {
    this.rootView = rootView;
    this.changeGEtCode = changeGEtCode;
    this.changeGTvSendCode = changeGTvSendCode;
    this.changePBtnSave = changePBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attaching is done by
    // hand so that bind always receives that root. attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.ac_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first id that is absent.
      id = R.id.change_g_et_code;
      EditText changeGEtCode = (EditText) rootView.findViewById(id);
      if (changeGEtCode == null) {
        break missingId;
      }

      id = R.id.change_g_tv_send_code;
      // The cast fails with ClassCastException if the layout declares this id on a view that is
      // not a CountDownTextView.
      CountDownTextView changeGTvSendCode = (CountDownTextView) rootView.findViewById(id);
      if (changeGTvSendCode == null) {
        break missingId;
      }

      id = R.id.change_p_btn_save;
      Button changePBtnSave = (Button) rootView.findViewById(id);
      if (changePBtnSave == null) {
        break missingId;
      }

      return new AcVerifyCodeBinding((LinearLayout) rootView, changeGEtCode, changeGTvSendCode,
          changePBtnSave);
    }
    // getResourceName gives the package, type and entry name of the id that failed, which is
    // clearer in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
