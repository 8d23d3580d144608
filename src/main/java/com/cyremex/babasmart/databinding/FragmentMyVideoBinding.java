/*
 * Wraps the fragment_my_video layout as typed view references: inflate builds the view tree, and
 * bind checks that its one RecyclerView exists and keeps it with the LinearLayout root. A missing
 * view fails at bind time with a NullPointerException naming the resource, rather than later when
 * the field is first used.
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

public final class FragmentMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myVideoRecyclerview;

  private FragmentMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myVideoRecyclerview) {
    this.rootView = rootView;
    this.myVideoRecyclerview = myVideoRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply layout params. The view is
    // added by hand below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoBinding bind(@NonNull View rootView) {
    RecyclerView myVideoRecyclerview = rootView.findViewById(R.id.myVideo_recyclerview);
    if (myVideoRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.myVideo_recyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView itself must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentMyVideoBinding((LinearLayout) rootView, myVideoRecyclerview);
  }
}
