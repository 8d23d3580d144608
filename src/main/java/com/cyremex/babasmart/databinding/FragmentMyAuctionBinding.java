/*
 * Binds the fragment_my_auction layout: inflate builds the tree from XML, and bind finds the one
 * RecyclerView by ID and pairs it with the LinearLayout root. If that view is absent, bind throws
 * with the ID's resource name.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * {@link ViewBinding} for {@code R.layout.fragment_my_auction}.
 */
public final class FragmentMyAuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required, so bind fails if the layout has no view with ID recyclerview. The holder sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private FragmentMyAuctionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that the returned view is this layout's root, which bind
    // needs. Attaching follows through addView only when asked.
    View root = inflater.inflate(R.layout.fragment_my_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAuctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentMyAuctionBinding((LinearLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
