/*
 * Wraps the view tree inflated from R.layout.ac_play_live: a RelativeLayout root holding an
 * EditText, a Button and a StandardGSYVideoPlayer from the GSYVideoPlayer library. bind collects
 * the three views once. inflate builds the tree and delegates to bind, so both entry points apply
 * the same presence checks.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class AcPlayLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText livePlayUrl;

  @NonNull
  public final Button playBtnStart;

  @NonNull
  public final StandardGSYVideoPlayer playVideoLive;

  private AcPlayLiveBinding(@NonNull RelativeLayout rootView, @NonNull EditText livePlayUrl,
      @NonNull Button playBtnStart, @NonNull StandardGSYVideoPlayer playVideoLive) {
    this.rootView = rootView;
    this.livePlayUrl = livePlayUrl;
    this.playBtnStart = playBtnStart;
    this.playVideoLive = playVideoLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, not the parent. That
    // root is what bind must receive; the parent, if requested, is attached afterwards and must
    // then be non-null.
    View root = inflater.inflate(R.layout.ac_play_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPlayLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching. On a failure, the exception message therefore
    // carries the resource name of the view that was not found, and the views after it are not
    // searched.
    missingId: {
      id = R.id.live_play_url;
      EditText livePlayUrl = rootView.findViewById(id);
      if (livePlayUrl == null) {
        break missingId;
      }

      id = R.id.play_btn_start;
      Button playBtnStart = rootView.findViewById(id);
      if (playBtnStart == null) {
        break missingId;
      }

      id = R.id.play_video_live;
      StandardGSYVideoPlayer playVideoLive = rootView.findViewById(id);
      if (playVideoLive == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here, otherwise the cast throws ClassCastException.
      return new AcPlayLiveBinding((RelativeLayout) rootView, livePlayUrl, playBtnStart,
          playVideoLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
