/*
 * Inflates or wraps the dialog_clock_period layout and holds its root LinearLayout, a RecyclerView
 * and two TextViews, each found by id. The inflate overloads call bind, and bind alone calls the
 * private constructor after every lookup has succeeded. The RecyclerView is only located here;
 * nothing in this class gives it an adapter or a layout manager.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogClockPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView periodRecyclerview;

  @NonNull
  public final TextView periodTvCancel;

  @NonNull
  public final TextView periodTvSure;

  private DialogClockPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView periodRecyclerview, @NonNull TextView periodTvCancel,
      @NonNull TextView periodTvSure) {
    this.rootView = rootView;
    this.periodRecyclerview = periodRecyclerview;
    this.periodTvCancel = periodTvCancel;
    this.periodTvSure = periodTvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout itself even when a parent is supplied.
    // The parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_clock_period, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in field order and leave the block at the first miss. If period_recyclerview
    // is absent, neither TextView is searched for.
    missingId: {
      id = R.id.period_recyclerview;
      RecyclerView periodRecyclerview = rootView.findViewById(id);
      if (periodRecyclerview == null) {
        break missingId;
      }

      id = R.id.period_tv_cancel;
      TextView periodTvCancel = rootView.findViewById(id);
      if (periodTvCancel == null) {
        break missingId;
      }

      id = R.id.period_tv_sure;
      TextView periodTvSure = rootView.findViewById(id);
      if (periodTvSure == null) {
        break missingId;
      }

      // This throws ClassCastException if the supplied root is not a LinearLayout.
      return new DialogClockPeriodBinding((LinearLayout) rootView, periodRecyclerview,
          periodTvCancel, periodTvSure);
    }
    // id is the failing lookup's id and becomes the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
