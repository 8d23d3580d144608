/*
 * Wraps the settings layout R.layout.activity_setting_info so callers get its button, rows and
 * text views as typed fields instead of looking each one up themselves. Both inflate methods build
 * the view tree and hand its root to bind. bind finds every required child by id and fails on the
 * first one that is absent; otherwise it passes them all to the private constructor. An instance
 * holds only these final references, so each binding belongs to the one tree it was built from.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * Holds references into one view hierarchy whose root is a LinearLayoutCompat. Every field is
 * assigned once in the constructor and never reassigned.
 */
public final class ActivitySettingInfoBinding implements ViewBinding {
  /**
   * The same view object that bind received; getRoot returns it so callers can attach or display
   * the whole tree.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button settingBtnOut;

  @NonNull
  public final RelativeLayout settingLogout;

  @NonNull
  public final RelativeLayout settingPushSet;

  @NonNull
  public final RelativeLayout settingRlBle;

  @NonNull
  public final RelativeLayout settingRlCheckUpdate;

  @NonNull
  public final RelativeLayout settingRlClearCache;

  @NonNull
  public final RelativeLayout settingRlEar;

  @NonNull
  public final RelativeLayout settingRlFingerprint;

  @NonNull
  public final RelativeLayout settingRlGesture;

  @NonNull
  public final RelativeLayout settingRlServer;

  @NonNull
  public final RelativeLayout settingRlXieyi;

  @NonNull
  public final RelativeLayout settingRlYinsi;

  @NonNull
  public final TextView settingTvAbout;

  @NonNull
  public final TextView settingTvClearCache;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ActivitySettingInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button settingBtnOut, @NonNull RelativeLayout settingLogout,
      @NonNull RelativeLayout settingPushSet, @NonNull RelativeLayout settingRlBle,
      @NonNull RelativeLayout settingRlCheckUpdate, @NonNull RelativeLayout settingRlClearCache,
      @NonNull RelativeLayout settingRlEar, @NonNull RelativeLayout settingRlFingerprint,
      @NonNull RelativeLayout settingRlGesture, @NonNull RelativeLayout settingRlServer,
      @NonNull RelativeLayout settingRlXieyi, @NonNull RelativeLayout settingRlYinsi,
      @NonNull TextView settingTvAbout, @NonNull TextView settingTvClearCache) {
    this.rootView = rootView;
    this.settingBtnOut = settingBtnOut;
    this.settingLogout = settingLogout;
    this.settingPushSet = settingPushSet;
    this.settingRlBle = settingRlBle;
    this.settingRlCheckUpdate = settingRlCheckUpdate;
    this.settingRlClearCache = settingRlClearCache;
    this.settingRlEar = settingRlEar;
    this.settingRlFingerprint = settingRlFingerprint;
    this.settingRlGesture = settingRlGesture;
    this.settingRlServer = settingRlServer;
    this.settingRlXieyi = settingRlXieyi;
    this.settingRlYinsi = settingRlYinsi;
    this.settingTvAbout = settingTvAbout;
    this.settingTvClearCache = settingTvClearCache;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.setting_btn_out;
      Button settingBtnOut = rootView.findViewById(id);
      if (settingBtnOut == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      RelativeLayout settingLogout = rootView.findViewById(id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_push_set;
      RelativeLayout settingPushSet = rootView.findViewById(id);
      if (settingPushSet == null) {
        break missingId;
      }

      id = R.id.setting_rl_ble;
      RelativeLayout settingRlBle = rootView.findViewById(id);
      if (settingRlBle == null) {
        break missingId;
      }

      id = R.id.setting_rl_check_update;
      RelativeLayout settingRlCheckUpdate = rootView.findViewById(id);
      if (settingRlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.setting_rl_clear_cache;
      RelativeLayout settingRlClearCache = rootView.findViewById(id);
      if (settingRlClearCache == null) {
        break missingId;
      }

      id = R.id.setting_rl_ear;
      RelativeLayout settingRlEar = rootView.findViewById(id);
      if (settingRlEar == null) {
        break missingId;
      }

      id = R.id.setting_rl_fingerprint;
      RelativeLayout settingRlFingerprint = rootView.findViewById(id);
      if (settingRlFingerprint == null) {
        break missingId;
      }

      id = R.id.setting_rl_gesture;
      RelativeLayout settingRlGesture = rootView.findViewById(id);
      if (settingRlGesture == null) {
        break missingId;
      }

      id = R.id.setting_rl_server;
      RelativeLayout settingRlServer = rootView.findViewById(id);
      if (settingRlServer == null) {
        break missingId;
      }

      id = R.id.setting_rl_xieyi;
      RelativeLayout settingRlXieyi = rootView.findViewById(id);
      if (settingRlXieyi == null) {
        break missingId;
      }

      id = R.id.setting_rl_yinsi;
      RelativeLayout settingRlYinsi = rootView.findViewById(id);
      if (settingRlYinsi == null) {
        break missingId;
      }

      id = R.id.setting_tv_about;
      TextView settingTvAbout = rootView.findViewById(id);
      if (settingTvAbout == null) {
        break missingId;
      }

      id = R.id.setting_tv_clear_cache;
      TextView settingTvClearCache = rootView.findViewById(id);
      if (settingTvClearCache == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayoutCompat and throws ClassCastException otherwise.
      return new ActivitySettingInfoBinding((LinearLayoutCompat) rootView, settingBtnOut,
          settingLogout, settingPushSet, settingRlBle, settingRlCheckUpdate, settingRlClearCache,
          settingRlEar, settingRlFingerprint, settingRlGesture, settingRlServer, settingRlXieyi,
          settingRlYinsi, settingTvAbout, settingTvClearCache);
    }
    // Turns the failing integer id into its resource name, in package:type/entry form, so the
    // message points at a view rather than a number. Throwing here means no partially filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
