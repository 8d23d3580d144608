/*
 * Binds the item_advert_cart layout: inflate builds the view tree and optionally adds it to a
 * parent, then passes it to bind, which fetches one ImageView and eight TextViews by ID and keeps
 * them as final fields beside the LinearLayout root. Each view is looked up once, when the binding
 * is made, so callers read the fields directly. A binding is returned only when all nine views
 * exist; otherwise bind throws, naming the first missing ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemAdvertCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iacIvDel;

  @NonNull
  public final TextView iacTvArea;

  @NonNull
  public final TextView iacTvEndTime;

  @NonNull
  public final TextView iacTvFl;

  @NonNull
  public final TextView iacTvMoney;

  @NonNull
  public final TextView iacTvName;

  @NonNull
  public final TextView iacTvPayState;

  @NonNull
  public final TextView iacTvStartTime;

  @NonNull
  public final TextView iacTvVideoLength;

  /**
   * Private, so instances come only from bind, which has already checked every argument is
   * non-null.
   */
  private ItemAdvertCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView iacIvDel,
      @NonNull TextView iacTvArea, @NonNull TextView iacTvEndTime, @NonNull TextView iacTvFl,
      @NonNull TextView iacTvMoney, @NonNull TextView iacTvName, @NonNull TextView iacTvPayState,
      @NonNull TextView iacTvStartTime, @NonNull TextView iacTvVideoLength) {
    this.rootView = rootView;
    this.iacIvDel = iacIvDel;
    this.iacTvArea = iacTvArea;
    this.iacTvEndTime = iacTvEndTime;
    this.iacTvFl = iacTvFl;
    this.iacTvMoney = iacTvMoney;
    this.iacTvName = iacTvName;
    this.iacTvPayState = iacTvPayState;
    this.iacTvStartTime = iacTvStartTime;
    this.iacTvVideoLength = iacTvVideoLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only supplies layout parameters; the manual
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advert_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertCartBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so whichever check breaks out of the labeled block leaves the
    // missing view's ID here for the error after the block.
    int id;
    missingId: {
      // Lookups run in this fixed order; if iac_iv_del and iac_tv_area are found but
      // iac_tv_end_time is not, the break leaves id at R.id.iac_tv_end_time and the six later
      // lookups never run.
      id = R.id.iac_iv_del;
      ImageView iacIvDel = rootView.findViewById(id);
      if (iacIvDel == null) {
        break missingId;
      }

      id = R.id.iac_tv_area;
      TextView iacTvArea = rootView.findViewById(id);
      if (iacTvArea == null) {
        break missingId;
      }

      id = R.id.iac_tv_end_time;
      TextView iacTvEndTime = rootView.findViewById(id);
      if (iacTvEndTime == null) {
        break missingId;
      }

      id = R.id.iac_tv_fl;
      TextView iacTvFl = rootView.findViewById(id);
      if (iacTvFl == null) {
        break missingId;
      }

      id = R.id.iac_tv_money;
      TextView iacTvMoney = rootView.findViewById(id);
      if (iacTvMoney == null) {
        break missingId;
      }

      id = R.id.iac_tv_name;
      TextView iacTvName = rootView.findViewById(id);
      if (iacTvName == null) {
        break missingId;
      }

      id = R.id.iac_tv_pay_state;
      TextView iacTvPayState = rootView.findViewById(id);
      if (iacTvPayState == null) {
        break missingId;
      }

      id = R.id.iac_tv_start_time;
      TextView iacTvStartTime = rootView.findViewById(id);
      if (iacTvStartTime == null) {
        break missingId;
      }

      id = R.id.iac_tv_video_length;
      TextView iacTvVideoLength = rootView.findViewById(id);
      if (iacTvVideoLength == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemAdvertCartBinding((LinearLayout) rootView, iacIvDel, iacTvArea, iacTvEndTime,
          iacTvFl, iacTvMoney, iacTvName, iacTvPayState, iacTvStartTime, iacTvVideoLength);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
