/*
 * Binds the fragment_my_advert layout to a holder of 16 views under a LinearLayout root: four
 * ImageView, four RelativeLayout and eight TextView, the TextViews in pairs such as tvData and
 * tvData2. inflate produces the tree and passes its root to bind. bind resolves the IDs one after
 * another in the order of the fields, then either builds the holder through the private
 * constructor or throws, naming the first ID not found. Nothing is stored besides the final fields
 * set at construction.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_my_advert}.
 */
public final class FragmentMyAdvertBinding implements ViewBinding {
  /**
   * bind casts the passed view to this type, so only the layout's own root may be passed, not a
   * child found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivUpAdvert;

  @NonNull
  public final RelativeLayout rlAdvert;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RelativeLayout rlMyAuction;

  @NonNull
  public final RelativeLayout rlUpAdvert;

  @NonNull
  public final TextView tvAdvert;

  @NonNull
  public final TextView tvAdvert2;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvData2;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvMy2;

  @NonNull
  public final TextView tvUpAdvert;

  @NonNull
  public final TextView tvUpAdvert2;

  /**
   * Private, and bind is the only caller. Parameters of the same type sit next to each other
   * (eight TextView in a row), so a swap in bind's call still compiles and binds the wrong text
   * field.
   */
  private FragmentMyAdvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdvert,
      @NonNull ImageView ivData, @NonNull ImageView ivMy, @NonNull ImageView ivUpAdvert,
      @NonNull RelativeLayout rlAdvert, @NonNull RelativeLayout rlData,
      @NonNull RelativeLayout rlMyAuction, @NonNull RelativeLayout rlUpAdvert,
      @NonNull TextView tvAdvert, @NonNull TextView tvAdvert2, @NonNull TextView tvData,
      @NonNull TextView tvData2, @NonNull TextView tvMy, @NonNull TextView tvMy2,
      @NonNull TextView tvUpAdvert, @NonNull TextView tvUpAdvert2) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
    this.ivData = ivData;
    this.ivMy = ivMy;
    this.ivUpAdvert = ivUpAdvert;
    this.rlAdvert = rlAdvert;
    this.rlData = rlData;
    this.rlMyAuction = rlMyAuction;
    this.rlUpAdvert = rlUpAdvert;
    this.tvAdvert = tvAdvert;
    this.tvAdvert2 = tvAdvert2;
    this.tvData = tvData;
    this.tvData2 = tvData2;
    this.tvMy = tvMy;
    this.tvMy2 = tvMy2;
    this.tvUpAdvert = tvUpAdvert;
    this.tvUpAdvert2 = tvUpAdvert2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent-derived layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root. With true it would return parent, and bind would
    // look the IDs up from the wrong view and cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_my_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAdvertBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the remaining lookups and the return, leaving id set to the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.iv_advert;
      // The target type is inferred from the variable, so a view with this ID that is not an
      // ImageView throws ClassCastException before the null check.
      ImageView ivAdvert = rootView.findViewById(id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_up_advert;
      ImageView ivUpAdvert = rootView.findViewById(id);
      if (ivUpAdvert == null) {
        break missingId;
      }

      id = R.id.rl_advert;
      RelativeLayout rlAdvert = rootView.findViewById(id);
      if (rlAdvert == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = rootView.findViewById(id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rl_my_auction;
      RelativeLayout rlMyAuction = rootView.findViewById(id);
      if (rlMyAuction == null) {
        break missingId;
      }

      id = R.id.rl_up_advert;
      RelativeLayout rlUpAdvert = rootView.findViewById(id);
      if (rlUpAdvert == null) {
        break missingId;
      }

      // The eight TextView lookups alternate between each base ID and its 2 variant. Every one is
      // required, so removing tv_advert2 from the layout, for example, makes every bind throw.
      id = R.id.tv_advert;
      TextView tvAdvert = rootView.findViewById(id);
      if (tvAdvert == null) {
        break missingId;
      }

      id = R.id.tv_advert2;
      TextView tvAdvert2 = rootView.findViewById(id);
      if (tvAdvert2 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView tvData2 = rootView.findViewById(id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_my2;
      TextView tvMy2 = rootView.findViewById(id);
      if (tvMy2 == null) {
        break missingId;
      }

      id = R.id.tv_up_advert;
      TextView tvUpAdvert = rootView.findViewById(id);
      if (tvUpAdvert == null) {
        break missingId;
      }

      id = R.id.tv_up_advert2;
      TextView tvUpAdvert2 = rootView.findViewById(id);
      if (tvUpAdvert2 == null) {
        break missingId;
      }

      // All 16 lookups succeeded, and the arguments follow the constructor's parameter order.
      return new FragmentMyAdvertBinding((LinearLayout) rootView, ivAdvert, ivData, ivMy,
          ivUpAdvert, rlAdvert, rlData, rlMyAuction, rlUpAdvert, tvAdvert, tvAdvert2, tvData,
          tvData2, tvMy, tvMy2, tvUpAdvert, tvUpAdvert2);
    }
    // Example: with tv_data2 missing, the 12th lookup fails and id is R.id.tv_data2. The message
    // then reads Missing required view with ID: followed by a name of the form
    // package:id/tv_data2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
