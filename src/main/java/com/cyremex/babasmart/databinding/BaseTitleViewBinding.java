/*
 * Binds the shared title bar layout, whose RelativeLayout root holds back, hint and settings
 * images, two option texts and a title text. inflate builds the tree and calls bind. bind finds
 * six children by ID and reuses the root itself as baseRlTitle, so that field and getRoot return
 * the same object. A binding exists only if all six lookups succeed.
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

public final class BaseTitleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseIvHint;

  @NonNull
  public final ImageView baseIvSet;

  /**
   * Same instance as rootView: bind assigns the root here rather than finding a child view.
   */
  @NonNull
  public final RelativeLayout baseRlTitle;

  /**
   * Held as an ImageView, so the layout element with base_tv_back must be an ImageView or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView baseTvBack;

  @NonNull
  public final TextView baseTvOp1;

  @NonNull
  public final TextView baseTvOp2;

  @NonNull
  public final TextView baseTvTitle;

  private BaseTitleViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView baseIvHint,
      @NonNull ImageView baseIvSet, @NonNull RelativeLayout baseRlTitle,
      @NonNull ImageView baseTvBack, @NonNull TextView baseTvOp1, @NonNull TextView baseTvOp2,
      @NonNull TextView baseTvTitle) {
    this.rootView = rootView;
    this.baseIvHint = baseIvHint;
    this.baseIvSet = baseIvSet;
    this.baseRlTitle = baseRlTitle;
    this.baseTvBack = baseTvBack;
    this.baseTvOp1 = baseTvOp1;
    this.baseTvOp2 = baseTvOp2;
    this.baseTvTitle = baseTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The title layout takes the parent's layout parameters without being attached; attaching is
    // left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_iv_hint;
      ImageView baseIvHint = (ImageView) rootView.findViewById(id);
      if (baseIvHint == null) {
        break missingId;
      }

      id = R.id.base_iv_set;
      ImageView baseIvSet = (ImageView) rootView.findViewById(id);
      if (baseIvSet == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the title layout itself. id is left
      // unchanged, so this step can never be the one reported missing.
      RelativeLayout baseRlTitle = (RelativeLayout) rootView;

      id = R.id.base_tv_back;
      ImageView baseTvBack = (ImageView) rootView.findViewById(id);
      if (baseTvBack == null) {
        break missingId;
      }

      id = R.id.base_tv_op1;
      TextView baseTvOp1 = (TextView) rootView.findViewById(id);
      if (baseTvOp1 == null) {
        break missingId;
      }

      id = R.id.base_tv_op2;
      TextView baseTvOp2 = (TextView) rootView.findViewById(id);
      if (baseTvOp2 == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = (TextView) rootView.findViewById(id);
      if (baseTvTitle == null) {
        break missingId;
      }

      return new BaseTitleViewBinding((RelativeLayout) rootView, baseIvHint, baseIvSet,
          baseRlTitle, baseTvBack, baseTvOp1, baseTvOp2, baseTvTitle);
    }
    // For example, with base_tv_op1 absent, id still equals R.id.base_tv_op1 when control leaves
    // the block, so the message names it and base_tv_op2 and base_tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
