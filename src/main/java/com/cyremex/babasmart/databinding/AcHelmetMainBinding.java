/*
 * Wraps the view tree of the ac_helmet_main layout in one object that holds a typed, final
 * reference to each looked-up child, so callers reach the helmet screen's widgets without calling
 * findViewById themselves. An instance comes from one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or from calling bind directly on a tree that already exists.
 * bind looks up all seventeen child views in a fixed order. It either builds the object or throws
 * a NullPointerException that names the first id it could not find.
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

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the one
 * view tree that was passed to bind.
 */
public final class AcHelmetMainBinding implements ViewBinding {
  /**
   * The layout's root, typed as RelativeLayout because bind casts the supplied view to that class;
   * getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView helmetIvBack;

  @NonNull
  public final ImageView helmetIvHint;

  @NonNull
  public final ImageView helmetIvLamp;

  @NonNull
  public final ImageView helmetIvSet;

  @NonNull
  public final LinearLayout helmetLlBottom;

  @NonNull
  public final LinearLayout helmetLlLamp;

  @NonNull
  public final RecyclerView helmetRecyclerview;

  /**
   * The field type, not the id, decides the cast in bind: the view under helmet_rl_battery must be
   * a LinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout helmetRlBattery;

  /**
   * As with helmetRlBattery, bind casts helmet_rl_flow to LinearLayout, so the layout must declare
   * a LinearLayout there.
   */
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AcHelmetMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView helmetIvBack,
      @NonNull ImageView helmetIvHint, @NonNull ImageView helmetIvLamp,
      @NonNull ImageView helmetIvSet, @NonNull LinearLayout helmetLlBottom,
      @NonNull LinearLayout helmetLlLamp, @NonNull RecyclerView helmetRecyclerview,
      @NonNull LinearLayout helmetRlBattery, @NonNull LinearLayout helmetRlFlow,
      @NonNull RelativeLayout helmetRlTitle, @NonNull TextView helmetTvBattery,
      @NonNull TextView helmetTvCall, @NonNull TextView helmetTvLineState,
      @NonNull TextView helmetTvMsg, @NonNull TextView helmetTvShot, @NonNull TextView helmetTvTitle,
      @NonNull TextView helmetTvVoice) {
    this.rootView = rootView;
    this.helmetIvBack = helmetIvBack;
    this.helmetIvHint = helmetIvHint;
    this.helmetIvLamp = helmetIvLamp;
    this.helmetIvSet = helmetIvSet;
    this.helmetLlBottom = helmetLlBottom;
    this.helmetLlLamp = helmetLlLamp;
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

  @NonNull
  public static AcHelmetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHelmetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.ac_helmet_main, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHelmetMainBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any missing view breaks past the return and jumps to the exception below. The
    // block ends in a return, so it is never left by falling off its end.
    missingId: {
      id = R.id.helmet_iv_back;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // a view with this id has a different class than the field expects.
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

      // The root cast needs a RelativeLayout: calling bind on a view of another class throws
      // ClassCastException here, even when every child was found.
      return new AcHelmetMainBinding((RelativeLayout) rootView, helmetIvBack, helmetIvHint,
          helmetIvLamp, helmetIvSet, helmetLlBottom, helmetLlLamp, helmetRecyclerview,
          helmetRlBattery, helmetRlFlow, helmetRlTitle, helmetTvBattery, helmetTvCall,
          helmetTvLineState, helmetTvMsg, helmetTvShot, helmetTvTitle, helmetTvVoice);
    }
    // Reached only through break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing helmet_tv_msg is reported by name and not as an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
