/*
 * inflate and bind both end in one ordered lookup pass that stores the two switches in final
 * fields. getRoot returns the LinearLayout under which they were found. A missing switch ends the
 * pass with an exception instead of a binding.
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
import com.cyremex.common.view.SwitchButton;

/**
 * Binding for R.layout.ac_push_set, with two required SwitchButton views from
 * com.cyremex.common.view.
 */
public final class AcPushSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton pushSetSwitch1;

  @NonNull
  public final SwitchButton pushSetSwitch2;

  /**
   * bind is the only caller of this constructor, so both switch fields are non-null whenever a
   * binding exists.
   */
  private AcPushSetBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton pushSetSwitch1, @NonNull SwitchButton pushSetSwitch2) {
    this.rootView = rootView;
    this.pushSetSwitch1 = pushSetSwitch1;
    this.pushSetSwitch2 = pushSetSwitch2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root itself for bind. When
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.ac_push_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPushSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If push_set_switch1 is missing, execution leaves the block here and push_set_switch2 is
      // never searched, so the exception reports only the first absent switch.
      id = R.id.push_set_switch1;
      SwitchButton pushSetSwitch1 = rootView.findViewById(id);
      if (pushSetSwitch1 == null) {
        break missingId;
      }

      id = R.id.push_set_switch2;
      SwitchButton pushSetSwitch2 = rootView.findViewById(id);
      if (pushSetSwitch2 == null) {
        break missingId;
      }

      return new AcPushSetBinding((LinearLayout) rootView, pushSetSwitch1, pushSetSwitch2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
