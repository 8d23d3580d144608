/*
 * Wraps the member-list layout: a LinearLayout root holding one required RecyclerView. inflate
 * produces the root and bind checks that the list exists before constructing the binding, throwing
 * with the ID's resource name otherwise.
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

public final class AcMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView memberRecyclerview;

  private AcMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView memberRecyclerview) {
    this.rootView = rootView;
    this.memberRecyclerview = memberRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the root is attached below when attachToParent is
    // true, in which case a null parent would throw on addView.
    View root = inflater.inflate(R.layout.ac_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMemberBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.member_recyclerview;
      RecyclerView memberRecyclerview = rootView.findViewById(id);
      if (memberRecyclerview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element has that type, else a
      // ClassCastException is thrown here.
      return new AcMemberBinding((LinearLayout) rootView, memberRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
