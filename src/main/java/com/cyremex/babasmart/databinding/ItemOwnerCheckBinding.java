/*
 * Wraps the item_owner_check layout and exposes its RelativeLayout root, a nested RelativeLayout
 * and four TextViews as typed fields. inflate produces the tree and passes it to bind. bind looks
 * up each child by id in a fixed order and constructs the binding only when all five exist,
 * otherwise throwing with the name of the first id not found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemOwnerCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvState;

  private ItemOwnerCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlState, @NonNull TextView tvBuildName, @NonNull TextView tvDetail,
      @NonNull TextView tvNamePhone, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rlState = rlState;
    this.tvBuildName = tvBuildName;
    this.tvDetail = tvDetail;
    this.tvNamePhone = tvNamePhone;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the item itself. The view is added to parent
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_owner_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerCheckBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so a break leaves the failing id for the
    // message.
    int id;
    // Each null lookup breaks to the throw below the block. rl_state is checked first, so with it
    // and tv_state both missing, only rl_state is reported.
    missingId: {
      id = R.id.rl_state;
      // rlState is a child RelativeLayout found by id, distinct from the root RelativeLayout held
      // in rootView.
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tv_build_name;
      TextView tvBuildName = rootView.findViewById(id);
      if (tvBuildName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = rootView.findViewById(id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Runs only when all five children were found. The root must be a RelativeLayout for the
      // cast.
      return new ItemOwnerCheckBinding((RelativeLayout) rootView, rlState, tvBuildName, tvDetail,
          tvNamePhone, tvState);
    }
    // The numeric id is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
