/*
 * Inflates or wraps the dialog_device_auth layout and keeps its root RelativeLayout with eleven
 * TextViews, each found by id. Both inflate overloads lead to bind. Bind runs all eleven lookups
 * in a fixed order and calls the private constructor only if none is null. Because every view has
 * the same type, argument position is the only thing tying each found view to its field, both in
 * the constructor call and in the constructor itself.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogDeviceAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adTvColor;

  @NonNull
  public final TextView adTvCompany;

  @NonNull
  public final TextView adTvDeviceName;

  @NonNull
  public final TextView adTvImei;

  @NonNull
  public final TextView adTvName1;

  @NonNull
  public final TextView adTvName2;

  @NonNull
  public final TextView adTvName3;

  @NonNull
  public final TextView adTvOutDate;

  @NonNull
  public final TextView adTvTitle;

  @NonNull
  public final TextView adTvTitle2;

  @NonNull
  public final TextView adTvType;

  /**
   * The parameters follow the same order as the fields and as bind's lookups. Swapping any two
   * compiles without error but shows text in the wrong view.
   */
  private DialogDeviceAuthBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTvColor,
      @NonNull TextView adTvCompany, @NonNull TextView adTvDeviceName, @NonNull TextView adTvImei,
      @NonNull TextView adTvName1, @NonNull TextView adTvName2, @NonNull TextView adTvName3,
      @NonNull TextView adTvOutDate, @NonNull TextView adTvTitle, @NonNull TextView adTvTitle2,
      @NonNull TextView adTvType) {
    this.rootView = rootView;
    this.adTvColor = adTvColor;
    this.adTvCompany = adTvCompany;
    this.adTvDeviceName = adTvDeviceName;
    this.adTvImei = adTvImei;
    this.adTvName1 = adTvName1;
    this.adTvName2 = adTvName2;
    this.adTvName3 = adTvName3;
    this.adTvOutDate = adTvOutDate;
    this.adTvTitle = adTvTitle;
    this.adTvTitle2 = adTvTitle2;
    this.adTvType = adTvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is the dialog's own RelativeLayout. A
    // supplied parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_device_auth, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The eleven lookups run in field order, and the first null ends the block. For example, if
    // ad_tv_name2 is missing, the seven lookups after it never run and the message names
    // ad_tv_name2, even when later ids are also absent.
    missingId: {
      id = R.id.ad_tv_color;
      TextView adTvColor = rootView.findViewById(id);
      if (adTvColor == null) {
        break missingId;
      }

      id = R.id.ad_tv_company;
      TextView adTvCompany = rootView.findViewById(id);
      if (adTvCompany == null) {
        break missingId;
      }

      id = R.id.ad_tv_device_name;
      TextView adTvDeviceName = rootView.findViewById(id);
      if (adTvDeviceName == null) {
        break missingId;
      }

      id = R.id.ad_tv_imei;
      TextView adTvImei = rootView.findViewById(id);
      if (adTvImei == null) {
        break missingId;
      }

      // The three numbered name views are looked up as separate ids, one per field.
      id = R.id.ad_tv_name1;
      TextView adTvName1 = rootView.findViewById(id);
      if (adTvName1 == null) {
        break missingId;
      }

      id = R.id.ad_tv_name2;
      TextView adTvName2 = rootView.findViewById(id);
      if (adTvName2 == null) {
        break missingId;
      }

      id = R.id.ad_tv_name3;
      TextView adTvName3 = rootView.findViewById(id);
      if (adTvName3 == null) {
        break missingId;
      }

      id = R.id.ad_tv_out_date;
      TextView adTvOutDate = rootView.findViewById(id);
      if (adTvOutDate == null) {
        break missingId;
      }

      id = R.id.ad_tv_title;
      TextView adTvTitle = rootView.findViewById(id);
      if (adTvTitle == null) {
        break missingId;
      }

      id = R.id.ad_tv_title2;
      TextView adTvTitle2 = rootView.findViewById(id);
      if (adTvTitle2 == null) {
        break missingId;
      }

      id = R.id.ad_tv_type;
      TextView adTvType = rootView.findViewById(id);
      if (adTvType == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. The root cast throws
      // ClassCastException if the view is not a RelativeLayout.
      return new DialogDeviceAuthBinding((RelativeLayout) rootView, adTvColor, adTvCompany,
          adTvDeviceName, adTvImei, adTvName1, adTvName2, adTvName3, adTvOutDate, adTvTitle,
          adTvTitle2, adTvType);
    }
    // id still holds the lookup that failed, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
