/*
 * Binds the activity_base_layout layout, whose root is a LinearLayoutCompat containing a
 * LinearLayout with id base_ll_content. inflate passes the inflated root to bind. bind returns a
 * binding only when that inner layout is found; otherwise it throws a NullPointerException naming
 * the id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Inner LinearLayout found under the root by base_ll_content; it is a separate object from
   * rootView.
   */
  @NonNull
  public final LinearLayout baseLlContent;

  private ActivityBaseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout baseLlContent) {
    this.rootView = rootView;
    this.baseLlContent = baseLlContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while keeping the layout's root as the returned view.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.base_ll_content;
      LinearLayout baseLlContent = rootView.findViewById(id);
      if (baseLlContent == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityBaseLayoutBinding((LinearLayoutCompat) rootView, baseLlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
