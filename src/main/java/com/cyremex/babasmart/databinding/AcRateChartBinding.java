/*
 * Wraps the view tree inflated from R.layout.ac_rate_chart: a LinearLayout root with three
 * ImageViews, a SuitLines chart view from com.cyremex.babasmart.view.chart, and five TextViews.
 * inflate builds the tree and delegates to bind, which resolves the nine views in a fixed order
 * and constructs the binding only once every lookup has succeeded. A missing view ends bind with a
 * NullPointerException that names the resource. A layout edit that drops or renames an ID
 * therefore fails at bind time rather than at a later field access.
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
import com.cyremex.babasmart.view.chart.SuitLines;

public final class AcRateChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBtnAfter;

  @NonNull
  public final ImageView btnBtnBefore;

  @NonNull
  public final ImageView rateIvBack;

  @NonNull
  public final SuitLines rateSuitLines;

  @NonNull
  public final TextView rateTvAverage;

  @NonNull
  public final TextView rateTvDate;

  @NonNull
  public final TextView rateTvHigh;

  @NonNull
  public final TextView rateTvLow;

  @NonNull
  public final TextView rateTvTitle;

  /**
   * The constructor takes the nine views in the same order that bind looks them up. It is private
   * so that only bind creates instances.
   */
  private AcRateChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBtnAfter,
      @NonNull ImageView btnBtnBefore, @NonNull ImageView rateIvBack,
      @NonNull SuitLines rateSuitLines, @NonNull TextView rateTvAverage,
      @NonNull TextView rateTvDate, @NonNull TextView rateTvHigh, @NonNull TextView rateTvLow,
      @NonNull TextView rateTvTitle) {
    this.rootView = rootView;
    this.btnBtnAfter = btnBtnAfter;
    this.btnBtnBefore = btnBtnBefore;
    this.rateIvBack = rateIvBack;
    this.rateSuitLines = rateSuitLines;
    this.rateTvAverage = rateTvAverage;
    this.rateTvDate = rateTvDate;
    this.rateTvHigh = rateTvHigh;
    this.rateTvLow = rateTvLow;
    this.rateTvTitle = rateTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRateChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRateChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root for bind instead of
    // the parent. A true attachToParent then adds the root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.ac_rate_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRateChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine checks run in sequence. With rate_suit_lines absent, the three ImageViews are
    // found, id becomes R.id.rate_suit_lines, the break skips the five TextView lookups, and the
    // message reports that name.
    missingId: {
      id = R.id.btn_btn_after;
      ImageView btnBtnAfter = rootView.findViewById(id);
      if (btnBtnAfter == null) {
        break missingId;
      }

      id = R.id.btn_btn_before;
      ImageView btnBtnBefore = rootView.findViewById(id);
      if (btnBtnBefore == null) {
        break missingId;
      }

      id = R.id.rate_iv_back;
      ImageView rateIvBack = rootView.findViewById(id);
      if (rateIvBack == null) {
        break missingId;
      }

      id = R.id.rate_suit_lines;
      // The result is assigned to a SuitLines variable, so a view of another class under this ID
      // throws ClassCastException here.
      SuitLines rateSuitLines = rootView.findViewById(id);
      if (rateSuitLines == null) {
        break missingId;
      }

      id = R.id.rate_tv_average;
      TextView rateTvAverage = rootView.findViewById(id);
      if (rateTvAverage == null) {
        break missingId;
      }

      id = R.id.rate_tv_date;
      TextView rateTvDate = rootView.findViewById(id);
      if (rateTvDate == null) {
        break missingId;
      }

      id = R.id.rate_tv_high;
      TextView rateTvHigh = rootView.findViewById(id);
      if (rateTvHigh == null) {
        break missingId;
      }

      id = R.id.rate_tv_low;
      TextView rateTvLow = rootView.findViewById(id);
      if (rateTvLow == null) {
        break missingId;
      }

      id = R.id.rate_tv_title;
      TextView rateTvTitle = rootView.findViewById(id);
      if (rateTvTitle == null) {
        break missingId;
      }

      return new AcRateChartBinding((LinearLayout) rootView, btnBtnAfter, btnBtnBefore, rateIvBack,
          rateSuitLines, rateTvAverage, rateTvDate, rateTvHigh, rateTvLow, rateTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
