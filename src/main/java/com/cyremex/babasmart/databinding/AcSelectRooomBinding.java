/*
 * Binds the ac_select_rooom layout, a LinearLayout root with three RecyclerViews, to typed fields.
 * Inflation always finishes in bind. bind looks up each list by id in a fixed order and builds the
 * binding once all exist. Otherwise it throws an exception naming the first missing one. The
 * fields are final and set only by the private constructor.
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

public final class AcSelectRooomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView buildRecyclerview;

  @NonNull
  public final RecyclerView roomRecyclerview;

  @NonNull
  public final RecyclerView unitRecyclerview;

  private AcSelectRooomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView buildRecyclerview, @NonNull RecyclerView roomRecyclerview,
      @NonNull RecyclerView unitRecyclerview) {
    this.rootView = rootView;
    this.buildRecyclerview = buildRecyclerview;
    this.roomRecyclerview = roomRecyclerview;
    this.unitRecyclerview = unitRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSelectRooomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSelectRooomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_select_rooom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSelectRooomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order build, room, unit, so if room and unit lists are both absent the
      // message names room_recyclerview.
      id = R.id.build_recyclerview;
      RecyclerView buildRecyclerview = rootView.findViewById(id);
      if (buildRecyclerview == null) {
        break missingId;
      }

      id = R.id.room_recyclerview;
      RecyclerView roomRecyclerview = rootView.findViewById(id);
      if (roomRecyclerview == null) {
        break missingId;
      }

      id = R.id.unit_recyclerview;
      RecyclerView unitRecyclerview = rootView.findViewById(id);
      if (unitRecyclerview == null) {
        break missingId;
      }

      // Only reached when all three lists were found. The root must be a LinearLayout for the
      // cast.
      return new AcSelectRooomBinding((LinearLayout) rootView, buildRecyclerview, roomRecyclerview,
          unitRecyclerview);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
