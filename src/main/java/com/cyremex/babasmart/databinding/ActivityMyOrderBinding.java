/*
 * Binds R.layout.activity_my_order to its LinearLayoutCompat root, a MagicIndicator and a
 * ViewPager. inflate builds the tree and hands it to bind, which resolves both children by ID.
 * bind either returns an instance holding them or throws a NullPointerException naming the first
 * one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MagicIndicator myOMagicIndicator;

  @NonNull
  public final ViewPager myOViewPager;

  /**
   * Private: bind calls it only after both lookups returned non-null.
   */
  private ActivityMyOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator myOMagicIndicator, @NonNull ViewPager myOViewPager) {
    this.rootView = rootView;
    this.myOMagicIndicator = myOMagicIndicator;
    this.myOViewPager = myOViewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than the parent; a given parent still sets its
    // LayoutParams. The explicit addView below attaches it when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // With myO_magicIndicator absent, the break comes before myO_viewPager is looked up, so id and
    // the message name only myO_magicIndicator.
    missingId: {
      id = R.id.myO_magicIndicator;
      MagicIndicator myOMagicIndicator = rootView.findViewById(id);
      if (myOMagicIndicator == null) {
        break missingId;
      }

      id = R.id.myO_viewPager;
      ViewPager myOViewPager = rootView.findViewById(id);
      if (myOViewPager == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; a different root type fails here with
      // ClassCastException.
      return new ActivityMyOrderBinding((LinearLayoutCompat) rootView, myOMagicIndicator,
          myOViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
