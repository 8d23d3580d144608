/*
 * Gives typed access to the single AMap MapView in the ac_see_location layout under its
 * LinearLayout root. Inflation goes through bind. bind looks up the map by id and either returns
 * the binding or throws an exception naming that id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.cyremex.babasmart.R;

public final class AcSeeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView seeLMap;

  private AcSeeLocationBinding(@NonNull LinearLayout rootView, @NonNull MapView seeLMap) {
    this.rootView = rootView;
    this.seeLMap = seeLMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSeeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSeeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than in the inflater, and only when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_see_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSeeLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child. If it is absent, bind throws.
      id = R.id.seeL_map;
      MapView seeLMap = rootView.findViewById(id);
      if (seeLMap == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AcSeeLocationBinding((LinearLayout) rootView, seeLMap);
    }
    // Resolves the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
