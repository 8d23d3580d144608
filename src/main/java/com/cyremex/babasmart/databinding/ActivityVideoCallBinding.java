/*
 * Gives typed access to the video call screen: a FrameLayout root with a log TextView, a WebRTC
 * SurfaceViewRenderer and four buttons. inflate creates the view tree and passes it to bind. bind
 * resolves all six children in a fixed order and stops at the first missing one, so a binding is
 * created only with every field set. getRoot returns the same FrameLayout that was inflated or
 * passed to bind.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView LogcatView;

  /**
   * Typed as org.webrtc.SurfaceViewRenderer, so the layout element with this ID must be that class
   * or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SurfaceViewRenderer RemoteSurfaceView;

  @NonNull
  public final Button avBtn1;

  @NonNull
  public final Button avBtn2;

  @NonNull
  public final Button avBtn3;

  @NonNull
  public final Button avBtn4;

  private ActivityVideoCallBinding(@NonNull FrameLayout rootView, @NonNull TextView LogcatView,
      @NonNull SurfaceViewRenderer RemoteSurfaceView, @NonNull Button avBtn1, @NonNull Button avBtn2,
      @NonNull Button avBtn3, @NonNull Button avBtn4) {
    this.rootView = rootView;
    this.LogcatView = LogcatView;
    this.RemoteSurfaceView = RemoteSurfaceView;
    this.avBtn1 = avBtn1;
    this.avBtn2 = avBtn2;
    this.avBtn3 = avBtn3;
    this.avBtn4 = avBtn4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: LogcatView, RemoteSurfaceView, then av_btn1 to av_btn4. If both
    // av_btn2 and av_btn4 are absent, the error names only av_btn2, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.LogcatView;
      TextView LogcatView = (TextView) rootView.findViewById(id);
      if (LogcatView == null) {
        break missingId;
      }

      id = R.id.RemoteSurfaceView;
      SurfaceViewRenderer RemoteSurfaceView = (SurfaceViewRenderer) rootView.findViewById(id);
      if (RemoteSurfaceView == null) {
        break missingId;
      }

      id = R.id.av_btn1;
      Button avBtn1 = (Button) rootView.findViewById(id);
      if (avBtn1 == null) {
        break missingId;
      }

      id = R.id.av_btn2;
      Button avBtn2 = (Button) rootView.findViewById(id);
      if (avBtn2 == null) {
        break missingId;
      }

      id = R.id.av_btn3;
      Button avBtn3 = (Button) rootView.findViewById(id);
      if (avBtn3 == null) {
        break missingId;
      }

      id = R.id.av_btn4;
      Button avBtn4 = (Button) rootView.findViewById(id);
      if (avBtn4 == null) {
        break missingId;
      }

      return new ActivityVideoCallBinding((FrameLayout) rootView, LogcatView, RemoteSurfaceView,
          avBtn1, avBtn2, avBtn3, avBtn4);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message,
    // so the exception shows which layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
