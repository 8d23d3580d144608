/*
 * Wraps the item_notice_msg layout, whose root is a CardView, and exposes one ImageView and three
 * TextViews as typed fields. inflate creates the view hierarchy and passes it to bind. bind looks
 * up each child by id in a fixed order and builds the instance only when all four are found, or
 * else throws naming the missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemNoticeMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView noticeImg;

  @NonNull
  public final TextView noticeMsg;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  private ItemNoticeMsgBinding(@NonNull CardView rootView, @NonNull ImageView noticeImg,
      @NonNull TextView noticeMsg, @NonNull TextView noticeTime, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeImg = noticeImg;
    this.noticeMsg = noticeMsg;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root returned is the card itself. addView runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeMsgBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw below reports exactly the one that failed.
    int id;
    // Each null result leaves the block early, and the return inside it runs only when all four
    // views exist. With notice_img found but noticeTime missing, id holds R.id.noticeTime at the
    // throw.
    missingId: {
      id = R.id.notice_img;
      ImageView noticeImg = rootView.findViewById(id);
      if (noticeImg == null) {
        break missingId;
      }

      id = R.id.noticeMsg;
      TextView noticeMsg = rootView.findViewById(id);
      if (noticeMsg == null) {
        break missingId;
      }

      id = R.id.noticeTime;
      TextView noticeTime = rootView.findViewById(id);
      if (noticeTime == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = rootView.findViewById(id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new ItemNoticeMsgBinding((CardView) rootView, noticeImg, noticeMsg, noticeTime,
          noticeTitle);
    }
    // The exception message carries the resource name resolved from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
