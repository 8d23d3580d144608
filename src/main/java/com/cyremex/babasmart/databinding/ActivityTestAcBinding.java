/*
 * Binds R.layout.activity_test_ac to its root and a single MapView from the imported
 * com.amap.api.maps package. inflate builds the tree and calls bind. bind finds the map by id and
 * either constructs the binding or throws, naming the missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.cyremex.babasmart.R;

public final class ActivityTestAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only a reference is held; nothing here drives the map's own lifecycle methods.
   */
  @NonNull
  public final MapView myMap;

  private ActivityTestAcBinding(@NonNull LinearLayoutCompat rootView, @NonNull MapView myMap) {
    this.rootView = rootView;
    this.myMap = myMap;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestAcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.my_map;
      // The view with id my_map must be a MapView; if it is another type, this assignment throws
      // ClassCastException.
      MapView myMap = rootView.findViewById(id);
      if (myMap == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayoutCompat, or the cast throws
      // ClassCastException.
      return new ActivityTestAcBinding((LinearLayoutCompat) rootView, myMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
