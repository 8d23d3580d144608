/*
 * Binds the item_subscribed_item layout, holding its root LinearLayout, the text TextView and the
 * unsubscribe Button. Both inflate overloads end in bind, which finds the two children in order
 * and throws NullPointerException naming the first one absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemSubscribedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button unsubscribe;

  private ItemSubscribedItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull Button unsubscribe) {
    this.rootView = rootView;
    this.text = text;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. parent, if not null, only
    // shapes the root's layout params at this step.
    View root = inflater.inflate(R.layout.item_subscribed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      // findViewById is generic, so the result is assigned straight to Button. A view with this ID
      // of another type throws ClassCastException here instead of reaching the null check.
      Button unsubscribe = rootView.findViewById(id);
      if (unsubscribe == null) {
        break missingId;
      }

      // Reached only with both children non-null, which matches the @NonNull fields.
      return new ItemSubscribedItemBinding((LinearLayout) rootView, text, unsubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
