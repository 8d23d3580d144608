/*
 * Wraps the item_order_state layout and exposes its LinearLayout root and two TextViews as typed
 * fields. Both inflate overloads hand the inflated tree to bind, which finds the two children in
 * order and builds the binding only when both exist. If one is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemOrderStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOSTvOrderState;

  @NonNull
  public final TextView itemOSTvStartTime;

  private ItemOrderStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOSTvOrderState, @NonNull TextView itemOSTvStartTime) {
    this.rootView = rootView;
    this.itemOSTvOrderState = itemOSTvOrderState;
    this.itemOSTvStartTime = itemOSTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so the returned root is its own view. It joins parent only
    // when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStateBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw can name the view that was not found.
    int id;
    // A null from either lookup breaks to the throw. If itemOS_tv_order_state is missing,
    // itemOS_tv_start_time is never looked up and the message names the first.
    missingId: {
      id = R.id.itemOS_tv_order_state;
      TextView itemOSTvOrderState = rootView.findViewById(id);
      if (itemOSTvOrderState == null) {
        break missingId;
      }

      id = R.id.itemOS_tv_start_time;
      TextView itemOSTvStartTime = rootView.findViewById(id);
      if (itemOSTvStartTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemOrderStateBinding((LinearLayout) rootView, itemOSTvOrderState,
          itemOSTvStartTime);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
