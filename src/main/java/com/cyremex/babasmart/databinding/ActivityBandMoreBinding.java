/*
 * Binds the activity_band_more layout, a LinearLayout root holding one RecyclerView, to a typed
 * field. inflate builds the tree and passes its root to bind. bind finds the RecyclerView by id
 * and builds the binding only if the view exists; otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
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

public final class ActivityBandMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child view this binding exposes; bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView bandMRecyclerView;

  private ActivityBandMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bandMRecyclerView) {
    this.rootView = rootView;
    this.bandMRecyclerView = bandMRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityBandMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_band_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandMoreBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.bandM_recyclerView;
      RecyclerView bandMRecyclerView = rootView.findViewById(id);
      if (bandMRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBandMoreBinding((LinearLayout) rootView, bandMRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
