/*
 * Binds the ac_create_area layout: a list, two buttons, an edit field for an area name, a nested
 * LinearLayout section and two text views, all under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which resolves the seven IDs in order and throws on the first absent one.
 * Only complete bindings reach the private constructor and its final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcCreateAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bindRecyclerview;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText etAreaName;

  /**
   * llSelfCreate is itself a LinearLayout inside the root. It is a separate view from getRoot()
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout llSelfCreate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExist;

  private AcCreateAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bindRecyclerview, @NonNull Button btnOk, @NonNull Button btnSelect,
      @NonNull EditText etAreaName, @NonNull LinearLayout llSelfCreate, @NonNull TextView tvAddress,
      @NonNull TextView tvExist) {
    this.rootView = rootView;
    this.bindRecyclerview = bindRecyclerview;
    this.btnOk = btnOk;
    this.btnSelect = btnSelect;
    this.etAreaName = etAreaName;
    this.llSelfCreate = llSelfCreate;
    this.tvAddress = tvAddress;
    this.tvExist = tvExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCreateAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes are not
    // applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCreateAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_create_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCreateAreaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // If et_area_name is missing, the list and both buttons are already found, id is
    // R.id.et_area_name, and the three later IDs are skipped.
    missingId: {
      id = R.id.bindRecyclerview;
      RecyclerView bindRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (bindRecyclerview == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = (Button) rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.et_area_name;
      EditText etAreaName = (EditText) rootView.findViewById(id);
      if (etAreaName == null) {
        break missingId;
      }

      id = R.id.ll_self_create;
      LinearLayout llSelfCreate = (LinearLayout) rootView.findViewById(id);
      if (llSelfCreate == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_exist;
      TextView tvExist = (TextView) rootView.findViewById(id);
      if (tvExist == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout. A tree with the same seven IDs but a
      // different root type throws ClassCastException here.
      return new AcCreateAreaBinding((LinearLayout) rootView, bindRecyclerview, btnOk, btnSelect,
          etAreaName, llSelfCreate, tvAddress, tvExist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind an arbitrary view should expect this NullPointerException when the tree
    // lacks any of the seven views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
