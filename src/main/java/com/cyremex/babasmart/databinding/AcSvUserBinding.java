/*
 * Gives typed access to the ac_sv_user layout, whose ConstraintLayout root holds one required
 * RecyclerView. inflate creates the tree and calls bind, which looks up svs_recyclerview and
 * either wraps it with the root or throws naming that ID.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcSvUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView svsRecyclerview;

  private AcSvUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView svsRecyclerview) {
    this.rootView = rootView;
    this.svsRecyclerview = svsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams and the view stays
   * unattached until the caller adds it.
   */
  @NonNull
  public static AcSvUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSvUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_sv_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSvUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always reports svs_recyclerview.
    missingId: {
      id = R.id.svs_recyclerview;
      RecyclerView svsRecyclerview = rootView.findViewById(id);
      if (svsRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new AcSvUserBinding((ConstraintLayout) rootView, svsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
