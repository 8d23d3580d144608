/*
 * Gives typed access to the ac_sv_charge_his layout, a ConstraintLayout holding a RecyclerView and
 * a SmartRefreshLayout. inflate builds the tree and passes it to bind, which finds
 * svh_recyclerview first and svh_smartRefreshLayout second and throws with the resource name of
 * the first absent one. Nothing here sets an adapter or a refresh listener; the fields only give
 * typed references to the views.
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

public final class AcSvChargeHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID anywhere under the root, not only among direct children, so it may sit inside the
   * refresh layout.
   */
  @NonNull
  public final RecyclerView svhRecyclerview;

  @NonNull
  public final SmartRefreshLayout svhSmartRefreshLayout;

  private AcSvChargeHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView svhRecyclerview,
      @NonNull SmartRefreshLayout svhSmartRefreshLayout) {
    this.rootView = rootView;
    this.svhRecyclerview = svhRecyclerview;
    this.svhSmartRefreshLayout = svhSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSvChargeHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSvChargeHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent then needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.ac_sv_charge_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSvChargeHisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID, so the thrown
    // message names it.
    missingId: {
      id = R.id.svh_recyclerview;
      RecyclerView svhRecyclerview = rootView.findViewById(id);
      if (svhRecyclerview == null) {
        break missingId;
      }

      id = R.id.svh_smartRefreshLayout;
      SmartRefreshLayout svhSmartRefreshLayout = rootView.findViewById(id);
      if (svhSmartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AcSvChargeHisBinding((ConstraintLayout) rootView, svhRecyclerview,
          svhSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
