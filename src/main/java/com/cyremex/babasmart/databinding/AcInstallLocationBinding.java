/*
 * Binds the ac_install_location layout, whose LinearLayout root holds a single required ImageView.
 * inflate builds the view tree and passes its root to bind. bind either wraps the image view or
 * throws a NullPointerException carrying that view's resource name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcInstallLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView installIvLocation;

  private AcInstallLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView installIvLocation) {
    this.rootView = rootView;
    this.installIvLocation = installIvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcInstallLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcInstallLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_install_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInstallLocationBinding bind(@NonNull View rootView) {
    // Set before the lookup so the failure path can report it.
    int id;
    missingId: {
      id = R.id.install_iv_location;
      ImageView installIvLocation = (ImageView) rootView.findViewById(id);
      if (installIvLocation == null) {
        break missingId;
      }

      // Reaching here means the lookup succeeded; the root must still be a LinearLayout, or this
      // cast throws.
      return new AcInstallLocationBinding((LinearLayout) rootView, installIvLocation);
    }
    // With a single lookup, id can only be install_iv_location at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
