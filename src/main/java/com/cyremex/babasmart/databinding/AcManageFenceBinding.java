/*
 * Wraps the fence-management layout, exposing its required RecyclerView and its LinearLayout root.
 * An instance comes only from bind, directly or through inflate, and bind throws with the resource
 * name of fence_recyclerView when that view cannot be found under the root.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcManageFenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fenceRecyclerView;

  private AcManageFenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fenceRecyclerView) {
    this.rootView = rootView;
    this.fenceRecyclerView = fenceRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcManageFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcManageFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params for parent;
    // attachment is a separate step below that assumes parent is non-null.
    View root = inflater.inflate(R.layout.ac_manage_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcManageFenceBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fence_recyclerView;
      RecyclerView fenceRecyclerView = rootView.findViewById(id);
      if (fenceRecyclerView == null) {
        break missingId;
      }

      return new AcManageFenceBinding((LinearLayout) rootView, fenceRecyclerView);
    }
    // Only the fence_recyclerView lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
