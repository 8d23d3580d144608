/*
 * Gives typed access to the eleven views of the ac_advert_type layout, which sits under a
 * NestedScrollView root: four ImageViews, four RelativeLayouts and three TextViews. The inflate
 * methods inflate the layout without attaching it, optionally add it to a parent, and then call
 * bind. bind resolves the views in declaration order and stops at the first id it cannot find,
 * turning that id into its resource name for the exception message. A successful bind returns a
 * binding whose fields never change.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcAdvertTypeBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root it receives to that class; getRoot
   * returns exactly this view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAdvert;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final RelativeLayout rlAppEquipAd;

  @NonNull
  public final RelativeLayout rlAppHomeAd;

  @NonNull
  public final RelativeLayout rlDoorAd;

  @NonNull
  public final RelativeLayout rlMyAd;

  @NonNull
  public final TextView tvAdvert;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMy;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private AcAdvertTypeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAdvert,
      @NonNull ImageView ivData, @NonNull ImageView ivMine, @NonNull ImageView ivMy,
      @NonNull RelativeLayout rlAppEquipAd, @NonNull RelativeLayout rlAppHomeAd,
      @NonNull RelativeLayout rlDoorAd, @NonNull RelativeLayout rlMyAd, @NonNull TextView tvAdvert,
      @NonNull TextView tvData, @NonNull TextView tvMy) {
    this.rootView = rootView;
    this.ivAdvert = ivAdvert;
    this.ivData = ivData;
    this.ivMine = ivMine;
    this.ivMy = ivMy;
    this.rlAppEquipAd = rlAppEquipAd;
    this.rlAppHomeAd = rlAppHomeAd;
    this.rlDoorAd = rlDoorAd;
    this.rlMyAd = rlMyAd;
    this.tvAdvert = tvAdvert;
    this.tvData = tvData;
    this.tvMy = tvMy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAdvertTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent, so the inflated root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAdvertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the NestedScrollView itself even when a parent
    // is given.
    View root = inflater.inflate(R.layout.ac_advert_type, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAdvertTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // id is written before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.iv_advert;
      // A null here means no view with this id exists in the root or below it, which ends the
      // lookups.
      ImageView ivAdvert = rootView.findViewById(id);
      if (ivAdvert == null) {
        break missingId;
      }

      id = R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = rootView.findViewById(id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.rl_app_equip_ad;
      RelativeLayout rlAppEquipAd = rootView.findViewById(id);
      if (rlAppEquipAd == null) {
        break missingId;
      }

      id = R.id.rl_app_home_ad;
      RelativeLayout rlAppHomeAd = rootView.findViewById(id);
      if (rlAppHomeAd == null) {
        break missingId;
      }

      id = R.id.rl_door_ad;
      RelativeLayout rlDoorAd = rootView.findViewById(id);
      if (rlDoorAd == null) {
        break missingId;
      }

      id = R.id.rl_my_ad;
      RelativeLayout rlMyAd = rootView.findViewById(id);
      if (rlMyAd == null) {
        break missingId;
      }

      id = R.id.tv_advert;
      TextView tvAdvert = rootView.findViewById(id);
      if (tvAdvert == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = rootView.findViewById(id);
      if (tvMy == null) {
        break missingId;
      }

      // If the view passed to bind is not a NestedScrollView, this cast throws ClassCastException
      // even though every child was found.
      return new AcAdvertTypeBinding((NestedScrollView) rootView, ivAdvert, ivData, ivMine, ivMy,
          rlAppEquipAd, rlAppHomeAd, rlDoorAd, rlMyAd, tvAdvert, tvData, tvMy);
    }
    // Converts the failing id to its package:id/entry name; getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
