/*
 * Gives typed access to the one RecyclerView in the ac_select_tenant layout under a
 * ConstraintLayout root. Both inflate overloads build the tree and pass it to bind. bind looks the
 * list up by id and either constructs the binding or throws an exception naming that id.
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

public final class AcSelectTenantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView selectTenantRecyclerview;

  private AcSelectTenantBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectTenantRecyclerview) {
    this.rootView = rootView;
    this.selectTenantRecyclerview = selectTenantRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSelectTenantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSelectTenantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added here only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.ac_select_tenant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSelectTenantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child, so any lookup failure reports this id.
      id = R.id.select_tenant_recyclerview;
      RecyclerView selectTenantRecyclerview = rootView.findViewById(id);
      if (selectTenantRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new AcSelectTenantBinding((ConstraintLayout) rootView, selectTenantRecyclerview);
    }
    // Resolves the missing id to its resource name so the exception identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
