/*
 * Binds the item_advert_push layout, whose root is a RelativeLayout, holding its CheckBox and
 * TextView as final fields; inflate builds the tree and delegates to bind, which looks both up by
 * ID and throws, naming the first missing one, rather than return a binding with a null field.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemAdvertPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ipBox;

  @NonNull
  public final TextView ipTvName;

  private ItemAdvertPushBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ipBox,
      @NonNull TextView ipTvName) {
    this.rootView = rootView;
    this.ipBox = ipBox;
    this.ipTvName = ipTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters; the addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_advert_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ip_box;
      // Checked first, so when both views are missing the error names ip_box.
      CheckBox ipBox = rootView.findViewById(id);
      if (ipBox == null) {
        break missingId;
      }

      id = R.id.ip_tv_name;
      TextView ipTvName = rootView.findViewById(id);
      if (ipTvName == null) {
        break missingId;
      }

      // Only reached when both views exist; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemAdvertPushBinding((RelativeLayout) rootView, ipBox, ipTvName);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
