/*
 * Wraps the item_my_video layout so callers reach its LinearLayout root and its thumbnail
 * ImageView as typed fields. Both inflate overloads end in bind, which looks up the one child view
 * and builds the instance through the private constructor, so an instance always holds a non-null
 * thumbnail.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMVIvThumb;

  private ItemMyVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMVIvThumb) {
    this.rootView = rootView;
    this.itemMVIvThumb = itemMVIvThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false applies the parent's layout params while returning
    // the item's own root. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVideoBinding bind(@NonNull View rootView) {
    ImageView itemMVIvThumb = rootView.findViewById(R.id.itemMV_iv_thumb);
    // A layout without itemMV_iv_thumb fails here, with the resource name in the message.
    if (itemMVIvThumb == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemMV_iv_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemMyVideoBinding((LinearLayout) rootView, itemMVIvThumb);
  }
}
