/*
 * Binds R.layout.activity_splash, whose only bound view is the root itself. inflate builds the
 * tree and bind wraps it without searching for any children.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout splashView;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout splashView) {
    this.rootView = rootView;
    this.splashView = splashView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there is no lookup that would otherwise fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashView and rootView end up as the same LinearLayout object, so changes through either
    // field affect the same view.
    LinearLayout splashView = (LinearLayout) rootView;

    return new ActivitySplashBinding((LinearLayout) rootView, splashView);
  }
}
