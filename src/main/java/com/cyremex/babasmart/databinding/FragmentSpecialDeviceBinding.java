/*
 * Binds the fragment_special_device layout, whose LinearLayout root holds a RecyclerView and a
 * SmartRefreshLayout reached through two public final fields. inflate creates the views and hands
 * the root to bind. bind performs the two lookups in order and constructs the holder only when
 * both succeed. A missing view raises a NullPointerException whose message names its resource, and
 * a root that is not a LinearLayout raises ClassCastException at the constructor call.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpecialDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView specialDRecyclerview;

  @NonNull
  public final SmartRefreshLayout specialDSmartRefreshLayout;

  private FragmentSpecialDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView specialDRecyclerview,
      @NonNull SmartRefreshLayout specialDSmartRefreshLayout) {
    this.rootView = rootView;
    this.specialDRecyclerview = specialDRecyclerview;
    this.specialDSmartRefreshLayout = specialDSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only informs the layout params. Attaching happens through addView
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_special_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialDeviceBinding bind(@NonNull View rootView) {
    int id;
    // There are two ways out: the return inside the block on success, or a break that lands on the
    // throw with id set to the missing view.
    missingId: {
      id = R.id.specialD_recyclerview;
      RecyclerView specialDRecyclerview = rootView.findViewById(R.id.specialD_recyclerview);
      if (specialDRecyclerview == null) {
        break missingId;
      }

      id = R.id.specialD_SmartRefreshLayout;
      SmartRefreshLayout specialDSmartRefreshLayout = rootView.findViewById(R.id.specialD_SmartRefreshLayout);
      if (specialDSmartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSpecialDeviceBinding((LinearLayout) rootView, specialDRecyclerview,
          specialDSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
