/*
 * Wraps the ac_select_country layout, a ConstraintLayout root holding one RecyclerView, in typed
 * fields. Both inflate overloads produce the view tree and delegate to bind. bind finds the list
 * by id and constructs the binding, or throws an exception naming that id when the list is absent.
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

public final class AcSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectCRecyclerView;

  private AcSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectCRecyclerView) {
    this.rootView = rootView;
    this.selectCRecyclerView = selectCRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added to parent here only when asked. That case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSelectCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The single required child, so any failure reports this id.
      id = R.id.selectC_recyclerView;
      RecyclerView selectCRecyclerView = rootView.findViewById(id);
      if (selectCRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new AcSelectCountryBinding((ConstraintLayout) rootView, selectCRecyclerView);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
