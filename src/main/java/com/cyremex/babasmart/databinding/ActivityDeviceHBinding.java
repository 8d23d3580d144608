/*
 * Wraps the activity_device_h layout: inflate loads it and passes the root to bind, which looks up
 * six child views by id and keeps them in final fields, or throws if any is absent. Callers then
 * reach the views through the fields and the LinearLayoutCompat root through getRoot, with no
 * further lookups.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Description:设备
 */
public final class ActivityDeviceHBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayoutCompat, so a layout
   * whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView deviceCompany;

  @NonNull
  public final MagicIndicator deviceIndicator2;

  @NonNull
  public final ImageView deviceIvBack;

  @NonNull
  public final RelativeLayout deviceRlTitle;

  @NonNull
  public final TextView deviceTvSendMsg;

  @NonNull
  public final ViewPager deviceViewPager;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityDeviceHBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView deviceCompany, @NonNull MagicIndicator deviceIndicator2,
      @NonNull ImageView deviceIvBack, @NonNull RelativeLayout deviceRlTitle,
      @NonNull TextView deviceTvSendMsg, @NonNull ViewPager deviceViewPager) {
    this.rootView = rootView;
    this.deviceCompany = deviceCompany;
    this.deviceIndicator2 = deviceIndicator2;
    this.deviceIvBack = deviceIvBack;
    this.deviceRlTitle = deviceRlTitle;
    this.deviceTvSendMsg = deviceTvSendMsg;
    this.deviceViewPager = deviceViewPager;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build matching layout
    // params from it without attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_device_h, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first missing one.
    // For example, if device_company is found but device_indicator_2 is not, id stays
    // R.id.device_indicator_2 and the message ends with that resource name in its
    // "package:id/device_indicator_2" form.
    int id;
    missingId: {
      id = R.id.device_company;
      TextView deviceCompany = rootView.findViewById(R.id.device_company);
      if (deviceCompany == null) {
        break missingId;
      }

      id = R.id.device_indicator_2;
      MagicIndicator deviceIndicator2 = rootView.findViewById(R.id.device_indicator_2);
      if (deviceIndicator2 == null) {
        break missingId;
      }

      id = R.id.device_iv_back;
      ImageView deviceIvBack = rootView.findViewById(R.id.device_iv_back);
      if (deviceIvBack == null) {
        break missingId;
      }

      id = R.id.device_rl_title;
      RelativeLayout deviceRlTitle = rootView.findViewById(R.id.device_rl_title);
      if (deviceRlTitle == null) {
        break missingId;
      }

      id = R.id.device_tv_send_msg;
      TextView deviceTvSendMsg = rootView.findViewById(R.id.device_tv_send_msg);
      if (deviceTvSendMsg == null) {
        break missingId;
      }

      id = R.id.device_viewPager;
      ViewPager deviceViewPager = rootView.findViewById(R.id.device_viewPager);
      if (deviceViewPager == null) {
        break missingId;
      }

      return new ActivityDeviceHBinding((LinearLayoutCompat) rootView, deviceCompany,
          deviceIndicator2, deviceIvBack, deviceRlTitle, deviceTvSendMsg, deviceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
