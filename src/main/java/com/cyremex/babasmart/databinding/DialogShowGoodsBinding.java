/*
 * Binds the dialog_show_goods layout: a confirm Button and a RecyclerView under a LinearLayout
 * root. inflate creates the tree and calls bind. bind finds both children by id and stores them in
 * final fields. A missing child stops construction with a NullPointerException that names its id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogShowGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogSGBtnSure;

  @NonNull
  public final RecyclerView dialogSGRecyclerview;

  /**
   * Private, so both view fields are guaranteed non-null when an instance exists.
   */
  private DialogShowGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogSGBtnSure, @NonNull RecyclerView dialogSGRecyclerview) {
    this.rootView = rootView;
    this.dialogSGBtnSure = dialogSGBtnSure;
    this.dialogSGRecyclerview = dialogSGRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so that it returns the layout root. When
    // attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_show_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowGoodsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The Button is checked before the RecyclerView. If both are absent, dialogSG_btn_sure is
      // the one reported.
      id = R.id.dialogSG_btn_sure;
      Button dialogSGBtnSure = rootView.findViewById(id);
      if (dialogSGBtnSure == null) {
        break missingId;
      }

      id = R.id.dialogSG_recyclerview;
      // findViewById walks the whole subtree under rootView, so the RecyclerView need not be a
      // direct child.
      RecyclerView dialogSGRecyclerview = rootView.findViewById(id);
      if (dialogSGRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogShowGoodsBinding((LinearLayout) rootView, dialogSGBtnSure,
          dialogSGRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
