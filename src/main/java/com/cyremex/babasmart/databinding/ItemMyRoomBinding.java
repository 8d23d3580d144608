/*
 * Binds item_my_room: a RelativeLayout root with a nested RelativeLayout and three TextViews.
 * inflate creates the tree and passes it to bind. bind looks up the four children by id in a fixed
 * order and returns the holder only after all succeed, so a returned instance has no null field.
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

public final class ItemMyRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvState;

  private ItemMyRoomBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlState,
      @NonNull TextView tvBuildName, @NonNull TextView tvDetail, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.rlState = rlState;
    this.tvBuildName = tvBuildName;
    this.tvDetail = tvDetail;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go rl_state, tv_build_name, tv_detail, tv_state, and the first null ends the search.
    // If tv_detail is absent, tv_state is never checked and the message names tv_detail.
    missingId: {
      id = R.id.rl_state;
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

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The nested rlState is a separate view
      // found by id.
      return new ItemMyRoomBinding((RelativeLayout) rootView, rlState, tvBuildName, tvDetail,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
