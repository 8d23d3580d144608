/*
 * Binds the receive-address layout to its two required children, a `LinearLayout` and a
 * `RecyclerView`, under a `LinearLayout` root. `inflate` builds
 * `R.layout.activity_receive_address` and hands the root to `bind`. `bind` checks the content
 * layout first and then the list. A missing id ends the lookups and raises a
 * `NullPointerException` with that id's name.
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

public final class ActivityReceiveAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shipADLlContent;

  @NonNull
  public final RecyclerView shipADRecyclerView;

  /**
   * Private; instances exist only once both children were found.
   */
  private ActivityReceiveAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shipADLlContent, @NonNull RecyclerView shipADRecyclerView) {
    this.rootView = rootView;
    this.shipADLlContent = shipADLlContent;
    this.shipADRecyclerView = shipADRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside `inflate` would return the parent, so attach stays false and is done by
    // `addView` when asked. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With `shipAD_ll_content` missing, the list is never looked up, and the error names the
    // content id even if the list is also absent.
    missingId: {
      id = R.id.shipAD_ll_content;
      LinearLayout shipADLlContent = rootView.findViewById(id);
      if (shipADLlContent == null) {
        break missingId;
      }

      id = R.id.shipAD_recyclerView;
      RecyclerView shipADRecyclerView = rootView.findViewById(id);
      if (shipADRecyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast fails with `ClassCastException` if the top element
      // is not a `LinearLayout`.
      return new ActivityReceiveAddressBinding((LinearLayout) rootView, shipADLlContent,
          shipADRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
