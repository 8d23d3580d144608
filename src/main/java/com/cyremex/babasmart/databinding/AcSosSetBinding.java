/*
 * Wraps the ac_sos_set layout in a holder of a Button, two EditTexts and a SwitchButton under a
 * LinearLayout root. The inflate methods create the view tree and pass it to bind, which looks up
 * the four IDs in order. bind returns a holder only when every view is present, and its fields are
 * final after construction. A missing ID raises NullPointerException naming it.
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
import com.cyremex.common.view.SwitchButton;

public final class AcSosSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sosBtnSave;

  @NonNull
  public final EditText sosName;

  @NonNull
  public final EditText sosPhone;

  /**
   * The type comes from com.cyremex.common.view, not the Android widget package. This class only
   * stores the reference and reads no state from it.
   */
  @NonNull
  public final SwitchButton sosSwitchButton;

  private AcSosSetBinding(@NonNull LinearLayout rootView, @NonNull Button sosBtnSave,
      @NonNull EditText sosName, @NonNull EditText sosPhone,
      @NonNull SwitchButton sosSwitchButton) {
    this.rootView = rootView;
    this.sosBtnSave = sosBtnSave;
    this.sosName = sosName;
    this.sosPhone = sosPhone;
    this.sosSwitchButton = sosSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and with no layout params from a
   * container.
   */
  @NonNull
  public static AcSosSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSosSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below attaches when requested and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.ac_sos_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSosSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order save button, name, phone, switch, and the first null one is
    // reported. For example, if sos_name and sos_phone are both missing, the message names
    // sos_name.
    missingId: {
      id = R.id.sos_btn_save;
      Button sosBtnSave = (Button) rootView.findViewById(id);
      if (sosBtnSave == null) {
        break missingId;
      }

      id = R.id.sos_name;
      EditText sosName = (EditText) rootView.findViewById(id);
      if (sosName == null) {
        break missingId;
      }

      id = R.id.sos_phone;
      EditText sosPhone = (EditText) rootView.findViewById(id);
      if (sosPhone == null) {
        break missingId;
      }

      id = R.id.sos_switch_button;
      // SwitchButton comes from com.cyremex.common.view. The view under sos_switch_button must be
      // that class or a subclass, or the cast throws ClassCastException.
      SwitchButton sosSwitchButton = (SwitchButton) rootView.findViewById(id);
      if (sosSwitchButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new AcSosSetBinding((LinearLayout) rootView, sosBtnSave, sosName, sosPhone,
          sosSwitchButton);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
