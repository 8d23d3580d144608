/*
 * Binds the item_fans layout, a CardView root holding a YLCircleImageView and a TextView, to
 * public final fields. The inflate overloads inflate the layout and hand the root to bind, which
 * either finds both views or throws, naming the missing id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final YLCircleImageView fansIvHead;

  @NonNull
  public final TextView fansTvPhone;

  private ItemFansBinding(@NonNull CardView rootView, @NonNull YLCircleImageView fansIvHead,
      @NonNull TextView fansTvPhone) {
    this.rootView = rootView;
    this.fansIvHead = fansIvHead;
    this.fansTvPhone = fansTvPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so inflate returns the
    // CardView root.
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // fans_iv_head is checked before fans_tv_phone, so if both are absent the message names
    // fans_iv_head.
    missingId: {
      id = R.id.fans_iv_head;
      YLCircleImageView fansIvHead = rootView.findViewById(id);
      if (fansIvHead == null) {
        break missingId;
      }

      id = R.id.fans_tv_phone;
      TextView fansTvPhone = rootView.findViewById(id);
      if (fansTvPhone == null) {
        break missingId;
      }

      // The root must be an androidx CardView, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new ItemFansBinding((CardView) rootView, fansIvHead, fansTvPhone);
    }
    // The resource name of the id left in id, for example package:id/fans_tv_phone, becomes part
    // of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
