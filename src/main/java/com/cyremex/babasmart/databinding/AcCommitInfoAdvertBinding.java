/*
 * Binds the ac_commit_info_advert layout, whose root is a NestedScrollView, to nine typed fields:
 * a commit button, six edit fields, a thumbnail image and a RelativeLayout for picking an image.
 * inflate creates the tree and passes it to bind. bind looks up each view by ID, stops at the
 * first one that is absent, and otherwise builds the instance through the private constructor.
 * getRoot returns the scroll view, which the caller uses as content or adds to a parent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcCommitInfoAdvertBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final EditText etPeopleName;

  @NonNull
  public final EditText etPeopleNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlSelectImage;

  private AcCommitInfoAdvertBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCommit,
      @NonNull EditText etAddress, @NonNull EditText etCompany, @NonNull EditText etCompanyCode,
      @NonNull EditText etPeopleName, @NonNull EditText etPeopleNumber, @NonNull EditText etPhone,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlSelectImage) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etAddress = etAddress;
    this.etCompany = etCompany;
    this.etCompanyCode = etCompanyCode;
    this.etPeopleName = etPeopleName;
    this.etPeopleNumber = etPeopleNumber;
    this.etPhone = etPhone;
    this.ivThumb = ivThumb;
    this.rlSelectImage = rlSelectImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommitInfoAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommitInfoAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater builds LayoutParams for the root while attach stays
    // false. The view joins the parent only through the addView call.
    View root = inflater.inflate(R.layout.ac_commit_info_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommitInfoAdvertBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block gives one exit for every failed lookup. break jumps past the return to the
    // exception, with id still set to the view that was not found.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = (Button) rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = (EditText) rootView.findViewById(id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = (EditText) rootView.findViewById(id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_people_name;
      EditText etPeopleName = (EditText) rootView.findViewById(id);
      if (etPeopleName == null) {
        break missingId;
      }

      id = R.id.et_people_number;
      EditText etPeopleNumber = (EditText) rootView.findViewById(id);
      if (etPeopleNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      // Each cast assumes the layout gives the view this type. A different widget under the same
      // ID throws ClassCastException here rather than reaching the null check.
      ImageView ivThumb = (ImageView) rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.rl_select_image;
      RelativeLayout rlSelectImage = (RelativeLayout) rootView.findViewById(id);
      if (rlSelectImage == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so every @NonNull field of the new instance
      // is set.
      return new AcCommitInfoAdvertBinding((NestedScrollView) rootView, btnCommit, etAddress,
          etCompany, etCompanyCode, etPeopleName, etPeopleNumber, etPhone, ivThumb, rlSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without et_phone passes the first six lookups and then fails here, with a message
    // ending in id/et_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
