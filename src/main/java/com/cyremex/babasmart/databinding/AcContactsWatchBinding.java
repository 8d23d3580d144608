/*
 * Connects the ac_contacts_watch layout to code. inflate creates the LinearLayout tree, bind
 * resolves the list and the switch by ID, and the private constructor stores them with the root.
 * Callers read the RecyclerView and SwitchButton fields directly and use getRoot for the view to
 * display.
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
import com.cyremex.common.view.SwitchButton;

/**
 * Binding for ac_contacts_watch: a list and a SwitchButton from com.cyremex.common.view, both
 * required before an instance exists.
 */
public final class AcContactsWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contactsRecyclerview;

  @NonNull
  public final SwitchButton contactsSwitchButton;

  private AcContactsWatchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contactsRecyclerview, @NonNull SwitchButton contactsSwitchButton) {
    this.rootView = rootView;
    this.contactsRecyclerview = contactsRecyclerview;
    this.contactsSwitchButton = contactsSwitchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcContactsWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcContactsWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.ac_contacts_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcContactsWatchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A RecyclerView missing from the tree stops bind before the switch is searched, and id still
    // names contacts_recyclerview in the message.
    missingId: {
      id = R.id.contacts_recyclerview;
      RecyclerView contactsRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (contactsRecyclerview == null) {
        break missingId;
      }

      id = R.id.contacts_switch_button;
      // The cast needs the view under this ID to be a com.cyremex.common.view.SwitchButton or a
      // subclass. Any other widget type throws ClassCastException.
      SwitchButton contactsSwitchButton = (SwitchButton) rootView.findViewById(id);
      if (contactsSwitchButton == null) {
        break missingId;
      }

      return new AcContactsWatchBinding((LinearLayout) rootView, contactsRecyclerview,
          contactsSwitchButton);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
