/*
 * Binds the dialog_up_app layout: a Button and a description TextView under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind finds both views by id and returns a binding
 * holding them in final fields. If either view is missing, it throws a NullPointerException naming
 * that id.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogUpAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button duaBtnGo;

  @NonNull
  public final TextView duaTvDesc;

  /**
   * Private, so an instance always holds both views.
   */
  private DialogUpAppBinding(@NonNull LinearLayout rootView, @NonNull Button duaBtnGo,
      @NonNull TextView duaTvDesc) {
    this.rootView = rootView;
    this.duaBtnGo = duaBtnGo;
    this.duaTvDesc = duaTvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpAppBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the layout root. A true attachToParent
    // then uses addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_up_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // dua_btn_go is checked before dua_tv_desc. With both absent, the error names dua_btn_go.
      id = R.id.dua_btn_go;
      Button duaBtnGo = rootView.findViewById(id);
      if (duaBtnGo == null) {
        break missingId;
      }

      id = R.id.dua_tv_desc;
      TextView duaTvDesc = rootView.findViewById(id);
      if (duaTvDesc == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new DialogUpAppBinding((LinearLayout) rootView, duaBtnGo, duaTvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
