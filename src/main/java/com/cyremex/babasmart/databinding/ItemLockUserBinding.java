/*
 * Binds item_lock_user: a RelativeLayout root with a YLCircleImageView and two TextViews. inflate
 * builds the tree and delegates to bind, which resolves the three children by id in order. The
 * holder is built only once all three are found; otherwise a NullPointerException names the first
 * absent id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemLockUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView itemLUIvThumb;

  @NonNull
  public final TextView itemLUTvFlag;

  @NonNull
  public final TextView itemLUTvName;

  private ItemLockUserBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView itemLUIvThumb, @NonNull TextView itemLUTvFlag,
      @NonNull TextView itemLUTvName) {
    this.rootView = rootView;
    this.itemLUIvThumb = itemLUIvThumb;
    this.itemLUTvFlag = itemLUTvFlag;
    this.itemLUTvName = itemLUTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then optionally added to parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lock_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the error. If the thumb is present but the flag is missing, id holds
    // itemLU_tv_flag when the block is left, and the name view is never looked up.
    missingId: {
      id = R.id.itemLU_iv_thumb;
      YLCircleImageView itemLUIvThumb = rootView.findViewById(id);
      if (itemLUIvThumb == null) {
        break missingId;
      }

      id = R.id.itemLU_tv_flag;
      TextView itemLUTvFlag = rootView.findViewById(id);
      if (itemLUTvFlag == null) {
        break missingId;
      }

      id = R.id.itemLU_tv_name;
      TextView itemLUTvName = rootView.findViewById(id);
      if (itemLUTvName == null) {
        break missingId;
      }

      return new ItemLockUserBinding((RelativeLayout) rootView, itemLUIvThumb, itemLUTvFlag,
          itemLUTvName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
