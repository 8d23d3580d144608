/*
 * Binds the ac_jcroom layout, a ConstraintLayout whose children include an inner ConstraintLayout,
 * a FrameLayout, nine image views, two buttons and two text views. Callers get an instance from
 * inflate, which inflates the layout and hands its root to bind, or from bind on an existing tree.
 * bind resolves the fifteen children in declaration order and returns a binding only when every
 * one is present. Otherwise it stops at the first missing id and reports it in a
 * NullPointerException.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * Fields are public and final and are set once by the private constructor, so the binding points
 * at the same views for its whole life.
 */
public final class AcJcroomBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is separate from clControl, which bind looks up as a
   * descendant by its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final FrameLayout flPartp;

  @NonNull
  public final ImageView ivCameraClose;

  @NonNull
  public final ImageView ivCameraOpen;

  @NonNull
  public final ImageView ivLeave;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivNetStatus;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivUnMute;

  @NonNull
  public final ImageView ivUnSpeaker;

  @NonNull
  public final Button roomBtnRecord;

  @NonNull
  public final Button roomBtnStopRecord;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: the only way in is bind, which checks each argument for null before calling it.
   */
  private AcJcroomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clControl,
      @NonNull FrameLayout flPartp, @NonNull ImageView ivCameraClose,
      @NonNull ImageView ivCameraOpen, @NonNull ImageView ivLeave, @NonNull ImageView ivMute,
      @NonNull ImageView ivNetStatus, @NonNull ImageView ivSpeaker,
      @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivUnMute,
      @NonNull ImageView ivUnSpeaker, @NonNull Button roomBtnRecord,
      @NonNull Button roomBtnStopRecord, @NonNull TextView tvRoomId, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clControl = clControl;
    this.flPartp = flPartp;
    this.ivCameraClose = ivCameraClose;
    this.ivCameraOpen = ivCameraOpen;
    this.ivLeave = ivLeave;
    this.ivMute = ivMute;
    this.ivNetStatus = ivNetStatus;
    this.ivSpeaker = ivSpeaker;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivUnMute = ivUnMute;
    this.ivUnSpeaker = ivUnSpeaker;
    this.roomBtnRecord = roomBtnRecord;
    this.roomBtnStopRecord = roomBtnStopRecord;
    this.tvRoomId = tvRoomId;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcJcroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcJcroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.ac_jcroom, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcJcroomBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this block, skipping the return and landing on the exception
    // below.
    missingId: {
      id = R.id.clControl;
      // The cast is checked at runtime: a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clControl = (ConstraintLayout) rootView.findViewById(id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.flPartp;
      FrameLayout flPartp = (FrameLayout) rootView.findViewById(id);
      if (flPartp == null) {
        break missingId;
      }

      id = R.id.ivCameraClose;
      ImageView ivCameraClose = (ImageView) rootView.findViewById(id);
      if (ivCameraClose == null) {
        break missingId;
      }

      id = R.id.ivCameraOpen;
      ImageView ivCameraOpen = (ImageView) rootView.findViewById(id);
      if (ivCameraOpen == null) {
        break missingId;
      }

      id = R.id.ivLeave;
      ImageView ivLeave = (ImageView) rootView.findViewById(id);
      if (ivLeave == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = (ImageView) rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivNetStatus;
      ImageView ivNetStatus = (ImageView) rootView.findViewById(id);
      if (ivNetStatus == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = (ImageView) rootView.findViewById(id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = (ImageView) rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivUnMute;
      ImageView ivUnMute = (ImageView) rootView.findViewById(id);
      if (ivUnMute == null) {
        break missingId;
      }

      id = R.id.ivUnSpeaker;
      ImageView ivUnSpeaker = (ImageView) rootView.findViewById(id);
      if (ivUnSpeaker == null) {
        break missingId;
      }

      // Ids switch to underscore style from here, while the fields stay camelCase, so
      // room_btn_record maps to roomBtnRecord.
      id = R.id.room_btn_record;
      Button roomBtnRecord = (Button) rootView.findViewById(id);
      if (roomBtnRecord == null) {
        break missingId;
      }

      id = R.id.room_btn_stop_record;
      Button roomBtnStopRecord = (Button) rootView.findViewById(id);
      if (roomBtnStopRecord == null) {
        break missingId;
      }

      id = R.id.tvRoomId;
      TextView tvRoomId = (TextView) rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; this return is the only normal exit from
      // bind.
      return new AcJcroomBinding((ConstraintLayout) rootView, clControl, flPartp, ivCameraClose,
          ivCameraOpen, ivLeave, ivMute, ivNetStatus, ivSpeaker, ivSwitchCamera, ivUnMute,
          ivUnSpeaker, roomBtnRecord, roomBtnStopRecord, tvRoomId, tvTime);
    }
    // Reached only by break. For example, if ivMute is absent, id still holds R.id.ivMute and the
    // message ends with its resource name, because the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
