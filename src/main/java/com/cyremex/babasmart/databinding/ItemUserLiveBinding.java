/*
 * Binds the item_user_live layout, rooted in a ConstraintLayout, to the ImageView ul_iv_thumb and
 * the TextViews ul_tv_name and ul_tv_title. inflate produces the tree and bind resolves the three
 * children in that order. A caller gets either a binding with every field non-null or a
 * NullPointerException naming the first missing ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemUserLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ulIvThumb;

  @NonNull
  public final TextView ulTvName;

  @NonNull
  public final TextView ulTvTitle;

  private ItemUserLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ulIvThumb,
      @NonNull TextView ulTvName, @NonNull TextView ulTvTitle) {
    this.rootView = rootView;
    this.ulIvThumb = ulIvThumb;
    this.ulTvName = ulTvName;
    this.ulTvTitle = ulTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. With attachToParent true, the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_user_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLiveBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being searched. For example, if ul_iv_thumb is found but ul_tv_name
    // is not, id stays at ul_tv_name and ul_tv_title is never looked up.
    int id;
    missingId: {
      id = R.id.ul_iv_thumb;
      ImageView ulIvThumb = rootView.findViewById(id);
      if (ulIvThumb == null) {
        break missingId;
      }

      id = R.id.ul_tv_name;
      TextView ulTvName = rootView.findViewById(id);
      if (ulTvName == null) {
        break missingId;
      }

      id = R.id.ul_tv_title;
      TextView ulTvTitle = rootView.findViewById(id);
      if (ulTvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only once all three children are non-null.
      return new ItemUserLiveBinding((ConstraintLayout) rootView, ulIvThumb, ulTvName, ulTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
