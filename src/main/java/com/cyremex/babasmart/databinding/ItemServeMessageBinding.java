/*
 * Holds the head image, content text and name text of the item_serve_message layout, a
 * LinearLayout, as typed fields. Callers either inflate through one of the two overloads or bind
 * an existing root. Every path runs the same three lookups, and a binding is built only if none of
 * them returns null.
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

public final class ItemServeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainIvHead;

  @NonNull
  public final TextView mainTvContent;

  @NonNull
  public final TextView mainTvName;

  /**
   * Private, so instances come only from bind after each view is checked.
   */
  private ItemServeMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainIvHead,
      @NonNull TextView mainTvContent, @NonNull TextView mainTvName) {
    this.rootView = rootView;
    this.mainIvHead = mainIvHead;
    this.mainTvContent = mainTvContent;
    this.mainTvName = mainTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the item root; the flag alone decides
    // the addView that follows.
    View root = inflater.inflate(R.layout.item_serve_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServeMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order is head, content, name. A layout missing both content and name breaks at content,
    // so that ID is reported.
    missingId: {
      id = R.id.main_iv_head;
      ImageView mainIvHead = rootView.findViewById(id);
      if (mainIvHead == null) {
        break missingId;
      }

      id = R.id.main_tv_content;
      TextView mainTvContent = rootView.findViewById(id);
      if (mainTvContent == null) {
        break missingId;
      }

      id = R.id.main_tv_name;
      TextView mainTvName = rootView.findViewById(id);
      if (mainTvName == null) {
        break missingId;
      }

      // All three lookups succeeded. Casting to LinearLayout throws ClassCastException if the root
      // has another type.
      return new ItemServeMessageBinding((LinearLayout) rootView, mainIvHead, mainTvContent,
          mainTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
