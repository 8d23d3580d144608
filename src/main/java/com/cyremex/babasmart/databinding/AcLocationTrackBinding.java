/*
 * Wraps the location-track layout, which holds a map view from the com.amap.api.maps library
 * inside a LinearLayout root. bind finds the map by ID and builds the binding; a missing map ends
 * in an exception naming its resource ID instead of a binding with a null field.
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

public final class AcLocationTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView trackMap;

  private AcLocationTrackBinding(@NonNull LinearLayout rootView, @NonNull MapView trackMap) {
    this.rootView = rootView;
    this.trackMap = trackMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLocationTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLocationTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.ac_location_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLocationTrackBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.track_map;
      MapView trackMap = rootView.findViewById(id);
      if (trackMap == null) {
        break missingId;
      }

      return new AcLocationTrackBinding((LinearLayout) rootView, trackMap);
    }
    // id is track_map here, the only lookup, so reaching this line means the layout lacks that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
