/*
 * Binds R.layout.activity_muti_track_room to typed references: its FrameLayout root, a FrameLayout
 * named controlFragmentContainer, a UserTrackView and a UserTrackViewFullScreen. inflate builds
 * the tree and calls bind, which finds each child by ID in order. bind returns an instance only
 * when all three exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.qnrtc.ui.UserTrackView;
import com.cyremex.babasmart.qnrtc.ui.UserTrackViewFullScreen;

public final class ActivityMutiTrackRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root and this container are both FrameLayouts but are separate views: the root comes from
   * bind's argument, this one from the control_fragment_container lookup.
   */
  @NonNull
  public final FrameLayout controlFragmentContainer;

  @NonNull
  public final UserTrackView trackWindowA;

  @NonNull
  public final UserTrackViewFullScreen trackWindowFullScreen;

  private ActivityMutiTrackRoomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout controlFragmentContainer, @NonNull UserTrackView trackWindowA,
      @NonNull UserTrackViewFullScreen trackWindowFullScreen) {
    this.rootView = rootView;
    this.controlFragmentContainer = controlFragmentContainer;
    this.trackWindowA = trackWindowA;
    this.trackWindowFullScreen = trackWindowFullScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutiTrackRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutiTrackRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root instead of the parent; a non-null parent still
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_muti_track_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutiTrackRoomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.control_fragment_container;
      FrameLayout controlFragmentContainer = rootView.findViewById(id);
      if (controlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.track_window_a;
      UserTrackView trackWindowA = rootView.findViewById(id);
      if (trackWindowA == null) {
        break missingId;
      }

      id = R.id.track_window_full_screen;
      // The lookup's result is cast to UserTrackViewFullScreen on assignment, so another view
      // class at this ID throws ClassCastException, not the missing-view exception.
      UserTrackViewFullScreen trackWindowFullScreen = rootView.findViewById(id);
      if (trackWindowFullScreen == null) {
        break missingId;
      }

      return new ActivityMutiTrackRoomBinding((FrameLayout) rootView, controlFragmentContainer,
          trackWindowA, trackWindowFullScreen);
    }
    // Resolves the integer id to a name ending in id/track_window_a or similar, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
