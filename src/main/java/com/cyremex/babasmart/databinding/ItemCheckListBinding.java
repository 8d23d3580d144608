/*
 * Keeps typed references to the seven views of the item_check_list layout: an icon plus title,
 * address, check-state, reason, start-time and message-time text views, under a LinearLayout root.
 * A caller gets an instance either from inflate, which builds the layout, or from bind on an
 * existing root. bind looks the children up one at a time in a fixed order. It throws at the first
 * id it cannot find, so an instance is built only when every view is present. The fields never
 * change after construction, so one instance can be kept for the row's lifetime, for example in a
 * list holder.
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

public final class ItemCheckListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCLIvIcon;

  @NonNull
  public final TextView itemCLTvAddress;

  @NonNull
  public final TextView itemCLTvCheckState;

  @NonNull
  public final TextView itemCLTvMsgTime;

  @NonNull
  public final TextView itemCLTvReason;

  @NonNull
  public final TextView itemCLTvStartTime;

  @NonNull
  public final TextView itemCLTvTitle;

  private ItemCheckListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCLIvIcon,
      @NonNull TextView itemCLTvAddress, @NonNull TextView itemCLTvCheckState,
      @NonNull TextView itemCLTvMsgTime, @NonNull TextView itemCLTvReason,
      @NonNull TextView itemCLTvStartTime, @NonNull TextView itemCLTvTitle) {
    this.rootView = rootView;
    this.itemCLIvIcon = itemCLIvIcon;
    this.itemCLTvAddress = itemCLTvAddress;
    this.itemCLTvCheckState = itemCLTvCheckState;
    this.itemCLTvMsgTime = itemCLTvMsgTime;
    this.itemCLTvReason = itemCLTvReason;
    this.itemCLTvStartTime = itemCLTvStartTime;
    this.itemCLTvTitle = itemCLTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout_ attributes produce no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is never done by the inflater here
    // but by the addView call, which fails with a NullPointerException if attachToParent is true
    // and the parent is null.
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root whether or not it was just attached, so both inflate paths
    // return the same kind of fully resolved binding.
    return bind(root);
  }

  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order here decides which view is reported when several are missing: only the
      // first, itemCL_iv_icon, is checked before the others.
      id = R.id.itemCL_iv_icon;
      ImageView itemCLIvIcon = rootView.findViewById(id);
      if (itemCLIvIcon == null) {
        break missingId;
      }

      id = R.id.itemCL_tv_address;
      TextView itemCLTvAddress = rootView.findViewById(id);
      if (itemCLTvAddress == null) {
        break missingId;
      }

      id = R.id.itemCL_tv_check_state;
      TextView itemCLTvCheckState = rootView.findViewById(id);
      if (itemCLTvCheckState == null) {
        break missingId;
      }

      id = R.id.itemCL_tv_msg_time;
      TextView itemCLTvMsgTime = rootView.findViewById(id);
      if (itemCLTvMsgTime == null) {
        break missingId;
      }

      id = R.id.itemCL_tv_reason;
      TextView itemCLTvReason = rootView.findViewById(id);
      if (itemCLTvReason == null) {
        break missingId;
      }

      id = R.id.itemCL_tv_start_time;
      TextView itemCLTvStartTime = rootView.findViewById(id);
      if (itemCLTvStartTime == null) {
        break missingId;
      }

      id = R.id.itemCL_tv_title;
      TextView itemCLTvTitle = rootView.findViewById(id);
      if (itemCLTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if bind is given a view of another type, this cast throws
      // ClassCastException.
      return new ItemCheckListBinding((LinearLayout) rootView, itemCLIvIcon, itemCLTvAddress,
          itemCLTvCheckState, itemCLTvMsgTime, itemCLTvReason, itemCLTvStartTime, itemCLTvTitle);
    }
    // Example: if every view up to itemCL_tv_msg_time is found but itemCL_tv_reason is not, id
    // holds R.id.itemCL_tv_reason and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
