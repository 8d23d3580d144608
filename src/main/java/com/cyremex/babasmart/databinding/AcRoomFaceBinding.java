/*
 * Holds typed references to the ac_room_face layout: a LinearLayout root, a RecyclerView and an
 * ImageView. The inflate overloads build the view tree and hand it to bind. bind finds each child
 * by id, in a fixed order, and constructs the binding or throws an exception naming the first
 * missing one.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcRoomFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faceRecyclerview;

  @NonNull
  public final ImageView ivAdd;

  private AcRoomFaceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faceRecyclerview, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.faceRecyclerview = faceRecyclerview;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRoomFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRoomFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only if attachToParent is true. That path
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.ac_room_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRoomFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.face_recyclerview;
      RecyclerView faceRecyclerview = rootView.findViewById(id);
      if (faceRecyclerview == null) {
        break missingId;
      }

      // Looked up second, so when both views are missing the reported id is face_recyclerview.
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new AcRoomFaceBinding((LinearLayout) rootView, faceRecyclerview, ivAdd);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
