/*
 * Wraps the ac_smart_switch layout in a holder of five TextViews under a ConstraintLayout root.
 * The two inflate methods create the view tree and pass it to bind, which looks up the views in a
 * fixed order. bind builds the holder in one constructor call, so all fields are set together and
 * stay final. A missing ID stops the lookups and raises NullPointerException naming that ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSmartSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view under ss_iv_stop to TextView, so that layout element must be a TextView or
   * a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final TextView ssIvStop;

  @NonNull
  public final TextView ssTvClose;

  @NonNull
  public final TextView ssTvFwd;

  @NonNull
  public final TextView ssTvOpen;

  @NonNull
  public final TextView ssTvRev;

  private AcSmartSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ssIvStop,
      @NonNull TextView ssTvClose, @NonNull TextView ssTvFwd, @NonNull TextView ssTvOpen,
      @NonNull TextView ssTvRev) {
    this.rootView = rootView;
    this.ssIvStop = ssIvStop;
    this.ssTvClose = ssTvClose;
    this.ssTvFwd = ssTvFwd;
    this.ssTvOpen = ssTvOpen;
    this.ssTvRev = ssTvRev;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static AcSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching. Attaching is left to the addView below,
    // which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.ac_smart_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSmartSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order stop, close, fwd, open, rev, and the first null one is
    // reported. For example, if ss_tv_fwd and ss_tv_rev are both missing, the message names
    // ss_tv_fwd and ss_tv_open is never looked up.
    missingId: {
      id = R.id.ss_iv_stop;
      TextView ssIvStop = (TextView) rootView.findViewById(id);
      if (ssIvStop == null) {
        break missingId;
      }

      id = R.id.ss_tv_close;
      TextView ssTvClose = (TextView) rootView.findViewById(id);
      if (ssTvClose == null) {
        break missingId;
      }

      id = R.id.ss_tv_fwd;
      TextView ssTvFwd = (TextView) rootView.findViewById(id);
      if (ssTvFwd == null) {
        break missingId;
      }

      id = R.id.ss_tv_open;
      TextView ssTvOpen = (TextView) rootView.findViewById(id);
      if (ssTvOpen == null) {
        break missingId;
      }

      id = R.id.ss_tv_rev;
      TextView ssTvRev = (TextView) rootView.findViewById(id);
      if (ssTvRev == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new AcSmartSwitchBinding((ConstraintLayout) rootView, ssIvStop, ssTvClose, ssTvFwd,
          ssTvOpen, ssTvRev);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
