/*
 * Wraps an item_clock_prriod layout root, a RelativeLayout, and holds its CheckBox and TextView in
 * final fields, so callers can reach them without repeated lookups. Both inflate overloads end in
 * bind, which is the only caller of the private constructor and the one place where a missing view
 * is detected.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemClockPrriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCPCbState;

  @NonNull
  public final TextView itemCPTvDay;

  private ItemClockPrriodBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCPCbState, @NonNull TextView itemCPTvDay) {
    this.rootView = rootView;
    this.itemCPCbState = itemCPCbState;
    this.itemCPTvDay = itemCPTvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockPrriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockPrriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching happens by hand below, so the root is what gets bound rather than the parent that
    // inflate would return if attaching.
    View root = inflater.inflate(R.layout.item_clock_prriod, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockPrriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id. Reaching the
    // return means both views were found.
    missingId: {
      id = R.id.itemCP_cb_state;
      CheckBox itemCPCbState = rootView.findViewById(id);
      if (itemCPCbState == null) {
        break missingId;
      }

      id = R.id.itemCP_tv_day;
      TextView itemCPTvDay = rootView.findViewById(id);
      if (itemCPTvDay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type makes this cast throw
      // ClassCastException, even though both lookups succeeded.
      return new ItemClockPrriodBinding((RelativeLayout) rootView, itemCPCbState, itemCPTvDay);
    }
    // For example, if itemCP_tv_day is absent, id is R.id.itemCP_tv_day and the message ends with
    // a name of the form package:id/itemCP_tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
