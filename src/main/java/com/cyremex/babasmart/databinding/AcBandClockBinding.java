/*
 * Gives typed access to four views of the ac_band_clock layout, whose root is a LinearLayout: a
 * nested LinearLayout, a RecyclerView and two TextViews. inflate builds the tree, attaches it to
 * the parent only on request, and calls bind. bind finds the views by id in declaration order and
 * throws with the name of the first one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcBandClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clockLlAdd;

  @NonNull
  public final RecyclerView clockRecyclerView;

  @NonNull
  public final TextView clockTvAdd;

  @NonNull
  public final TextView clockTvDelete;

  /**
   * Private and unchecked, since bind has already proven that every argument is non-null.
   */
  private AcBandClockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clockLlAdd,
      @NonNull RecyclerView clockRecyclerView, @NonNull TextView clockTvAdd,
      @NonNull TextView clockTvDelete) {
    this.rootView = rootView;
    this.clockLlAdd = clockLlAdd;
    this.clockRecyclerView = clockRecyclerView;
    this.clockTvAdd = clockTvAdd;
    this.clockTvDelete = clockTvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBandClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBandClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the LinearLayout itself, which is what bind casts.
    View root = inflater.inflate(R.layout.ac_band_clock, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBandClockBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the view that was not found, which the throw
    // below reports.
    missingId: {
      id = R.id.clock_ll_add;
      LinearLayout clockLlAdd = rootView.findViewById(id);
      if (clockLlAdd == null) {
        break missingId;
      }

      id = R.id.clock_recyclerView;
      // Returns null when neither the root nor any descendant carries this id; a view of another
      // class fails the assignment with ClassCastException.
      RecyclerView clockRecyclerView = rootView.findViewById(id);
      if (clockRecyclerView == null) {
        break missingId;
      }

      id = R.id.clock_tv_add;
      TextView clockTvAdd = rootView.findViewById(id);
      if (clockTvAdd == null) {
        break missingId;
      }

      id = R.id.clock_tv_delete;
      TextView clockTvDelete = rootView.findViewById(id);
      if (clockTvDelete == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the view passed to bind to
      // be a LinearLayout.
      return new AcBandClockBinding((LinearLayout) rootView, clockLlAdd, clockRecyclerView,
          clockTvAdd, clockTvDelete);
    }
    // Turns the failing id into its package:id/entry name; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
