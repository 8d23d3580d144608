/*
 * Binds the dialog_show_period layout, which has a LinearLayout root and a single RecyclerView.
 * inflate builds the tree and bind performs the single lookup. The resulting binding gives callers
 * the RecyclerView through pdRecyclerview and the root through getRoot.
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

public final class DialogShowPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pdRecyclerview;

  /**
   * Only bind constructs this, and only once pd_recyclerview has been found.
   */
  private DialogShowPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pdRecyclerview) {
    this.rootView = rootView;
    this.pdRecyclerview = pdRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root. Attaching afterwards through
    // addView keeps that return value, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_show_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowPeriodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // This is the only required id, so any failure reports pd_recyclerview.
      id = R.id.pd_recyclerview;
      RecyclerView pdRecyclerview = rootView.findViewById(id);
      if (pdRecyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogShowPeriodBinding((LinearLayout) rootView, pdRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
