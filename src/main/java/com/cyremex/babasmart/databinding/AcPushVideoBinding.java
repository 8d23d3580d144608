/*
 * Wraps the view tree inflated from R.layout.ac_push_video: a RelativeLayout root containing a
 * TextView, a Button, a RecyclerView, an EditText, two ImageViews, a nested RelativeLayout and an
 * SrsCameraView from the yasea library. Callers obtain a binding through inflate or bind. Both end
 * in bind, which resolves all eight views in one ordered pass and stores them in public final
 * fields, so callers need no view lookups of their own.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

import net.ossrs.yasea.SrsCameraView;

public final class AcPushVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView liveTvIn;

  @NonNull
  public final Button pvBtnStart;

  @NonNull
  public final RecyclerView pvTalkRv;

  @NonNull
  public final EditText ulEtInput;

  @NonNull
  public final ImageView ulIvBack;

  @NonNull
  public final ImageView ulIvSwitch;

  @NonNull
  public final RelativeLayout ulRlTop;

  @NonNull
  public final SrsCameraView videoCameraView;

  /**
   * Only bind calls this constructor, and only after each of the eight lookups has returned a
   * view.
   */
  private AcPushVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView liveTvIn,
      @NonNull Button pvBtnStart, @NonNull RecyclerView pvTalkRv, @NonNull EditText ulEtInput,
      @NonNull ImageView ulIvBack, @NonNull ImageView ulIvSwitch, @NonNull RelativeLayout ulRlTop,
      @NonNull SrsCameraView videoCameraView) {
    this.rootView = rootView;
    this.liveTvIn = liveTvIn;
    this.pvBtnStart = pvBtnStart;
    this.pvTalkRv = pvTalkRv;
    this.ulEtInput = ulEtInput;
    this.ulIvBack = ulIvBack;
    this.ulIvSwitch = ulIvSwitch;
    this.ulRlTop = ulRlTop;
    this.videoCameraView = videoCameraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPushVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPushVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root and not the parent. The parent
    // is attached afterwards only when asked, and it must then be non-null.
    View root = inflater.inflate(R.layout.ac_push_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPushVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups share one id variable, and whichever check fails first leaves id set to
    // that view's ID. For example, a layout without video_cameraView passes the first seven checks
    // and reports R.id.video_cameraView.
    missingId: {
      id = R.id.live_tv_in;
      TextView liveTvIn = rootView.findViewById(id);
      if (liveTvIn == null) {
        break missingId;
      }

      id = R.id.pv_btn_start;
      Button pvBtnStart = rootView.findViewById(id);
      if (pvBtnStart == null) {
        break missingId;
      }

      id = R.id.pv_talk_rv;
      RecyclerView pvTalkRv = rootView.findViewById(id);
      if (pvTalkRv == null) {
        break missingId;
      }

      id = R.id.ul_et_input;
      EditText ulEtInput = rootView.findViewById(id);
      if (ulEtInput == null) {
        break missingId;
      }

      id = R.id.ul_iv_back;
      ImageView ulIvBack = rootView.findViewById(id);
      if (ulIvBack == null) {
        break missingId;
      }

      id = R.id.ul_iv_switch;
      ImageView ulIvSwitch = rootView.findViewById(id);
      if (ulIvSwitch == null) {
        break missingId;
      }

      // ulRlTop is a RelativeLayout found under the root RelativeLayout. findViewById on rootView
      // searches all descendants, not only direct children.
      id = R.id.ul_rl_top;
      RelativeLayout ulRlTop = rootView.findViewById(id);
      if (ulRlTop == null) {
        break missingId;
      }

      id = R.id.video_cameraView;
      SrsCameraView videoCameraView = rootView.findViewById(id);
      if (videoCameraView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AcPushVideoBinding((RelativeLayout) rootView, liveTvIn, pvBtnStart, pvTalkRv,
          ulEtInput, ulIvBack, ulIvSwitch, ulRlTop, videoCameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
