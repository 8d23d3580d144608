/*
 * Inflates or wraps the dialog_change_device_name layout and keeps its root LinearLayout with a
 * Button, an EditText and a TextView found by id. Both inflate overloads lead to bind. Bind is the
 * sole caller of the private constructor, so no instance exists unless all three views were found.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogChangeDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeDNBtnSave;

  @NonNull
  public final EditText changeDNEtName;

  @NonNull
  public final TextView updateDTvTitle;

  private DialogChangeDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull Button changeDNBtnSave, @NonNull EditText changeDNEtName,
      @NonNull TextView updateDTvTitle) {
    this.rootView = rootView;
    this.changeDNBtnSave = changeDNBtnSave;
    this.changeDNEtName = changeDNEtName;
    this.updateDTvTitle = updateDTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the call returns the layout's own root, and the parent, if given, only
    // supplies layout parameters; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_change_device_name, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeviceNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The Button is looked up first, then the EditText, then the title. With both changeDN_et_name
    // and updateD_tv_title missing, the message names changeDN_et_name.
    missingId: {
      id = R.id.changeDN_btn_save;
      Button changeDNBtnSave = rootView.findViewById(id);
      if (changeDNBtnSave == null) {
        break missingId;
      }

      id = R.id.changeDN_et_name;
      EditText changeDNEtName = rootView.findViewById(id);
      if (changeDNEtName == null) {
        break missingId;
      }

      id = R.id.updateD_tv_title;
      TextView updateDTvTitle = rootView.findViewById(id);
      if (updateDTvTitle == null) {
        break missingId;
      }

      // The cast needs a root whose class is LinearLayout. Any other root throws
      // ClassCastException before the object is built.
      return new DialogChangeDeviceNameBinding((LinearLayout) rootView, changeDNBtnSave,
          changeDNEtName, updateDTvTitle);
    }
    // Converts the last id tried, which is the one that was not found, into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
