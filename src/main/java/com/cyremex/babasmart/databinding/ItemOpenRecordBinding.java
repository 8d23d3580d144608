/*
 * Wraps the item_open_record layout and exposes its RelativeLayout root and a YLCircleImageView
 * thumbnail as typed fields. Both inflate overloads end in bind, which performs the single lookup
 * and builds the instance only if the thumbnail exists.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemOpenRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView itemORIvThumb;

  private ItemOpenRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView itemORIvThumb) {
    this.rootView = rootView;
    this.itemORIvThumb = itemORIvThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the item's own, and is added by hand
    // only on request. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_open_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenRecordBinding bind(@NonNull View rootView) {
    YLCircleImageView itemORIvThumb = rootView.findViewById(R.id.itemOR_iv_thumb);
    // If itemOR_iv_thumb is not in the tree, this throws with its resource name instead of
    // returning a binding with a null field.
    if (itemORIvThumb == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemOR_iv_thumb);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a RelativeLayout.
    return new ItemOpenRecordBinding((RelativeLayout) rootView, itemORIvThumb);
  }
}
