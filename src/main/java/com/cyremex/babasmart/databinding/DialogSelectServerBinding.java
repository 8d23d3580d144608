/*
 * Binds the dialog_select_server layout to its two LinearLayout rows, selectSLlServer1 and
 * selectSLlServer2. Whether the view tree comes from inflate or from the caller, bind confirms
 * that both IDs exist under the root before constructing the binding, and throws naming the first
 * absent one otherwise.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogSelectServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectSLlServer1;

  @NonNull
  public final LinearLayout selectSLlServer2;

  private DialogSelectServerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectSLlServer1, @NonNull LinearLayout selectSLlServer2) {
    this.rootView = rootView;
    this.selectSLlServer1 = selectSLlServer1;
    this.selectSLlServer2 = selectSLlServer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's own layout params are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested; the addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectServerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // selectS_ll_server1 is checked first, so if both rows are missing only that ID appears in the
    // exception.
    missingId: {
      id = R.id.selectS_ll_server1;
      LinearLayout selectSLlServer1 = rootView.findViewById(id);
      if (selectSLlServer1 == null) {
        break missingId;
      }

      id = R.id.selectS_ll_server2;
      LinearLayout selectSLlServer2 = rootView.findViewById(id);
      if (selectSLlServer2 == null) {
        break missingId;
      }

      // The root and both rows are all LinearLayouts; the root cast fails if the layout's top
      // element is any other type.
      return new DialogSelectServerBinding((LinearLayout) rootView, selectSLlServer1,
          selectSLlServer2);
    }
    // Turns the failed numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
