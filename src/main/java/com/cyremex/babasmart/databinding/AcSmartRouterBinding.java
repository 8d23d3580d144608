/*
 * Gives typed access to the ac_smart_router layout: one inflate overload forwards to the other,
 * which inflates the resource, optionally adds it to a parent and hands the root to bind. bind
 * resolves the thumbnail ImageView and the signal TextView by ID and builds the binding only when
 * both exist.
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

public final class AcSmartRouterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smartROIvThumb;

  @NonNull
  public final TextView smartROTvSignal;

  private AcSmartRouterBinding(@NonNull LinearLayout rootView, @NonNull ImageView smartROIvThumb,
      @NonNull TextView smartROTvSignal) {
    this.rootView = rootView;
    this.smartROIvThumb = smartROIvThumb;
    this.smartROTvSignal = smartROTvSignal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSmartRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSmartRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a parent, when passed, only supplies layout parameters,
    // and the attach step below is done by hand.
    View root = inflater.inflate(R.layout.ac_smart_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSmartRouterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.smartRO_iv_thumb;
      ImageView smartROIvThumb = rootView.findViewById(id);
      // A break skips the constructor and lands on the throw with id still naming this lookup.
      if (smartROIvThumb == null) {
        break missingId;
      }

      id = R.id.smartRO_tv_signal;
      TextView smartROTvSignal = rootView.findViewById(id);
      if (smartROTvSignal == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new AcSmartRouterBinding((LinearLayout) rootView, smartROIvThumb, smartROTvSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
