/*
 * Binds the activity_change_phone layout to a save Button, two EditText inputs and a
 * CountDownTextView under a LinearLayoutCompat root. inflate builds the tree, and bind looks up
 * the four ids in order, constructing the binding only if all are present. A missing id makes bind
 * throw a NullPointerException carrying that id's resource name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CountDownTextView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button changePBtnSave;

  @NonNull
  public final EditText changePEtCode;

  @NonNull
  public final EditText changePEtPhone;

  /**
   * Custom view class from com.cyremex.babasmart.view. The layout must declare this class, or a
   * subclass, under changeP_tv_sendCode, or the assignment from findViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final CountDownTextView changePTvSendCode;

  /**
   * Only bind calls this, passing the four views in lookup order.
   */
  private ActivityChangePhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button changePBtnSave, @NonNull EditText changePEtCode,
      @NonNull EditText changePEtPhone, @NonNull CountDownTextView changePTvSendCode) {
    this.rootView = rootView;
    this.changePBtnSave = changePBtnSave;
    this.changePEtCode = changePEtCode;
    this.changePEtPhone = changePEtPhone;
    this.changePTvSendCode = changePTvSendCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat; any other root type fails the cast in the constructor
   * call.
   */
  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.changeP_btn_save;
      Button changePBtnSave = rootView.findViewById(id);
      if (changePBtnSave == null) {
        break missingId;
      }

      id = R.id.changeP_et_code;
      EditText changePEtCode = rootView.findViewById(id);
      if (changePEtCode == null) {
        break missingId;
      }

      id = R.id.changeP_et_phone;
      EditText changePEtPhone = rootView.findViewById(id);
      if (changePEtPhone == null) {
        break missingId;
      }

      id = R.id.changeP_tv_sendCode;
      CountDownTextView changePTvSendCode = rootView.findViewById(id);
      if (changePTvSendCode == null) {
        break missingId;
      }

      // All four views were found, so every public field is non-null.
      return new ActivityChangePhoneBinding((LinearLayoutCompat) rootView, changePBtnSave,
          changePEtCode, changePEtPhone, changePTvSendCode);
    }
    // For example, if only changeP_et_phone is absent, the first two lookups succeed and the
    // message names changeP_et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
