/*
 * Binds the activity_video_detail layout, whose single required child is a SwitchVideo player.
 * inflate produces the view tree and bind looks the player up under the given root, returning a
 * binding that exposes it alongside that root.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.find.SwitchVideo;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchVideo findVDStandardGSYVideoPlayer;

  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchVideo findVDStandardGSYVideoPlayer) {
    this.rootView = rootView;
    this.findVDStandardGSYVideoPlayer = findVDStandardGSYVideoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, this yields a detached root that has no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Look up the required view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.findVD_standardGSYVideoPlayer;
      // The view found under this ID must be a SwitchVideo or a subclass; any other type throws
      // ClassCastException on assignment.
      SwitchVideo findVDStandardGSYVideoPlayer = rootView.findViewById(id);
      if (findVDStandardGSYVideoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoDetailBinding((LinearLayout) rootView, findVDStandardGSYVideoPlayer);
    }
    // Only reached by the break above, when the player lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
