/*
 * Binds item_main_view, which has a CardView root and no child views that the holder references,
 * so bind only checks and casts the root.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemMainViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemMainViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached from parent and added below only if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only guard before the CardView
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainViewBinding((CardView) rootView);
  }
}
