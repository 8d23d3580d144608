/*
 * Binds the call-screen layout to typed fields: a `RelativeLayout` root with accept and hang-up
 * images, two text labels, an extra `RelativeLayout`, a plain view and two `TXCloudVideoView`
 * surfaces. `inflate` builds `R.layout.activity_rtc` and calls `bind`. `bind` requires all eight
 * ids and stops at the first one not found, throwing a `NullPointerException` that names it. Every
 * field is final and assigned only in the private constructor after all lookups succeed.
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
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityRtcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rtcAudio;

  @NonNull
  public final ImageView rtcIvAccept;

  @NonNull
  public final ImageView rtcIvHangup;

  /**
   * Found by its own id, separately from `rootView`, which has no id lookup.
   */
  @NonNull
  public final RelativeLayout rtcParent;

  @NonNull
  public final TextView rtcTime;

  /**
   * Typed as plain `View`, so only base `View` methods are available on it.
   */
  @NonNull
  public final View rtcViewHide;

  /**
   * Video surface type from the `com.tencent.rtmp.ui` package. This field and
   * `trtcTcCloudViewMain` are two separate required views.
   */
  @NonNull
  public final TXCloudVideoView trtcTcCloudView1;

  @NonNull
  public final TXCloudVideoView trtcTcCloudViewMain;

  /**
   * Receives the root and the eight found views; only `bind` calls it.
   */
  private ActivityRtcBinding(@NonNull RelativeLayout rootView, @NonNull TextView rtcAudio,
      @NonNull ImageView rtcIvAccept, @NonNull ImageView rtcIvHangup,
      @NonNull RelativeLayout rtcParent, @NonNull TextView rtcTime, @NonNull View rtcViewHide,
      @NonNull TXCloudVideoView trtcTcCloudView1,
      @NonNull TXCloudVideoView trtcTcCloudViewMain) {
    this.rootView = rootView;
    this.rtcAudio = rtcAudio;
    this.rtcIvAccept = rtcIvAccept;
    this.rtcIvHangup = rtcIvHangup;
    this.rtcParent = rtcParent;
    this.rtcTime = rtcTime;
    this.rtcViewHide = rtcViewHide;
    this.trtcTcCloudView1 = trtcTcCloudView1;
    this.trtcTcCloudViewMain = trtcTcCloudViewMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because attaching in `inflate` returns the parent instead of the layout
    // root. Attaching through `addView` requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom. Example: if `rtc_time` is absent, the four views before it were
    // found, the two video views are never looked up, and `id` is `R.id.rtc_time`.
    missingId: {
      id = R.id.rtc_audio;
      TextView rtcAudio = rootView.findViewById(id);
      if (rtcAudio == null) {
        break missingId;
      }

      id = R.id.rtc_iv_accept;
      ImageView rtcIvAccept = rootView.findViewById(id);
      if (rtcIvAccept == null) {
        break missingId;
      }

      id = R.id.rtc_iv_hangup;
      ImageView rtcIvHangup = rootView.findViewById(id);
      if (rtcIvHangup == null) {
        break missingId;
      }

      id = R.id.rtc_parent;
      RelativeLayout rtcParent = rootView.findViewById(id);
      if (rtcParent == null) {
        break missingId;
      }

      id = R.id.rtc_time;
      TextView rtcTime = rootView.findViewById(id);
      if (rtcTime == null) {
        break missingId;
      }

      id = R.id.rtc_view_hide;
      View rtcViewHide = rootView.findViewById(id);
      if (rtcViewHide == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view_1;
      TXCloudVideoView trtcTcCloudView1 = rootView.findViewById(id);
      if (trtcTcCloudView1 == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view_main;
      TXCloudVideoView trtcTcCloudViewMain = rootView.findViewById(id);
      if (trtcTcCloudViewMain == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The cast throws `ClassCastException`
      // if the root is not a `RelativeLayout`.
      return new ActivityRtcBinding((RelativeLayout) rootView, rtcAudio, rtcIvAccept, rtcIvHangup,
          rtcParent, rtcTime, rtcViewHide, trtcTcCloudView1, trtcTcCloudViewMain);
    }
    // Reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
