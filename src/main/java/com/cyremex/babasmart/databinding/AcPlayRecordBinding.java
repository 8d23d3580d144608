/*
 * Wraps the view tree inflated from R.layout.ac_play_record: a ConstraintLayout root and the
 * StandardGSYVideoPlayer it must contain. inflate creates the tree and hands it to bind, which
 * finds the player once and stores it in a public final field.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class AcPlayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer gsyVideoPlayer;

  private AcPlayRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardGSYVideoPlayer gsyVideoPlayer) {
    this.rootView = rootView;
    this.gsyVideoPlayer = gsyVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPlayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPlayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attachToRoot is false here. Attachment
    // happens afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ac_play_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPlayRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gsy_video_player;
      // findViewById searches rootView and all its descendants. A null result jumps past the
      // return to the exception naming gsy_video_player.
      StandardGSYVideoPlayer gsyVideoPlayer = rootView.findViewById(id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      return new AcPlayRecordBinding((ConstraintLayout) rootView, gsyVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
