/*
 * Gives typed access to the three views of the live-playback layout: a list, a video player view
 * from an external player library and a back image. inflate produces the root and bind resolves
 * each view by ID, throwing on the first one not found, so a built instance holds no null view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class AcLivePlayLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView plRv;

  @NonNull
  public final StandardGSYVideoPlayer plVideoPlayer;

  @NonNull
  public final ImageView playIvBack;

  private AcLivePlayLiveBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView plRv,
      @NonNull StandardGSYVideoPlayer plVideoPlayer, @NonNull ImageView playIvBack) {
    this.rootView = rootView;
    this.plRv = plRv;
    this.plVideoPlayer = plVideoPlayer;
    this.playIvBack = playIvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLivePlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLivePlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; it is added to parent below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_live_play_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLivePlayLiveBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run pl_rv, pl_video_player, play_iv_back; the first that returns null skips the rest
    // and jumps past the block.
    missingId: {
      id = R.id.pl_rv;
      RecyclerView plRv = rootView.findViewById(id);
      if (plRv == null) {
        break missingId;
      }

      id = R.id.pl_video_player;
      StandardGSYVideoPlayer plVideoPlayer = rootView.findViewById(id);
      if (plVideoPlayer == null) {
        break missingId;
      }

      id = R.id.play_iv_back;
      ImageView playIvBack = rootView.findViewById(id);
      if (playIvBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here.
      return new AcLivePlayLiveBinding((ConstraintLayout) rootView, plRv, plVideoPlayer,
          playIvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
