/*
 * Binds the band screen layout R.layout.activity_smart_band to typed references: six image views,
 * a DonutProgress ring, four row containers, an unbind button and eleven text views. Either
 * inflate method builds the tree and calls bind. bind resolves all twenty-two children by id in a
 * fixed order and only then calls the private constructor. A missing child stops binding with an
 * exception that names it, so a caller never holds a binding with null fields. Instances keep no
 * state other than these final references into one tree.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Every field refers to a view inside the tree whose root is a LinearLayout, and each is set once
 * by the constructor.
 */
public final class ActivitySmartBandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bandIvB;

  @NonNull
  public final ImageView bandIvBack;

  @NonNull
  public final ImageView bandIvConnectState;

  @NonNull
  public final ImageView bandIvH;

  @NonNull
  public final ImageView bandIvS;

  @NonNull
  public final ImageView bandIvSet;

  /**
   * Type comes from the imported circleprogress library. findViewById infers the target type from
   * this declaration, so the view with id band_progress must be a DonutProgress or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final DonutProgress bandProgress;

  @NonNull
  public final RelativeLayout bandRlBlood;

  @NonNull
  public final RelativeLayout bandRlProgress;

  @NonNull
  public final RelativeLayout bandRlRate;

  @NonNull
  public final RelativeLayout bandRlSleep;

  @NonNull
  public final Button bandSBtnUnbind;

  @NonNull
  public final TextView bandTvCurrentStep;

  @NonNull
  public final TextView bandTvDistance;

  @NonNull
  public final TextView bandTvHotCal;

  @NonNull
  public final TextView bandTvTargetStep;

  @NonNull
  public final TextView bandTvTitle;

  /**
   * This field and the four after it carry the bang prefix of their ids, so search for bang_tv
   * rather than band_tv when tracing them in the layout.
   */
  @NonNull
  public final TextView bangTvBloodPressure;

  @NonNull
  public final TextView bangTvBloodPressureDate;

  @NonNull
  public final TextView bangTvHeartRate;

  @NonNull
  public final TextView bangTvHeartRateDate;

  @NonNull
  public final TextView bangTvSleepTime;

  /**
   * Private, so instances are created only by bind after all twenty-two lookups have returned
   * non-null views.
   */
  private ActivitySmartBandBinding(@NonNull LinearLayout rootView, @NonNull ImageView bandIvB,
      @NonNull ImageView bandIvBack, @NonNull ImageView bandIvConnectState,
      @NonNull ImageView bandIvH, @NonNull ImageView bandIvS, @NonNull ImageView bandIvSet,
      @NonNull DonutProgress bandProgress, @NonNull RelativeLayout bandRlBlood,
      @NonNull RelativeLayout bandRlProgress, @NonNull RelativeLayout bandRlRate,
      @NonNull RelativeLayout bandRlSleep, @NonNull Button bandSBtnUnbind,
      @NonNull TextView bandTvCurrentStep, @NonNull TextView bandTvDistance,
      @NonNull TextView bandTvHotCal, @NonNull TextView bandTvTargetStep,
      @NonNull TextView bandTvTitle, @NonNull TextView bangTvBloodPressure,
      @NonNull TextView bangTvBloodPressureDate, @NonNull TextView bangTvHeartRate,
      @NonNull TextView bangTvHeartRateDate, @NonNull TextView bangTvSleepTime) {
    this.rootView = rootView;
    this.bandIvB = bandIvB;
    this.bandIvBack = bandIvBack;
    this.bandIvConnectState = bandIvConnectState;
    this.bandIvH = bandIvH;
    this.bandIvS = bandIvS;
    this.bandIvSet = bandIvSet;
    this.bandProgress = bandProgress;
    this.bandRlBlood = bandRlBlood;
    this.bandRlProgress = bandRlProgress;
    this.bandRlRate = bandRlRate;
    this.bandRlSleep = bandRlSleep;
    this.bandSBtnUnbind = bandSBtnUnbind;
    this.bandTvCurrentStep = bandTvCurrentStep;
    this.bandTvDistance = bandTvDistance;
    this.bandTvHotCal = bandTvHotCal;
    this.bandTvTargetStep = bandTvTargetStep;
    this.bandTvTitle = bandTvTitle;
    this.bangTvBloodPressure = bangTvBloodPressure;
    this.bangTvBloodPressureDate = bangTvBloodPressureDate;
    this.bangTvHeartRate = bangTvHeartRate;
    this.bangTvHeartRateDate = bangTvHeartRateDate;
    this.bangTvSleepTime = bangTvSleepTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smart_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartBandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.band_iv_b;
      ImageView bandIvB = rootView.findViewById(id);
      if (bandIvB == null) {
        break missingId;
      }

      id = R.id.band_iv_back;
      ImageView bandIvBack = rootView.findViewById(id);
      if (bandIvBack == null) {
        break missingId;
      }

      id = R.id.band_iv_connect_state;
      ImageView bandIvConnectState = rootView.findViewById(id);
      if (bandIvConnectState == null) {
        break missingId;
      }

      id = R.id.band_iv_h;
      ImageView bandIvH = rootView.findViewById(id);
      if (bandIvH == null) {
        break missingId;
      }

      id = R.id.band_iv_s;
      ImageView bandIvS = rootView.findViewById(id);
      if (bandIvS == null) {
        break missingId;
      }

      id = R.id.band_iv_set;
      ImageView bandIvSet = rootView.findViewById(id);
      if (bandIvSet == null) {
        break missingId;
      }

      id = R.id.band_progress;
      DonutProgress bandProgress = rootView.findViewById(id);
      if (bandProgress == null) {
        break missingId;
      }

      id = R.id.band_rl_blood;
      RelativeLayout bandRlBlood = rootView.findViewById(id);
      if (bandRlBlood == null) {
        break missingId;
      }

      id = R.id.band_rl_progress;
      RelativeLayout bandRlProgress = rootView.findViewById(id);
      if (bandRlProgress == null) {
        break missingId;
      }

      id = R.id.band_rl_rate;
      RelativeLayout bandRlRate = rootView.findViewById(id);
      if (bandRlRate == null) {
        break missingId;
      }

      id = R.id.band_rl_sleep;
      RelativeLayout bandRlSleep = rootView.findViewById(id);
      if (bandRlSleep == null) {
        break missingId;
      }

      // The field name bandSBtnUnbind follows this id's mixed-case bandS prefix. Renaming the id
      // in the layout removes R.id.bandS_btn_unbind, and this line then fails to compile.
      id = R.id.bandS_btn_unbind;
      Button bandSBtnUnbind = rootView.findViewById(id);
      if (bandSBtnUnbind == null) {
        break missingId;
      }

      id = R.id.band_tv_current_step;
      TextView bandTvCurrentStep = rootView.findViewById(id);
      if (bandTvCurrentStep == null) {
        break missingId;
      }

      id = R.id.band_tv_distance;
      TextView bandTvDistance = rootView.findViewById(id);
      if (bandTvDistance == null) {
        break missingId;
      }

      id = R.id.band_tv_hot_cal;
      TextView bandTvHotCal = rootView.findViewById(id);
      if (bandTvHotCal == null) {
        break missingId;
      }

      id = R.id.band_tv_target_step;
      TextView bandTvTargetStep = rootView.findViewById(id);
      if (bandTvTargetStep == null) {
        break missingId;
      }

      id = R.id.band_tv_title;
      TextView bandTvTitle = rootView.findViewById(id);
      if (bandTvTitle == null) {
        break missingId;
      }

      id = R.id.bang_tv_blood_pressure;
      TextView bangTvBloodPressure = rootView.findViewById(id);
      if (bangTvBloodPressure == null) {
        break missingId;
      }

      id = R.id.bang_tv_blood_pressure_date;
      TextView bangTvBloodPressureDate = rootView.findViewById(id);
      if (bangTvBloodPressureDate == null) {
        break missingId;
      }

      id = R.id.bang_tv_heart_rate;
      TextView bangTvHeartRate = rootView.findViewById(id);
      if (bangTvHeartRate == null) {
        break missingId;
      }

      id = R.id.bang_tv_heart_rate_date;
      TextView bangTvHeartRateDate = rootView.findViewById(id);
      if (bangTvHeartRateDate == null) {
        break missingId;
      }

      id = R.id.bang_tv_sleep_time;
      TextView bangTvSleepTime = rootView.findViewById(id);
      if (bangTvSleepTime == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySmartBandBinding((LinearLayout) rootView, bandIvB, bandIvBack,
          bandIvConnectState, bandIvH, bandIvS, bandIvSet, bandProgress, bandRlBlood, bandRlProgress,
          bandRlRate, bandRlSleep, bandSBtnUnbind, bandTvCurrentStep, bandTvDistance, bandTvHotCal,
          bandTvTargetStep, bandTvTitle, bangTvBloodPressure, bangTvBloodPressureDate,
          bangTvHeartRate, bangTvHeartRateDate, bangTvSleepTime);
    }
    // Converts the failing id to its package:type/entry resource name for the message. The
    // exception ends binding without returning a partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
