/*
 * Binds the item_subscribe_message layout to typed references for its root LinearLayout and the
 * four TextViews item_id, message, time and title. Inflation goes through bind, which checks the
 * four children in that order and builds the binding only once all of them are found.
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

public final class ItemSubscribeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemSubscribeMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemId,
      @NonNull TextView message, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemId = itemId;
    this.message = message;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still sets the
    // root's layout params, and attachment follows only if requested.
    View root = inflater.inflate(R.layout.item_subscribe_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeMessageBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up, so the code after the labeled block reports the first
    // view found missing. Later IDs are never checked.
    int id;
    missingId: {
      id = R.id.item_id;
      TextView itemId = rootView.findViewById(id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups succeed, so a root of another
      // type yields ClassCastException here rather than the missing-view error.
      return new ItemSubscribeMessageBinding((LinearLayout) rootView, itemId, message, time, title);
    }
    // getResourceName gives the full package:type/entry form of the failed ID, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
