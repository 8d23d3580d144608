/*
 * Keeps typed references to the image and title of the item_child_func layout under a LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up both views, wraps
 * them in a new instance, or throws a NullPointerException naming the id it could not find.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * 子功能
 */
public final class ItemChildFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icfImg;

  @NonNull
  public final TextView icfTitle;

  private ItemChildFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView icfImg,
      @NonNull TextView icfTitle) {
    this.rootView = rootView;
    this.icfImg = icfImg;
    this.icfTitle = icfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If icf_img is missing, icf_title is never looked up and the error names icf_img.
      id = R.id.icf_img;
      ImageView icfImg = rootView.findViewById(id);
      if (icfImg == null) {
        break missingId;
      }

      id = R.id.icf_title;
      TextView icfTitle = rootView.findViewById(id);
      if (icfTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemChildFuncBinding((LinearLayout) rootView, icfImg, icfTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
