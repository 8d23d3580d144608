/*
 * Binds the item_live_talk layout, a ConstraintLayout root holding one TextView, so an inflated
 * row exposes that text field directly. inflate produces the tree and passes it to bind, which
 * finds the TextView by id or throws with the name of the missing resource.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemLiveTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ltTvContent;

  private ItemLiveTalkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ltTvContent) {
    this.rootView = rootView;
    this.ltTvContent = ltTvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned root is the inflated view itself. Attaching to
    // parent is a separate step below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTalkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lt_tv_content;
      TextView ltTvContent = rootView.findViewById(id);
      if (ltTvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemLiveTalkBinding((ConstraintLayout) rootView, ltTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
