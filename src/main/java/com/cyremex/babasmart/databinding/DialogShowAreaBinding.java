/*
 * Binds the dialog_show_area layout, which needs just one child, a RecyclerView, under a
 * LinearLayout root. inflate creates the tree and bind performs the single lookup. The caller
 * supplies the adapter and layout manager through saRecyclerview.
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

public final class DialogShowAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView saRecyclerview;

  /**
   * Private, so a binding exists only after the RecyclerView lookup succeeded.
   */
  private DialogShowAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView saRecyclerview) {
    this.rootView = rootView;
    this.saRecyclerview = saRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout root is returned. It is added to parent
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Only one lookup exists, so a failure here always reports sa_recyclerview.
      id = R.id.sa_recyclerview;
      RecyclerView saRecyclerview = rootView.findViewById(id);
      if (saRecyclerview == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and any other root type throws ClassCastException.
      return new DialogShowAreaBinding((LinearLayout) rootView, saRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
