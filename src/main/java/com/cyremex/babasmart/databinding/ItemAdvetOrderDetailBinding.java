/*
 * Binds the item_advet_order_detail layout with a LinearLayout root, holding ten TextViews as
 * final fields. inflate creates the view tree, optionally attaches it to a parent and hands it to
 * bind. bind resolves the ten children by ID in a fixed order, stops at the first one missing and
 * throws a NullPointerException naming it, so callers can read every field of a returned binding
 * without null checks.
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

public final class ItemAdvetOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iadTvArea;

  @NonNull
  public final TextView iadTvCheckState;

  @NonNull
  public final TextView iadTvEndTime;

  @NonNull
  public final TextView iadTvFl;

  @NonNull
  public final TextView iadTvMoney;

  @NonNull
  public final TextView iadTvName;

  @NonNull
  public final TextView iadTvPayState;

  @NonNull
  public final TextView iadTvStartTime;

  @NonNull
  public final TextView iadTvVideoLength;

  @NonNull
  public final TextView iadTvVideoUrl;

  /**
   * Private, so instances come only from bind once all ten lookups have succeeded.
   */
  private ItemAdvetOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView iadTvArea,
      @NonNull TextView iadTvCheckState, @NonNull TextView iadTvEndTime, @NonNull TextView iadTvFl,
      @NonNull TextView iadTvMoney, @NonNull TextView iadTvName, @NonNull TextView iadTvPayState,
      @NonNull TextView iadTvStartTime, @NonNull TextView iadTvVideoLength,
      @NonNull TextView iadTvVideoUrl) {
    this.rootView = rootView;
    this.iadTvArea = iadTvArea;
    this.iadTvCheckState = iadTvCheckState;
    this.iadTvEndTime = iadTvEndTime;
    this.iadTvFl = iadTvFl;
    this.iadTvMoney = iadTvMoney;
    this.iadTvName = iadTvName;
    this.iadTvPayState = iadTvPayState;
    this.iadTvStartTime = iadTvStartTime;
    this.iadTvVideoLength = iadTvVideoLength;
    this.iadTvVideoUrl = iadTvVideoUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvetOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvetOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens in the addView below,
    // which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_advet_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvetOrderDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      // Example of the order: if the first four views exist but iad_tv_money does not, the break
      // leaves id at R.id.iad_tv_money and the five later lookups are skipped.
      id = R.id.iad_tv_area;
      TextView iadTvArea = rootView.findViewById(id);
      if (iadTvArea == null) {
        break missingId;
      }

      id = R.id.iad_tv_check_state;
      TextView iadTvCheckState = rootView.findViewById(id);
      if (iadTvCheckState == null) {
        break missingId;
      }

      id = R.id.iad_tv_end_time;
      TextView iadTvEndTime = rootView.findViewById(id);
      if (iadTvEndTime == null) {
        break missingId;
      }

      id = R.id.iad_tv_fl;
      TextView iadTvFl = rootView.findViewById(id);
      if (iadTvFl == null) {
        break missingId;
      }

      id = R.id.iad_tv_money;
      TextView iadTvMoney = rootView.findViewById(id);
      if (iadTvMoney == null) {
        break missingId;
      }

      id = R.id.iad_tv_name;
      TextView iadTvName = rootView.findViewById(id);
      if (iadTvName == null) {
        break missingId;
      }

      id = R.id.iad_tv_pay_state;
      TextView iadTvPayState = rootView.findViewById(id);
      if (iadTvPayState == null) {
        break missingId;
      }

      id = R.id.iad_tv_start_time;
      TextView iadTvStartTime = rootView.findViewById(id);
      if (iadTvStartTime == null) {
        break missingId;
      }

      id = R.id.iad_tv_video_length;
      TextView iadTvVideoLength = rootView.findViewById(id);
      if (iadTvVideoLength == null) {
        break missingId;
      }

      // This is the tenth and last lookup; only when it succeeds does the constructor run.
      id = R.id.iad_tv_video_url;
      TextView iadTvVideoUrl = rootView.findViewById(id);
      if (iadTvVideoUrl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemAdvetOrderDetailBinding((LinearLayout) rootView, iadTvArea, iadTvCheckState,
          iadTvEndTime, iadTvFl, iadTvMoney, iadTvName, iadTvPayState, iadTvStartTime,
          iadTvVideoLength, iadTvVideoUrl);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
