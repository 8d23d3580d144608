/*
 * Exposes the item_room_face layout, a RelativeLayout with a head image and three texts for
 * delete, registration state and upload, as typed fields. bind checks all four views in
 * declaration order and only then calls the private constructor, so the public fields never hold
 * null.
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

public final class ItemRoomFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRegState;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so every instance goes through the null checks in bind.
   */
  private ItemRoomFaceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvDelete, @NonNull TextView tvRegState, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDelete = tvDelete;
    this.tvRegState = tvRegState;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent without being added. The addView below runs only
    // when attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomFaceBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout with the head image and delete text but no registration-state view
    // breaks at the third check, and id then holds tv_reg_state.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_reg_state;
      TextView tvRegState = rootView.findViewById(id);
      if (tvRegState == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      return new ItemRoomFaceBinding((RelativeLayout) rootView, ivHead, tvDelete, tvRegState,
          tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
