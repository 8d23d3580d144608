/*
 * Wraps the item_owner_enter layout and exposes its LinearLayout root, a name TextView and an icon
 * ImageView as typed fields. Both inflate overloads hand the tree to bind, which finds the two
 * children in order and builds the binding only if both exist, otherwise throwing with the missing
 * id's name.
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

public final class ItemOwnerEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEnTvName;

  @NonNull
  public final ImageView ivIcon;

  private ItemOwnerEnterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEnTvName, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.itemEnTvName = itemEnTvName;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation leaves the view detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so inflate returns its root. It is attached only when
    // attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_owner_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerEnterBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the missing view's id.
    int id;
    missingId: {
      id = R.id.item_en_tv_name;
      TextView itemEnTvName = rootView.findViewById(id);
      if (itemEnTvName == null) {
        break missingId;
      }

      // The search covers only this item's own tree, so the same iv_icon id name used by other
      // layouts does not clash.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only with both views found. The cast requires a LinearLayout root.
      return new ItemOwnerEnterBinding((LinearLayout) rootView, itemEnTvName, ivIcon);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
