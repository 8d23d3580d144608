/*
 * Binds R.layout.activity_main_land using the same seven view IDs, field names and types as
 * ActivityMainBinding, with a RelativeLayout root. activity_main_land must therefore declare every
 * one of those IDs with matching view types. inflate builds the tree and calls bind, which
 * resolves each child in turn. bind returns a fully populated instance, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.CustomNoScrollViewPager;

public final class ActivityMainLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton mainItemBang;

  @NonNull
  public final RadioButton mainItemEquip;

  @NonNull
  public final RadioButton mainItemHome;

  @NonNull
  public final RadioButton mainItemMe;

  @NonNull
  public final RadioButton mainItemVideo;

  @NonNull
  public final RadioGroup mainRadioGroup;

  @NonNull
  public final CustomNoScrollViewPager mainViewPager;

  /**
   * Private: only bind creates instances, after checking that each of its arguments is non-null.
   */
  private ActivityMainLandBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton mainItemBang, @NonNull RadioButton mainItemEquip,
      @NonNull RadioButton mainItemHome, @NonNull RadioButton mainItemMe,
      @NonNull RadioButton mainItemVideo, @NonNull RadioGroup mainRadioGroup,
      @NonNull CustomNoScrollViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainItemBang = mainItemBang;
    this.mainItemEquip = mainItemEquip;
    this.mainItemHome = mainItemHome;
    this.mainItemMe = mainItemMe;
    this.mainItemVideo = mainItemVideo;
    this.mainRadioGroup = mainRadioGroup;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same root object bind received; inflate leaves it detached unless attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityMainLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes produce no LayoutParams, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than the parent; attaching is then a
    // separate explicit step.
    View root = inflater.inflate(R.layout.activity_main_land, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLandBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // id holds the ID being looked up, so a break leaves it at the missing view. With
    // main_radio_group absent, the five RadioButton lookups succeed and id ends at
    // R.id.main_radio_group.
    missingId: {
      id = R.id.main_item_bang;
      RadioButton mainItemBang = rootView.findViewById(id);
      if (mainItemBang == null) {
        break missingId;
      }

      id = R.id.main_item_equip;
      RadioButton mainItemEquip = rootView.findViewById(id);
      if (mainItemEquip == null) {
        break missingId;
      }

      id = R.id.main_item_home;
      RadioButton mainItemHome = rootView.findViewById(id);
      if (mainItemHome == null) {
        break missingId;
      }

      id = R.id.main_item_me;
      RadioButton mainItemMe = rootView.findViewById(id);
      if (mainItemMe == null) {
        break missingId;
      }

      id = R.id.main_item_video;
      RadioButton mainItemVideo = rootView.findViewById(id);
      if (mainItemVideo == null) {
        break missingId;
      }

      id = R.id.main_radio_group;
      RadioGroup mainRadioGroup = rootView.findViewById(id);
      if (mainRadioGroup == null) {
        break missingId;
      }

      id = R.id.main_viewPager;
      // The assignment casts the found view to CustomNoScrollViewPager, so a different class at
      // main_viewPager throws ClassCastException rather than breaking out.
      CustomNoScrollViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      // Requires activity_main_land's root to be a RelativeLayout as well; the cast fails
      // otherwise, after all lookups have passed.
      return new ActivityMainLandBinding((RelativeLayout) rootView, mainItemBang, mainItemEquip,
          mainItemHome, mainItemMe, mainItemVideo, mainRadioGroup, mainViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
