/*
 * Wraps the mall-contact layout, a ConstraintLayout root containing one required RecyclerView.
 * Both inflate overloads end in bind, which finds the list by ID and builds the binding, or throws
 * an exception carrying the ID's resource name when it is missing.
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

public final class AcMallContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mcRecyclerView;

  private AcMallContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mcRecyclerView) {
    this.rootView = rootView;
    this.mcRecyclerView = mcRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMallContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMallContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent only supplies layout params; it joins parent below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.ac_mall_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMallContactBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mc_recyclerView;
      RecyclerView mcRecyclerView = rootView.findViewById(id);
      if (mcRecyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown here instead of the missing-view exception.
      return new AcMallContactBinding((ConstraintLayout) rootView, mcRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
