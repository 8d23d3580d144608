/*
 * Binds item_message_server with the same shape as the client row: a RelativeLayout root, a
 * YLCircleImageView and two TextViews under the itemMS ids. inflate builds the tree and delegates
 * to bind. bind resolves the children in order and constructs the holder only when none are
 * missing.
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

public final class ItemMessageServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YLCircleImageView itemMSIvHead;

  @NonNull
  public final TextView itemMSTvContent;

  @NonNull
  public final TextView itemMSTvTime;

  private ItemMessageServerBinding(@NonNull RelativeLayout rootView,
      @NonNull YLCircleImageView itemMSIvHead, @NonNull TextView itemMSTvContent,
      @NonNull TextView itemMSTvTime) {
    this.rootView = rootView;
    this.itemMSIvHead = itemMSIvHead;
    this.itemMSTvContent = itemMSTvContent;
    this.itemMSTvTime = itemMSTvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only itemMS_tv_time is missing, the first two lookups pass, and id still holds the time
    // id when the block exits.
    missingId: {
      id = R.id.itemMS_iv_head;
      YLCircleImageView itemMSIvHead = rootView.findViewById(id);
      if (itemMSIvHead == null) {
        break missingId;
      }

      id = R.id.itemMS_tv_content;
      TextView itemMSTvContent = rootView.findViewById(id);
      if (itemMSTvContent == null) {
        break missingId;
      }

      id = R.id.itemMS_tv_time;
      TextView itemMSTvTime = rootView.findViewById(id);
      if (itemMSTvTime == null) {
        break missingId;
      }

      // Casting to RelativeLayout fails with ClassCastException if the layout root is some other
      // type.
      return new ItemMessageServerBinding((RelativeLayout) rootView, itemMSIvHead, itemMSTvContent,
          itemMSTvTime);
    }
    // The numeric id is turned back into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
