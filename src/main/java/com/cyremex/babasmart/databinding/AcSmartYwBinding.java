/*
 * Wraps the ac_smart_yw layout in a holder of twenty typed views under a RelativeLayout root: six
 * LinearLayouts, five ImageViews, seven TextViews, one RelativeLayout and one RecyclerView. Both
 * inflate methods create the tree and delegate to bind. bind resolves every ID in field order and
 * stops at the first missing one, throwing NullPointerException with its resource name. On success
 * one constructor call fills every field at once, and the fields are final. Callers reach the
 * views through the public fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSmartYwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * device_ll_top is the only ID here without the helmet_ prefix, and bind treats it as required
   * like the rest.
   */
  @NonNull
  public final LinearLayout deviceLlTop;

  @NonNull
  public final ImageView helmetIvBack;

  @NonNull
  public final ImageView helmetIvHint;

  @NonNull
  public final ImageView helmetIvLamp;

  @NonNull
  public final ImageView helmetIvSet;

  @NonNull
  public final ImageView helmetIvWarn;

  @NonNull
  public final LinearLayout helmetLlBottom;

  @NonNull
  public final LinearLayout helmetLlLamp;

  @NonNull
  public final LinearLayout helmetLlLight;

  @NonNull
  public final RecyclerView helmetRecyclerview;

  /**
   * bind casts the views under helmet_rl_battery and helmet_rl_flow to LinearLayout, but the view
   * under helmet_rl_title to RelativeLayout. Each layout element must match its declared type, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout helmetRlBattery;

  @NonNull
  public final LinearLayout helmetRlFlow;

  @NonNull
  public final RelativeLayout helmetRlTitle;

  @NonNull
  public final TextView helmetTvBattery;

  @NonNull
  public final TextView helmetTvCall;

  @NonNull
  public final TextView helmetTvLineState;

  @NonNull
  public final TextView helmetTvMsg;

  @NonNull
  public final TextView helmetTvShot;

  @NonNull
  public final TextView helmetTvTitle;

  @NonNull
  public final TextView helmetTvVoice;

  /**
   * The constructor is private, so instances come only from bind, after each of the twenty views
   * has been checked for null. The argument order must match the order bind passes them in; many
   * arguments share a type, so a swap would compile and still bind the wrong view.
   */
  private AcSmartYwBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout deviceLlTop,
      @NonNull ImageView helmetIvBack, @NonNull ImageView helmetIvHint,
      @NonNull ImageView helmetIvLamp, @NonNull ImageView helmetIvSet,
      @NonNull ImageView helmetIvWarn, @NonNull LinearLayout helmetLlBottom,
      @NonNull LinearLayout helmetLlLamp, @NonNull LinearLayout helmetLlLight,
      @NonNull RecyclerView helmetRecyclerview, @NonNull LinearLayout helmetRlBattery,
      @NonNull LinearLayout helmetRlFlow, @NonNull RelativeLayout helmetRlTitle,
      @NonNull TextView helmetTvBattery, @NonNull TextView helmetTvCall,
      @NonNull TextView helmetTvLineState, @NonNull TextView helmetTvMsg,
      @NonNull TextView helmetTvShot, @NonNull TextView helmetTvTitle,
      @NonNull TextView helmetTvVoice) {
    this.rootView = rootView;
    this.deviceLlTop = deviceLlTop;
    this.helmetIvBack = helmetIvBack;
    this.helmetIvHint = helmetIvHint;
    this.helmetIvLamp = helmetIvLamp;
    this.helmetIvSet = helmetIvSet;
    this.helmetIvWarn = helmetIvWarn;
    this.helmetLlBottom = helmetLlBottom;
    this.helmetLlLamp = helmetLlLamp;
    this.helmetLlLight = helmetLlLight;
    this.helmetRecyclerview = helmetRecyclerview;
    this.helmetRlBattery = helmetRlBattery;
    this.helmetRlFlow = helmetRlFlow;
    this.helmetRlTitle = helmetRlTitle;
    this.helmetTvBattery = helmetTvBattery;
    this.helmetTvCall = helmetTvCall;
    this.helmetTvLineState = helmetTvLineState;
    this.helmetTvMsg = helmetTvMsg;
    this.helmetTvShot = helmetTvShot;
    this.helmetTvTitle = helmetTvTitle;
    this.helmetTvVoice = helmetTvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static AcSmartYwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSmartYwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout params. The addView below attaches and throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.ac_smart_yw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSmartYwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the field declaration order, and the first null one is reported. For
    // example, if helmet_iv_lamp and helmet_tv_msg are both absent, the message names
    // helmet_iv_lamp and none of the later views is looked up.
    missingId: {
      id = R.id.device_ll_top;
      LinearLayout deviceLlTop = (LinearLayout) rootView.findViewById(id);
      if (deviceLlTop == null) {
        break missingId;
      }

      id = R.id.helmet_iv_back;
      ImageView helmetIvBack = (ImageView) rootView.findViewById(id);
      if (helmetIvBack == null) {
        break missingId;
      }

      id = R.id.helmet_iv_hint;
      ImageView helmetIvHint = (ImageView) rootView.findViewById(id);
      if (helmetIvHint == null) {
        break missingId;
      }

      id = R.id.helmet_iv_lamp;
      ImageView helmetIvLamp = (ImageView) rootView.findViewById(id);
      if (helmetIvLamp == null) {
        break missingId;
      }

      id = R.id.helmet_iv_set;
      ImageView helmetIvSet = (ImageView) rootView.findViewById(id);
      if (helmetIvSet == null) {
        break missingId;
      }

      id = R.id.helmet_iv_warn;
      ImageView helmetIvWarn = (ImageView) rootView.findViewById(id);
      if (helmetIvWarn == null) {
        break missingId;
      }

      id = R.id.helmet_ll_bottom;
      LinearLayout helmetLlBottom = (LinearLayout) rootView.findViewById(id);
      if (helmetLlBottom == null) {
        break missingId;
      }

      id = R.id.helmet_ll_lamp;
      LinearLayout helmetLlLamp = (LinearLayout) rootView.findViewById(id);
      if (helmetLlLamp == null) {
        break missingId;
      }

      id = R.id.helmet_ll_light;
      LinearLayout helmetLlLight = (LinearLayout) rootView.findViewById(id);
      if (helmetLlLight == null) {
        break missingId;
      }

      // findViewById searches rootView and all of its descendants, so a view nested inside any
      // container of this layout is still found from the root.
      id = R.id.helmet_recyclerview;
      RecyclerView helmetRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (helmetRecyclerview == null) {
        break missingId;
      }

      id = R.id.helmet_rl_battery;
      LinearLayout helmetRlBattery = (LinearLayout) rootView.findViewById(id);
      if (helmetRlBattery == null) {
        break missingId;
      }

      id = R.id.helmet_rl_flow;
      LinearLayout helmetRlFlow = (LinearLayout) rootView.findViewById(id);
      if (helmetRlFlow == null) {
        break missingId;
      }

      id = R.id.helmet_rl_title;
      RelativeLayout helmetRlTitle = (RelativeLayout) rootView.findViewById(id);
      if (helmetRlTitle == null) {
        break missingId;
      }

      id = R.id.helmet_tv_battery;
      TextView helmetTvBattery = (TextView) rootView.findViewById(id);
      if (helmetTvBattery == null) {
        break missingId;
      }

      id = R.id.helmet_tv_call;
      TextView helmetTvCall = (TextView) rootView.findViewById(id);
      if (helmetTvCall == null) {
        break missingId;
      }

      id = R.id.helmet_tv_line_state;
      TextView helmetTvLineState = (TextView) rootView.findViewById(id);
      if (helmetTvLineState == null) {
        break missingId;
      }

      id = R.id.helmet_tv_msg;
      TextView helmetTvMsg = (TextView) rootView.findViewById(id);
      if (helmetTvMsg == null) {
        break missingId;
      }

      id = R.id.helmet_tv_shot;
      TextView helmetTvShot = (TextView) rootView.findViewById(id);
      if (helmetTvShot == null) {
        break missingId;
      }

      id = R.id.helmet_tv_title;
      TextView helmetTvTitle = (TextView) rootView.findViewById(id);
      if (helmetTvTitle == null) {
        break missingId;
      }

      id = R.id.helmet_tv_voice;
      TextView helmetTvVoice = (TextView) rootView.findViewById(id);
      if (helmetTvVoice == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout, or this line throws
      // ClassCastException after every child lookup has succeeded.
      return new AcSmartYwBinding((RelativeLayout) rootView, deviceLlTop, helmetIvBack,
          helmetIvHint, helmetIvLamp, helmetIvSet, helmetIvWarn, helmetLlBottom, helmetLlLamp,
          helmetLlLight, helmetRecyclerview, helmetRlBattery, helmetRlFlow, helmetRlTitle,
          helmetTvBattery, helmetTvCall, helmetTvLineState, helmetTvMsg, helmetTvShot,
          helmetTvTitle, helmetTvVoice);
    }
    // id holds the failing lookup's ID, and getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
