/*
 * Binds item_message_client: a RelativeLayout root with a YLCircleImageView and two TextViews.
 * inflate creates the tree and hands it to bind. bind looks up the three children by id in order
 * and returns the holder only when all exist; otherwise it throws with the first missing resource
 * name.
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

public final class ItemMessageClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView itemMTIvHead;

  @NonNull
  public final TextView itemMTTvContent;

  @NonNull
  public final TextView itemMTTvTime;

  private ItemMessageClientBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView itemMTIvHead, @NonNull TextView itemMTTvContent,
      @NonNull TextView itemMTTvTime) {
    this.rootView = rootView;
    this.itemMTIvHead = itemMTIvHead;
    this.itemMTTvContent = itemMTTvContent;
    this.itemMTTvTime = itemMTTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageClientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The image view is checked first, so a layout missing both itemMT_iv_head and
    // itemMT_tv_content reports only itemMT_iv_head.
    missingId: {
      id = R.id.itemMT_iv_head;
      YLCircleImageView itemMTIvHead = rootView.findViewById(id);
      if (itemMTIvHead == null) {
        break missingId;
      }

      id = R.id.itemMT_tv_content;
      TextView itemMTTvContent = rootView.findViewById(id);
      if (itemMTTvContent == null) {
        break missingId;
      }

      id = R.id.itemMT_tv_time;
      TextView itemMTTvTime = rootView.findViewById(id);
      if (itemMTTvTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ItemMessageClientBinding((RelativeLayout) rootView, itemMTIvHead, itemMTTvContent,
          itemMTTvTime);
    }
    // getResourceName maps the numeric id back to a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
