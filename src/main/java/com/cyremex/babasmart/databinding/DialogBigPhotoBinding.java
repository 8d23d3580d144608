/*
 * Binds the large photo dialog, a RelativeLayout root holding one ImageView, and exposes that
 * ImageView. inflate builds the tree and passes it to bind, which throws if big_iv_photo is not
 * found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogBigPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigIvPhoto;

  private DialogBigPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bigIvPhoto) {
    this.rootView = rootView;
    this.bigIvPhoto = bigIvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but not attached. addView
    // below attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_big_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the only way out of the block other than the return is a
    // missing big_iv_photo.
    missingId: {
      id = R.id.big_iv_photo;
      ImageView bigIvPhoto = (ImageView) rootView.findViewById(id);
      if (bigIvPhoto == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogBigPhotoBinding((RelativeLayout) rootView, bigIvPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
