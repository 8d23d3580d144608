/*
 * Binds item_location_date, whose root is a CardView containing one TextView, and returns a holder
 * exposing both. Inflation and binding are split so bind also works on a view inflated elsewhere.
 * bind throws if the TextView id is absent.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemLocationDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemLHTvDate;

  private ItemLocationDateBinding(@NonNull CardView rootView, @NonNull TextView itemLHTvDate) {
    this.rootView = rootView;
    this.itemLHTvDate = itemLHTvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The one-argument overload passes a null parent, so in that case
    // the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.item_location_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemLH_tv_date;
      TextView itemLHTvDate = rootView.findViewById(id);
      if (itemLHTvDate == null) {
        break missingId;
      }

      // Casting to CardView means the root must be a CardView, or this throws ClassCastException.
      return new ItemLocationDateBinding((CardView) rootView, itemLHTvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
