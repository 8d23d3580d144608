/*
 * Wraps the view tree inflated from R.layout.ac_owner_house, whose root must be a LinearLayout,
 * and holds a direct reference to its one required RecyclerView. Both inflate overloads end in
 * bind, which looks the RecyclerView up once so that callers use the field instead of repeating
 * findViewById.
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

public final class AcOwnerHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ownerRecyclerview;

  private AcOwnerHouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ownerRecyclerview) {
    this.rootView = rootView;
    this.ownerRecyclerview = ownerRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOwnerHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOwnerHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent,
    // which is what bind needs. When attachToParent is true, the root is then added by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.ac_owner_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOwnerHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.owner_recyclerview;
      RecyclerView ownerRecyclerview = rootView.findViewById(id);
      if (ownerRecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AcOwnerHouseBinding((LinearLayout) rootView, ownerRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
