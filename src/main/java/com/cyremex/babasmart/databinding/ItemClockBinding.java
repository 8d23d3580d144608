/*
 * Keeps typed references to the switch button and the day and time text views of the item_clock
 * layout under a RelativeLayout root. inflate builds the layout and hands its root to bind. bind
 * looks up the three children in order. It returns a new instance only when all are found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.common.view.SwitchButton;

public final class ItemClockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton itemCSwitchButton;

  @NonNull
  public final TextView itemCTvDay;

  @NonNull
  public final TextView itemCTvTime;

  private ItemClockBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton itemCSwitchButton, @NonNull TextView itemCTvDay,
      @NonNull TextView itemCTvTime) {
    this.rootView = rootView;
    this.itemCSwitchButton = itemCSwitchButton;
    this.itemCTvDay = itemCTvDay;
    this.itemCTvTime = itemCTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.itemC_switchButton;
      // The found view must actually be the imported SwitchButton type; findViewById's inferred
      // cast throws ClassCastException otherwise.
      SwitchButton itemCSwitchButton = rootView.findViewById(id);
      if (itemCSwitchButton == null) {
        break missingId;
      }

      id = R.id.itemC_tv_day;
      TextView itemCTvDay = rootView.findViewById(id);
      if (itemCTvDay == null) {
        break missingId;
      }

      id = R.id.itemC_tv_time;
      TextView itemCTvTime = rootView.findViewById(id);
      if (itemCTvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is given anything other
      // than this layout's root.
      return new ItemClockBinding((RelativeLayout) rootView, itemCSwitchButton, itemCTvDay,
          itemCTvTime);
    }
    // id holds whichever of the three ids failed last, so for example a missing itemC_tv_day is
    // reported by its own resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
