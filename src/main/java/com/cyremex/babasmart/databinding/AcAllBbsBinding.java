/*
 * Binds the ac_all_bbs layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout, to final fields. inflate creates the tree and, when asked, adds it to a
 * parent before calling bind, which finds both views by id and throws with the resource name of
 * whichever is missing first.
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

public final class AcAllBbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView abRecyclerview;

  @NonNull
  public final SmartRefreshLayout abSmartRefreshLayout;

  private AcAllBbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView abRecyclerview, @NonNull SmartRefreshLayout abSmartRefreshLayout) {
    this.rootView = rootView;
    this.abRecyclerview = abRecyclerview;
    this.abSmartRefreshLayout = abSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAllBbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAllBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the ConstraintLayout itself and not the parent.
    View root = inflater.inflate(R.layout.ac_all_bbs, parent, false);
    // Passing true here with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAllBbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A break from this block means a view was not found and leads straight to the exception
    // below.
    missingId: {
      id = R.id.ab_recyclerview;
      RecyclerView abRecyclerview = rootView.findViewById(id);
      if (abRecyclerview == null) {
        break missingId;
      }

      id = R.id.ab_smartRefreshLayout;
      // The view with this id must be a SmartRefreshLayout or a subclass; otherwise the assignment
      // throws ClassCastException.
      SmartRefreshLayout abSmartRefreshLayout = rootView.findViewById(id);
      if (abSmartRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout.
      return new AcAllBbsBinding((ConstraintLayout) rootView, abRecyclerview,
          abSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
