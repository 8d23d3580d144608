/*
 * Wraps the logout layout, exposing its single required TextView alongside the LinearLayout root.
 * Callers get an instance from either inflate overload or from bind on an existing view; bind
 * throws rather than returning a binding if the view is absent.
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

public final class AcLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutOk;

  private AcLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView logoutOk) {
    this.rootView = rootView;
    this.logoutOk = logoutOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching here lets the root get layout params suited to parent; the
    // explicit addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.ac_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLogoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.logout_ok;
      TextView logoutOk = rootView.findViewById(id);
      if (logoutOk == null) {
        break missingId;
      }

      return new AcLogoutBinding((LinearLayout) rootView, logoutOk);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
