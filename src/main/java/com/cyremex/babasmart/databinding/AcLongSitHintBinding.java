/*
 * Gives typed access to the ten views of the long-sit hint layout: two switch buttons from the
 * shared view package, an image, a content container, three row layouts and three text views.
 * inflate creates the root and bind finds every view by ID in the order listed, returning a
 * binding only when none is missing. The first missing ID stops the lookups and is reported in the
 * exception, so callers never receive a partly filled binding.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.common.view.SwitchButton;

public final class AcLongSitHintBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this field is the same view that was passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton longSBtnDisturb;

  @NonNull
  public final SwitchButton longSBtnSwitch;

  @NonNull
  public final ImageView longSIvHintTime;

  @NonNull
  public final LinearLayout longSLlContent;

  @NonNull
  public final RelativeLayout longSRlEndTime;

  @NonNull
  public final RelativeLayout longSRlHintTime;

  @NonNull
  public final RelativeLayout longSRlStartTime;

  @NonNull
  public final TextView longSTvEndTime;

  @NonNull
  public final TextView longSTvHintTime;

  @NonNull
  public final TextView longSTvStartTime;

  /**
   * The ten views besides the root arrive in alphabetical field order; bind passes them in the
   * same order, and the two SwitchButtons, or any two of the RelativeLayouts or TextViews, could
   * be swapped without a compile error.
   */
  private AcLongSitHintBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton longSBtnDisturb, @NonNull SwitchButton longSBtnSwitch,
      @NonNull ImageView longSIvHintTime, @NonNull LinearLayout longSLlContent,
      @NonNull RelativeLayout longSRlEndTime, @NonNull RelativeLayout longSRlHintTime,
      @NonNull RelativeLayout longSRlStartTime, @NonNull TextView longSTvEndTime,
      @NonNull TextView longSTvHintTime, @NonNull TextView longSTvStartTime) {
    this.rootView = rootView;
    this.longSBtnDisturb = longSBtnDisturb;
    this.longSBtnSwitch = longSBtnSwitch;
    this.longSIvHintTime = longSIvHintTime;
    this.longSLlContent = longSLlContent;
    this.longSRlEndTime = longSRlEndTime;
    this.longSRlHintTime = longSRlHintTime;
    this.longSRlStartTime = longSRlStartTime;
    this.longSTvEndTime = longSTvEndTime;
    this.longSTvHintTime = longSTvHintTime;
    this.longSTvStartTime = longSTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLongSitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLongSitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_long_sit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLongSitHintBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before calling findViewById, so a break leaves id pointing at the
    // view just not found.
    missingId: {
      id = R.id.longS_btn_disturb;
      SwitchButton longSBtnDisturb = rootView.findViewById(id);
      if (longSBtnDisturb == null) {
        break missingId;
      }

      id = R.id.longS_btn_switch;
      SwitchButton longSBtnSwitch = rootView.findViewById(id);
      if (longSBtnSwitch == null) {
        break missingId;
      }

      id = R.id.longS_iv_hint_time;
      ImageView longSIvHintTime = rootView.findViewById(id);
      if (longSIvHintTime == null) {
        break missingId;
      }

      id = R.id.longS_ll_content;
      LinearLayout longSLlContent = rootView.findViewById(id);
      if (longSLlContent == null) {
        break missingId;
      }

      id = R.id.longS_rl_end_time;
      RelativeLayout longSRlEndTime = rootView.findViewById(id);
      if (longSRlEndTime == null) {
        break missingId;
      }

      id = R.id.longS_rl_hint_time;
      RelativeLayout longSRlHintTime = rootView.findViewById(id);
      if (longSRlHintTime == null) {
        break missingId;
      }

      id = R.id.longS_rl_start_time;
      RelativeLayout longSRlStartTime = rootView.findViewById(id);
      if (longSRlStartTime == null) {
        break missingId;
      }

      id = R.id.longS_tv_end_time;
      TextView longSTvEndTime = rootView.findViewById(id);
      if (longSTvEndTime == null) {
        break missingId;
      }

      id = R.id.longS_tv_hint_time;
      TextView longSTvHintTime = rootView.findViewById(id);
      if (longSTvHintTime == null) {
        break missingId;
      }

      id = R.id.longS_tv_start_time;
      TextView longSTvStartTime = rootView.findViewById(id);
      if (longSTvStartTime == null) {
        break missingId;
      }

      // All ten lookups passed, so every argument here is non-null; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new AcLongSitHintBinding((LinearLayout) rootView, longSBtnDisturb, longSBtnSwitch,
          longSIvHintTime, longSLlContent, longSRlEndTime, longSRlHintTime, longSRlStartTime,
          longSTvEndTime, longSTvHintTime, longSTvStartTime);
    }
    // Example: if longS_rl_hint_time is absent, the lookups of longS_rl_start_time and the three
    // text views never run, and only longS_rl_hint_time is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
