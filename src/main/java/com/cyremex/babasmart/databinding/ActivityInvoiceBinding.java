/*
 * Binds the activity_invoice layout: bind finds a LinearLayout content container and a
 * RecyclerView by id under a LinearLayout root and stores them. It throws NullPointerException
 * naming the first id it cannot find.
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

/**
 * @Description: 发票
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root, distinct from rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout invoiceLlContent;

  @NonNull
  public final RecyclerView invoiceRecyclerview;

  private ActivityInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout invoiceLlContent, @NonNull RecyclerView invoiceRecyclerview) {
    this.rootView = rootView;
    this.invoiceLlContent = invoiceLlContent;
    this.invoiceRecyclerview = invoiceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the container's layout params
    // while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id. For example, id stays invoice_recyclerview when only the content
    // container was found.
    missingId: {
      id = R.id.invoice_ll_content;
      LinearLayout invoiceLlContent = rootView.findViewById(R.id.invoice_ll_content);
      if (invoiceLlContent == null) {
        break missingId;
      }

      id = R.id.invoice_recyclerview;
      RecyclerView invoiceRecyclerview = rootView.findViewById(R.id.invoice_recyclerview);
      if (invoiceRecyclerview == null) {
        break missingId;
      }

      return new ActivityInvoiceBinding((LinearLayout) rootView, invoiceLlContent,
          invoiceRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
