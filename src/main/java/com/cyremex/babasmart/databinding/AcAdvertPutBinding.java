/*
 * Binds the six views of the ac_advert_put layout, whose root is a RelativeLayout, to public final
 * fields. Callers either inflate the layout or pass an existing root to bind. bind looks up each
 * view by id and builds the binding only when all of them are found; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcAdvertPutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button advBtnPublish;

  @NonNull
  public final Button advBtnSelectVideo;

  @NonNull
  public final EditText advEtContent;

  @NonNull
  public final EditText advEtName;

  @NonNull
  public final EditText advEtPhone;

  /**
   * Looked up as a plain VideoView, so the view with id adv_StandardGSYVideoPlayer must be a
   * VideoView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final VideoView advStandardGSYVideoPlayer;

  private AcAdvertPutBinding(@NonNull RelativeLayout rootView, @NonNull Button advBtnPublish,
      @NonNull Button advBtnSelectVideo, @NonNull EditText advEtContent,
      @NonNull EditText advEtName, @NonNull EditText advEtPhone,
      @NonNull VideoView advStandardGSYVideoPlayer) {
    this.rootView = rootView;
    this.advBtnPublish = advBtnPublish;
    this.advBtnSelectVideo = advBtnSelectVideo;
    this.advEtContent = advEtContent;
    this.advEtName = advEtName;
    this.advEtPhone = advEtPhone;
    this.advStandardGSYVideoPlayer = advStandardGSYVideoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAdvertPutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, which leaves placing the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAdvertPutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.ac_advert_put, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAdvertPutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.adv_btn_publish;
      Button advBtnPublish = rootView.findViewById(id);
      if (advBtnPublish == null) {
        break missingId;
      }

      id = R.id.adv_btn_select_video;
      Button advBtnSelectVideo = rootView.findViewById(id);
      if (advBtnSelectVideo == null) {
        break missingId;
      }

      id = R.id.adv_et_content;
      EditText advEtContent = rootView.findViewById(id);
      if (advEtContent == null) {
        break missingId;
      }

      id = R.id.adv_et_name;
      EditText advEtName = rootView.findViewById(id);
      if (advEtName == null) {
        break missingId;
      }

      id = R.id.adv_et_phone;
      EditText advEtPhone = rootView.findViewById(id);
      if (advEtPhone == null) {
        break missingId;
      }

      id = R.id.adv_StandardGSYVideoPlayer;
      VideoView advStandardGSYVideoPlayer = rootView.findViewById(id);
      if (advStandardGSYVideoPlayer == null) {
        break missingId;
      }

      // The cast assumes that the view given to bind is the layout's RelativeLayout root; any
      // other type fails with ClassCastException.
      return new AcAdvertPutBinding((RelativeLayout) rootView, advBtnPublish, advBtnSelectVideo,
          advEtContent, advEtName, advEtPhone, advStandardGSYVideoPlayer);
    }
    // The resource name has the form package:id/entry, for example
    // "com.cyremex.babasmart:id/adv_et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view, so any later absent views go unreported until that
    // one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
