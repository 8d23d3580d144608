/*
 * Binds the item_invoice layout, rooted in a RelativeLayout, to an edit ImageView, a title
 * LinearLayout and address, name and phone TextViews. inflate creates the tree and hands it to
 * bind, which looks up the five IDs in field order. The first one absent ends the block and a
 * NullPointerException names it. Otherwise the private constructor receives all six views.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemINIvEdit;

  /**
   * A LinearLayout child found by ID, distinct from the root, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout itemINLlTitle;

  @NonNull
  public final TextView itemINTvAddress;

  @NonNull
  public final TextView itemINTvName;

  @NonNull
  public final TextView itemINTvPhone;

  /**
   * Private; reached only from bind after every view has been found.
   */
  private ItemInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemINIvEdit,
      @NonNull LinearLayout itemINLlTitle, @NonNull TextView itemINTvAddress,
      @NonNull TextView itemINTvName, @NonNull TextView itemINTvPhone) {
    this.rootView = rootView;
    this.itemINIvEdit = itemINIvEdit;
    this.itemINLlTitle = itemINLlTitle;
    this.itemINTvAddress = itemINTvAddress;
    this.itemINTvName = itemINTvName;
    this.itemINTvPhone = itemINTvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false, because addView below
    // dereferences it.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.itemIN_iv_edit;
      ImageView itemINIvEdit = rootView.findViewById(id);
      if (itemINIvEdit == null) {
        break missingId;
      }

      id = R.id.itemIN_ll_title;
      // The declared type must match the view in the layout, or the assignment fails with
      // ClassCastException.
      LinearLayout itemINLlTitle = rootView.findViewById(id);
      if (itemINLlTitle == null) {
        break missingId;
      }

      id = R.id.itemIN_tv_address;
      TextView itemINTvAddress = rootView.findViewById(id);
      if (itemINTvAddress == null) {
        break missingId;
      }

      id = R.id.itemIN_tv_name;
      TextView itemINTvName = rootView.findViewById(id);
      if (itemINTvName == null) {
        break missingId;
      }

      id = R.id.itemIN_tv_phone;
      TextView itemINTvPhone = rootView.findViewById(id);
      if (itemINTvPhone == null) {
        break missingId;
      }

      // All five lookups succeeded. The root cast requires a RelativeLayout and throws
      // ClassCastException for any other type.
      return new ItemInvoiceBinding((RelativeLayout) rootView, itemINIvEdit, itemINLlTitle,
          itemINTvAddress, itemINTvName, itemINTvPhone);
    }
    // id names the first lookup that failed, for example itemIN_tv_address when the two views
    // before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
