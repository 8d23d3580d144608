/*
 * Binds the item_express_desc layout, a LinearLayout root with four TextViews, to public final
 * fields. inflate produces the root and optionally attaches it, then calls bind. bind checks the
 * views in a fixed order and throws a NullPointerException naming the first id it cannot find.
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

public final class ItemExpressDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expContent;

  @NonNull
  public final TextView expTime;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvTopLine;

  private ItemExpressDescBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expContent, @NonNull TextView expTime, @NonNull TextView tvDot,
      @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.expContent = expContent;
    this.expTime = expTime;
    this.tvDot = tvDot;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the root itself rather than parent. The manual addView
    // below handles attaching when requested.
    View root = inflater.inflate(R.layout.item_express_desc, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressDescBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is expContent, expTime, tvDot, tvTopLine. For example, if both tvDot and tvTopLine are
    // absent, only tvDot is reported, because the block exits at the first null.
    missingId: {
      id = R.id.expContent;
      TextView expContent = rootView.findViewById(id);
      if (expContent == null) {
        break missingId;
      }

      id = R.id.expTime;
      TextView expTime = rootView.findViewById(id);
      if (expTime == null) {
        break missingId;
      }

      id = R.id.tvDot;
      // All four views are TextViews. A view with this id of another type throws
      // ClassCastException on assignment rather than producing null.
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvTopLine;
      TextView tvTopLine = rootView.findViewById(id);
      if (tvTopLine == null) {
        break missingId;
      }

      // Reached only with four non-null views. The root must be a LinearLayout for the cast.
      return new ItemExpressDescBinding((LinearLayout) rootView, expContent, expTime, tvDot,
          tvTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
