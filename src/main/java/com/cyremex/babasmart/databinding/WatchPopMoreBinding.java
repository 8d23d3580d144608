/*
 * Holds typed references to the views of the watch_pop_more layout. The inflate methods build the
 * view tree and pass it to bind, which looks up the two required RelativeLayout children by id and
 * wraps them with the root LinearLayout. If either child is missing, bind throws rather than
 * returning a partly filled binding.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class WatchPopMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout waPopFence;

  @NonNull
  public final RelativeLayout waPopTrackHistory;

  private WatchPopMoreBinding(@NonNull LinearLayout rootView,
                              @NonNull RelativeLayout waPopFence,
                              @NonNull RelativeLayout waPopTrackHistory) {
    this.rootView = rootView;
    this.waPopFence = waPopFence;
    this.waPopTrackHistory = waPopTrackHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchPopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchPopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only supplies layout parameters; attaching
    // happens separately through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.watch_pop_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchPopMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the id that was not found, so the exception message below names that exact view.
    missingId: {
      id = R.id.wa_pop_fence;
      RelativeLayout waPopFence = rootView.findViewById(id);
      if (waPopFence == null) {
        break missingId;
      }

      id = R.id.wa_pop_track_history;
      RelativeLayout waPopTrackHistory = rootView.findViewById(id);
      if (waPopTrackHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is the type getRoot returns.
      return new WatchPopMoreBinding((LinearLayout) rootView, waPopFence, waPopTrackHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
