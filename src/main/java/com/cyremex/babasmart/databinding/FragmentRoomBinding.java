/*
 * Binds the fragment_room layout, whose root is a RelativeLayout, to twelve typed fields: layouts,
 * image views, text views, an ImageButton and a Chronometer. inflate builds the tree and hands it
 * to bind. bind runs twelve findViewById lookups in a fixed order, each guarded by a null check
 * that breaks out to one shared error path. The holder keeps only references to the views it
 * found, so binding the same tree twice yields two holders over the same view objects.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class FragmentRoomBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout rather than
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ImageView cameraSwitchButton;

  @NonNull
  public final TextView directStreamingButton;

  @NonNull
  public final ImageView disconnectButton;

  @NonNull
  public final TextView localLogTextAudio;

  @NonNull
  public final TextView localLogTextVideo;

  @NonNull
  public final ImageButton logShownButton;

  @NonNull
  public final LinearLayout logText;

  @NonNull
  public final ImageView microphoneButton;

  @NonNull
  public final TextView remoteLogText;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView transcodingStreamingButton;

  private FragmentRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ImageView cameraSwitchButton,
      @NonNull TextView directStreamingButton, @NonNull ImageView disconnectButton,
      @NonNull TextView localLogTextAudio, @NonNull TextView localLogTextVideo,
      @NonNull ImageButton logShownButton, @NonNull LinearLayout logText,
      @NonNull ImageView microphoneButton, @NonNull TextView remoteLogText,
      @NonNull Chronometer timer, @NonNull TextView transcodingStreamingButton) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.cameraSwitchButton = cameraSwitchButton;
    this.directStreamingButton = directStreamingButton;
    this.disconnectButton = disconnectButton;
    this.localLogTextAudio = localLogTextAudio;
    this.localLogTextVideo = localLogTextVideo;
    this.logShownButton = logShownButton;
    this.logText = logText;
    this.microphoneButton = microphoneButton;
    this.remoteLogText = remoteLogText;
    this.timer = timer;
    this.transcodingStreamingButton = transcodingStreamingButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent's
    // type. Adding the view is done separately below, so the return is always built on the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBinding bind(@NonNull View rootView) {
    // id is assigned before every findViewById, so a break from any null check leaves it pointing
    // at the missing view.
    int id;
    // Finishing this block normally returns early. Breaking out skips the constructor and falls
    // through to the exception, so the throw is reached only after a failed lookup.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = rootView.findViewById(R.id.bottom_button_layout);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.camera_switch_button;
      ImageView cameraSwitchButton = rootView.findViewById(R.id.camera_switch_button);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.direct_streaming_button;
      TextView directStreamingButton = rootView.findViewById(R.id.direct_streaming_button);
      if (directStreamingButton == null) {
        break missingId;
      }

      id = R.id.disconnect_button;
      ImageView disconnectButton = rootView.findViewById(R.id.disconnect_button);
      if (disconnectButton == null) {
        break missingId;
      }

      id = R.id.local_log_text_audio;
      TextView localLogTextAudio = rootView.findViewById(R.id.local_log_text_audio);
      if (localLogTextAudio == null) {
        break missingId;
      }

      id = R.id.local_log_text_video;
      TextView localLogTextVideo = rootView.findViewById(R.id.local_log_text_video);
      if (localLogTextVideo == null) {
        break missingId;
      }

      id = R.id.log_shown_button;
      ImageButton logShownButton = rootView.findViewById(R.id.log_shown_button);
      if (logShownButton == null) {
        break missingId;
      }

      id = R.id.log_text;
      LinearLayout logText = rootView.findViewById(R.id.log_text);
      if (logText == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      ImageView microphoneButton = rootView.findViewById(R.id.microphone_button);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.remote_log_text;
      TextView remoteLogText = rootView.findViewById(R.id.remote_log_text);
      if (remoteLogText == null) {
        break missingId;
      }

      // Suppose only the timer view is absent: the ten earlier lookups pass, id becomes
      // R.id.timer, the check breaks, and the message ends with that resource's name.
      // transcoding_streaming_button is never looked up.
      id = R.id.timer;
      Chronometer timer = rootView.findViewById(R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.transcoding_streaming_button;
      TextView transcodingStreamingButton = rootView.findViewById(R.id.transcoding_streaming_button);
      if (transcodingStreamingButton == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind was given a view of another
      // type.
      return new FragmentRoomBinding((RelativeLayout) rootView, bottomButtonLayout,
          cameraSwitchButton, directStreamingButton, disconnectButton, localLogTextAudio,
          localLogTextVideo, logShownButton, logText, microphoneButton, remoteLogText, timer,
          transcodingStreamingButton);
    }
    // getResourceName returns the qualified package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
