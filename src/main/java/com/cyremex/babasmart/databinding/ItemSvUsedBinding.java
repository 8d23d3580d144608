/*
 * Binds the item_sv_used layout, rooted in a ConstraintLayout, to three LinearLayouts and five
 * TextViews. Both inflate overloads route through bind, which searches the tree for eight IDs in a
 * fixed order. bind stops at the first ID not found and throws NullPointerException naming it. The
 * private constructor runs only after all eight lookups succeed, so every public field of an
 * instance refers to a view in that tree.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemSvUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from isv_ll_phone, while itemSVLlPhone below comes from the separate ID itemSV_ll_phone.
   * Because a view carries one ID, the two fields hold different views.
   */
  @NonNull
  public final LinearLayout isvLlPhone;

  @NonNull
  public final TextView isvTvMsgCount;

  @NonNull
  public final TextView isvTvMsgSy;

  @NonNull
  public final TextView isvTvPhone;

  @NonNull
  public final TextView isvTvPhoneCount;

  @NonNull
  public final TextView isvTvPhoneSy;

  @NonNull
  public final LinearLayout itemSVLlMsg;

  @NonNull
  public final LinearLayout itemSVLlPhone;

  private ItemSvUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout isvLlPhone, @NonNull TextView isvTvMsgCount,
      @NonNull TextView isvTvMsgSy, @NonNull TextView isvTvPhone,
      @NonNull TextView isvTvPhoneCount, @NonNull TextView isvTvPhoneSy,
      @NonNull LinearLayout itemSVLlMsg, @NonNull LinearLayout itemSVLlPhone) {
    this.rootView = rootView;
    this.isvLlPhone = isvLlPhone;
    this.isvTvMsgCount = isvTvMsgCount;
    this.isvTvMsgSy = isvTvMsgSy;
    this.isvTvPhone = isvTvPhone;
    this.isvTvPhoneCount = isvTvPhoneCount;
    this.isvTvPhoneSy = isvTvPhoneSy;
    this.itemSVLlMsg = itemSVLlMsg;
    this.itemSVLlPhone = itemSVLlPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSvUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSvUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off. If attachToParent is true, the root is added to
    // parent next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_sv_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSvUsedBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path after the labeled block names the missing
    // view.
    int id;
    missingId: {
      id = R.id.isv_ll_phone;
      LinearLayout isvLlPhone = rootView.findViewById(id);
      if (isvLlPhone == null) {
        break missingId;
      }

      id = R.id.isv_tv_msg_count;
      TextView isvTvMsgCount = rootView.findViewById(id);
      if (isvTvMsgCount == null) {
        break missingId;
      }

      id = R.id.isv_tv_msg_sy;
      TextView isvTvMsgSy = rootView.findViewById(id);
      if (isvTvMsgSy == null) {
        break missingId;
      }

      id = R.id.isv_tv_phone;
      TextView isvTvPhone = rootView.findViewById(id);
      if (isvTvPhone == null) {
        break missingId;
      }

      // Example: if the first four lookups succeed and isv_tv_phone_count is absent, the break
      // leaves id equal to R.id.isv_tv_phone_count. The last three IDs are then never searched.
      id = R.id.isv_tv_phone_count;
      TextView isvTvPhoneCount = rootView.findViewById(id);
      if (isvTvPhoneCount == null) {
        break missingId;
      }

      id = R.id.isv_tv_phone_sy;
      TextView isvTvPhoneSy = rootView.findViewById(id);
      if (isvTvPhoneSy == null) {
        break missingId;
      }

      id = R.id.itemSV_ll_msg;
      LinearLayout itemSVLlMsg = rootView.findViewById(id);
      if (itemSVLlMsg == null) {
        break missingId;
      }

      id = R.id.itemSV_ll_phone;
      LinearLayout itemSVLlPhone = rootView.findViewById(id);
      if (itemSVLlPhone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only here, after all eight views were found, so a wrong
      // root type surfaces as ClassCastException rather than the missing-view error.
      return new ItemSvUsedBinding((ConstraintLayout) rootView, isvLlPhone, isvTvMsgCount,
          isvTvMsgSy, isvTvPhone, isvTvPhoneCount, isvTvPhoneSy, itemSVLlMsg, itemSVLlPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
