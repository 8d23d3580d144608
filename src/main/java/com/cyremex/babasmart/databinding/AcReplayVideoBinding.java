/*
 * Binds the ac_replay_video layout, a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. Both inflate overloads pass through bind. bind looks each
 * child up by id and builds the instance, or throws an exception naming the first id it cannot
 * find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class AcReplayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView replayRecyclerView;

  @NonNull
  public final SmartRefreshLayout replaySmartRefreshLayout;

  private AcReplayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView replayRecyclerView,
      @NonNull SmartRefreshLayout replaySmartRefreshLayout) {
    this.rootView = rootView;
    this.replayRecyclerView = replayRecyclerView;
    this.replaySmartRefreshLayout = replaySmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcReplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcReplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only on request. attachToParent true requires a
    // non-null parent, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.ac_replay_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcReplayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.replayRecyclerView;
      RecyclerView replayRecyclerView = rootView.findViewById(id);
      if (replayRecyclerView == null) {
        break missingId;
      }

      // Looked up after the RecyclerView, so when both are absent the exception names
      // replayRecyclerView.
      id = R.id.replaySmartRefreshLayout;
      SmartRefreshLayout replaySmartRefreshLayout = rootView.findViewById(id);
      if (replaySmartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new AcReplayVideoBinding((ConstraintLayout) rootView, replayRecyclerView,
          replaySmartRefreshLayout);
    }
    // id still holds the failed lookup, and it is turned into its resource name so the message
    // points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
