/*
 * Wraps the ac_smart_yg layout: a RelativeLayout root holding one RecyclerView that must be
 * present. The inflate methods build the tree, and bind checks the RecyclerView ID, then returns
 * the holder or throws with that ID's resource name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSmartYgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The class only stores this reference. It sets no adapter or layout manager, so the caller must
   * configure the list.
   */
  @NonNull
  public final RecyclerView ygRecyclerView;

  private AcSmartYgBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView ygRecyclerView) {
    this.rootView = rootView;
    this.ygRecyclerView = ygRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSmartYgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSmartYgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView does it when asked. A null parent with
    // attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.ac_smart_yg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSmartYgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.yg_recycler_view;
      // The element under yg_recycler_view must be a RecyclerView or a subclass, or this cast
      // throws ClassCastException.
      RecyclerView ygRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (ygRecyclerView == null) {
        break missingId;
      }

      return new AcSmartYgBinding((RelativeLayout) rootView, ygRecyclerView);
    }
    // Reached only when the lookup above returned null, so id is yg_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
