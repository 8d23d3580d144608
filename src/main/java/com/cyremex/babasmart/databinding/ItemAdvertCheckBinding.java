/*
 * Binds the item_advert_check layout, whose root is a RelativeLayout, resolving one ImageView, a
 * nested RelativeLayout and four TextViews by ID into final fields. inflate creates the views and
 * delegates to bind, which checks them in a fixed order and throws on the first one absent, so a
 * returned binding never holds a null view.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemAdvertCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemAdvertCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThumb,
      @NonNull RelativeLayout rlState, @NonNull TextView tvDesc, @NonNull TextView tvLength,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.rlState = rlState;
    this.tvDesc = tvDesc;
    this.tvLength = tvLength;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters; adding to it happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advert_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertCheckBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first failed lookup, and id then still holds that
    // view's ID.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      // rl_state is a RelativeLayout inside the root; findViewById searches the root and all its
      // descendants, so how deeply it is nested does not matter.
      id = R.id.rl_state;
      RelativeLayout rlState = rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout, or ClassCastException is thrown.
      return new ItemAdvertCheckBinding((RelativeLayout) rootView, ivThumb, rlState, tvDesc,
          tvLength, tvName, tvState);
    }
    // For example, if tv_length is absent, tv_name and tv_state are never looked up and the
    // message names tv_length's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
