/*
 * Binds the ac_ai_speed_set layout, whose root is a LinearLayout, to three fields: a Button, an
 * EditText and a nested LinearLayout. Inflation always goes through bind, which finds the three
 * views by id in turn and throws with the name of the first one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcAiSpeedSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button spBtnSave;

  @NonNull
  public final EditText spEtValue;

  @NonNull
  public final LinearLayout spLlTop;

  private AcAiSpeedSetBinding(@NonNull LinearLayout rootView, @NonNull Button spBtnSave,
      @NonNull EditText spEtValue, @NonNull LinearLayout spLlTop) {
    this.rootView = rootView;
    this.spBtnSave = spBtnSave;
    this.spEtValue = spEtValue;
    this.spLlTop = spLlTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAiSpeedSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAiSpeedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that inflate returns the layout's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.ac_ai_speed_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAiSpeedSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.sp_btn_save;
      Button spBtnSave = rootView.findViewById(id);
      if (spBtnSave == null) {
        break missingId;
      }

      id = R.id.sp_et_value;
      EditText spEtValue = rootView.findViewById(id);
      if (spEtValue == null) {
        break missingId;
      }

      id = R.id.sp_ll_top;
      LinearLayout spLlTop = rootView.findViewById(id);
      if (spLlTop == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new AcAiSpeedSetBinding((LinearLayout) rootView, spBtnSave, spEtValue, spLlTop);
    }
    // Lookups stop at the first absent id, so only that view's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
