/*
 * Wraps the ac_stay_home layout, whose top view is a NestedScrollView, and exposes its two image
 * views as final fields. Both inflate methods end in bind, which looks up iv_home1 then iv_home2
 * and throws naming the first that is absent, so an instance always holds both views.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcStayHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHome1;

  @NonNull
  public final ImageView ivHome2;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private AcStayHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivHome1,
      @NonNull ImageView ivHome2) {
    this.rootView = rootView;
    this.ivHome1 = ivHome1;
    this.ivHome2 = ivHome2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcStayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcStayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; a true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.ac_stay_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcStayHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On break, id is iv_home1 if the first lookup failed and iv_home2 if only the second did;
    // that value feeds the message below.
    missingId: {
      id = R.id.iv_home1;
      ImageView ivHome1 = rootView.findViewById(id);
      if (ivHome1 == null) {
        break missingId;
      }

      id = R.id.iv_home2;
      ImageView ivHome2 = rootView.findViewById(id);
      if (ivHome2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a NestedScrollView.
      return new AcStayHomeBinding((NestedScrollView) rootView, ivHome1, ivHome2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
