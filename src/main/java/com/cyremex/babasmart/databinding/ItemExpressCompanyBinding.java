/*
 * Binds the item_express_company layout, an androidx ConstraintLayout root with an ImageView and
 * two TextViews, to public final fields. inflate creates the layout and may attach it, and bind
 * finds the three views by id or throws, naming the first one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expIcon;

  @NonNull
  public final TextView expName;

  @NonNull
  public final TextView expNumber;

  private ItemExpressCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expIcon, @NonNull TextView expName, @NonNull TextView expNumber) {
    this.rootView = rootView;
    this.expIcon = expIcon;
    this.expName = expName;
    this.expNumber = expNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the ConstraintLayout root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.item_express_company, parent, false);
    if (attachToParent) {
      // Only safe to reach with a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run expIcon, expName, expNumber. Each failure breaks out with id pointing at that
    // view, so only one missing id is ever reported.
    missingId: {
      id = R.id.expIcon;
      // If the view with id expIcon is not an ImageView, this assignment throws ClassCastException
      // instead of yielding null.
      ImageView expIcon = rootView.findViewById(id);
      if (expIcon == null) {
        break missingId;
      }

      id = R.id.expName;
      TextView expName = rootView.findViewById(id);
      if (expName == null) {
        break missingId;
      }

      id = R.id.expNumber;
      TextView expNumber = rootView.findViewById(id);
      if (expNumber == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout from androidx. Any other root
      // type makes this cast fail.
      return new ItemExpressCompanyBinding((ConstraintLayout) rootView, expIcon, expName,
          expNumber);
    }
    // getResourceName converts the failing numeric id into text such as package:id/expNumber for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
