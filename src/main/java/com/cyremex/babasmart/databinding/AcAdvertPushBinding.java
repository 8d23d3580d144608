/*
 * Holds typed references to the eleven views of the ac_advert_push layout, whose root is a
 * RelativeLayout, so callers need no lookups of their own. Both inflate methods build the view
 * tree and hand its root to bind. bind finds each required view by id in a fixed order, then
 * either passes all of them to the private constructor or throws with the name of the first one
 * absent. Instances come only from these static methods, and every field is assigned once in the
 * constructor.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcAdvertPushBinding implements ViewBinding {
  /**
   * The layout's own root, handed out by getRoot; it is typed as RelativeLayout because bind casts
   * the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button adpBtnAdd;

  @NonNull
  public final LinearLayout adpLlEndTime;

  @NonNull
  public final LinearLayout adpLlStartTime;

  @NonNull
  public final LinearLayout adpLlVideoLength;

  @NonNull
  public final RecyclerView adpRecyclerview;

  @NonNull
  public final RecyclerView adpSelectedRecyclerview;

  @NonNull
  public final EditText adpTvArea;

  @NonNull
  public final EditText adpTvEndTime;

  @NonNull
  public final TextView adpTvSelectArea;

  @NonNull
  public final EditText adpTvStartTime;

  @NonNull
  public final EditText adpTvVideoLength;

  /**
   * Private so that a binding exists only after bind has found every view; the constructor itself
   * stores the references without checking them.
   */
  private AcAdvertPushBinding(@NonNull RelativeLayout rootView, @NonNull Button adpBtnAdd,
      @NonNull LinearLayout adpLlEndTime, @NonNull LinearLayout adpLlStartTime,
      @NonNull LinearLayout adpLlVideoLength, @NonNull RecyclerView adpRecyclerview,
      @NonNull RecyclerView adpSelectedRecyclerview, @NonNull EditText adpTvArea,
      @NonNull EditText adpTvEndTime, @NonNull TextView adpTvSelectArea,
      @NonNull EditText adpTvStartTime, @NonNull EditText adpTvVideoLength) {
    this.rootView = rootView;
    this.adpBtnAdd = adpBtnAdd;
    this.adpLlEndTime = adpLlEndTime;
    this.adpLlStartTime = adpLlStartTime;
    this.adpLlVideoLength = adpLlVideoLength;
    this.adpRecyclerview = adpRecyclerview;
    this.adpSelectedRecyclerview = adpSelectedRecyclerview;
    this.adpTvArea = adpTvArea;
    this.adpTvEndTime = adpTvEndTime;
    this.adpTvSelectArea = adpTvSelectArea;
    this.adpTvStartTime = adpTvStartTime;
    this.adpTvVideoLength = adpTvVideoLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent and stays
   * detached until the caller places it.
   */
  @NonNull
  public static AcAdvertPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAdvertPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because LayoutInflater.inflate would otherwise return the
    // parent rather than the layout's own root, which bind needs; a given parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.ac_advert_push, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAdvertPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A labelled block: each break skips the return and jumps to the throw below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.adp_btn_add;
      // findViewById checks the root itself and then its descendants, and yields null when nothing
      // carries the id; a view of another class fails the assignment with ClassCastException
      // instead.
      Button adpBtnAdd = rootView.findViewById(id);
      if (adpBtnAdd == null) {
        break missingId;
      }

      id = R.id.adp_ll_end_time;
      LinearLayout adpLlEndTime = rootView.findViewById(id);
      if (adpLlEndTime == null) {
        break missingId;
      }

      id = R.id.adp_ll_start_time;
      LinearLayout adpLlStartTime = rootView.findViewById(id);
      if (adpLlStartTime == null) {
        break missingId;
      }

      id = R.id.adp_ll_video_length;
      LinearLayout adpLlVideoLength = rootView.findViewById(id);
      if (adpLlVideoLength == null) {
        break missingId;
      }

      id = R.id.adp_recyclerview;
      RecyclerView adpRecyclerview = rootView.findViewById(id);
      if (adpRecyclerview == null) {
        break missingId;
      }

      id = R.id.adp_selected_recyclerview;
      RecyclerView adpSelectedRecyclerview = rootView.findViewById(id);
      if (adpSelectedRecyclerview == null) {
        break missingId;
      }

      id = R.id.adp_tv_area;
      EditText adpTvArea = rootView.findViewById(id);
      if (adpTvArea == null) {
        break missingId;
      }

      id = R.id.adp_tv_end_time;
      EditText adpTvEndTime = rootView.findViewById(id);
      if (adpTvEndTime == null) {
        break missingId;
      }

      id = R.id.adp_tv_select_area;
      TextView adpTvSelectArea = rootView.findViewById(id);
      if (adpTvSelectArea == null) {
        break missingId;
      }

      id = R.id.adp_tv_start_time;
      EditText adpTvStartTime = rootView.findViewById(id);
      if (adpTvStartTime == null) {
        break missingId;
      }

      id = R.id.adp_tv_video_length;
      EditText adpTvVideoLength = rootView.findViewById(id);
      if (adpTvVideoLength == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast also needs the view passed to
      // bind to be a RelativeLayout, or a ClassCastException replaces the missing-view error.
      return new AcAdvertPushBinding((RelativeLayout) rootView, adpBtnAdd, adpLlEndTime,
          adpLlStartTime, adpLlVideoLength, adpRecyclerview, adpSelectedRecyclerview, adpTvArea,
          adpTvEndTime, adpTvSelectArea, adpTvStartTime, adpTvVideoLength);
    }
    // For example, a missing add button gives "Missing required view with ID:
    // com.cyremex.babasmart:id/adp_btn_add".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
