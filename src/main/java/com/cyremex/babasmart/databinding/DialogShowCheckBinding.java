/*
 * Binds the dialog_show_check layout: three TextViews, tv_1, tv_2 and tv_cancel, under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves each id within
 * that tree and returns a binding only when all three exist. The dialog that uses it reads the
 * fields to set text and click handlers.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogShowCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Called only from bind, after every view has been found.
   */
  private DialogShowCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses a null parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root. addView below handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowCheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // tv_1 and tv_2 are shared with the show-who dialog binding. findViewById only searches
      // inside this rootView, so each binding gets its own views.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // If tv_1 and tv_2 were found but tv_cancel is absent, id holds tv_cancel at the break, and
      // that is the name reported.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or the cast throws.
      return new DialogShowCheckBinding((LinearLayout) rootView, tv1, tv2, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
