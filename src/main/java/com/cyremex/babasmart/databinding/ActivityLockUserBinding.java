/*
 * Binds the activity_lock_user layout: bind finds the LinearLayout lockU_ll_add and a RecyclerView
 * under a LinearLayout root and returns them in a binding. If a view is absent, it throws
 * NullPointerException with the first missing id's name.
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

public final class ActivityLockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lockULlAdd;

  @NonNull
  public final RecyclerView lockURecyclerview;

  private ActivityLockUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lockULlAdd,
      @NonNull RecyclerView lockURecyclerview) {
    this.rootView = rootView;
    this.lockULlAdd = lockULlAdd;
    this.lockURecyclerview = lockURecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run lockU_ll_add first, then lockU_recyclerview, so when both are absent the
    // exception names lockU_ll_add.
    missingId: {
      id = R.id.lockU_ll_add;
      LinearLayout lockULlAdd = rootView.findViewById(R.id.lockU_ll_add);
      if (lockULlAdd == null) {
        break missingId;
      }

      id = R.id.lockU_recyclerview;
      RecyclerView lockURecyclerview = rootView.findViewById(R.id.lockU_recyclerview);
      if (lockURecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; it is separate from lockULlAdd, which is a nested
      // LinearLayout found by id.
      return new ActivityLockUserBinding((LinearLayout) rootView, lockULlAdd, lockURecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
