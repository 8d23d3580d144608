/*
 * Binds the dialog_real_name_hint layout to three TextView fields: cancel, card hint and go.
 * inflate builds the view tree and hands it to bind, which checks that each of the three IDs
 * resolves under the root before the private constructor stores them. A missing view ends in a
 * NullPointerException naming its ID rather than in a null field.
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

public final class DialogRealNameHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView realTvCancel;

  @NonNull
  public final TextView realTvCardHint;

  @NonNull
  public final TextView realTvGo;

  private DialogRealNameHintBinding(@NonNull LinearLayout rootView, @NonNull TextView realTvCancel,
      @NonNull TextView realTvCardHint, @NonNull TextView realTvGo) {
    this.rootView = rootView;
    this.realTvCancel = realTvCancel;
    this.realTvCardHint = realTvCardHint;
    this.realTvGo = realTvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameHintBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params come only from the layout itself, and nothing
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next
    // step, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_real_name_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameHintBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // Lookups run cancel, then card hint, then go. The first null stops the search and leaves id
    // on that view.
    missingId: {
      id = R.id.real_tv_cancel;
      TextView realTvCancel = rootView.findViewById(id);
      if (realTvCancel == null) {
        break missingId;
      }

      id = R.id.real_tv_card_hint;
      TextView realTvCardHint = rootView.findViewById(id);
      if (realTvCardHint == null) {
        break missingId;
      }

      id = R.id.real_tv_go;
      TextView realTvGo = rootView.findViewById(id);
      if (realTvGo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast fails.
      return new DialogRealNameHintBinding((LinearLayout) rootView, realTvCancel, realTvCardHint,
          realTvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
