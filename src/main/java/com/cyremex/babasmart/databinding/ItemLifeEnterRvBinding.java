/*
 * Binds the item_life_enter_rv layout, rooted in a LinearLayout, to the RecyclerView with ID
 * item_le_recyclerview. inflate builds the tree and hands it to bind, which finds the RecyclerView
 * and returns the holder. If the view is absent, bind throws a NullPointerException naming the ID.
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

public final class ItemLifeEnterRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemLeRecyclerview;

  private ItemLifeEnterRvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemLeRecyclerview) {
    this.rootView = rootView;
    this.itemLeRecyclerview = itemLeRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed into bind, the same instance on each call.
    return rootView;
  }

  @NonNull
  public static ItemLifeEnterRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeEnterRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if present, only supplies layout params here; the root joins it through addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_life_enter_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeEnterRvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.item_le_recyclerview;
      RecyclerView itemLeRecyclerview = rootView.findViewById(id);
      if (itemLeRecyclerview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException instead of
      // the missing-view exception.
      return new ItemLifeEnterRvBinding((LinearLayout) rootView, itemLeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
