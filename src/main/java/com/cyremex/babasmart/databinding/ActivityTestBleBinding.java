/*
 * Exposes the seven buttons of R.layout.activity_test_ble as typed fields. Both inflate methods
 * build the tree and pass its root to bind. bind finds each button by id in a fixed order and
 * constructs the binding only when all seven are present. The first absent id stops binding with
 * an exception naming it, so a returned binding never has a null field.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

/**
 * Holds final references into one tree rooted at a LinearLayoutCompat; nothing here listens for
 * clicks or changes the buttons.
 */
public final class ActivityTestBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button testBLEBtnInvoke;

  @NonNull
  public final Button testBLEBtnOpen;

  @NonNull
  public final Button testBLEBtnScan;

  @NonNull
  public final Button testBLEBtnSend;

  @NonNull
  public final Button testBLEBtnSend2;

  @NonNull
  public final Button testBLEBtnSend3;

  @NonNull
  public final Button testBLEBtnSend4;

  /**
   * Private, so instances exist only after bind has confirmed all seven buttons.
   */
  private ActivityTestBleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button testBLEBtnInvoke, @NonNull Button testBLEBtnOpen,
      @NonNull Button testBLEBtnScan, @NonNull Button testBLEBtnSend,
      @NonNull Button testBLEBtnSend2, @NonNull Button testBLEBtnSend3,
      @NonNull Button testBLEBtnSend4) {
    this.rootView = rootView;
    this.testBLEBtnInvoke = testBLEBtnInvoke;
    this.testBLEBtnOpen = testBLEBtnOpen;
    this.testBLEBtnScan = testBLEBtnScan;
    this.testBLEBtnSend = testBLEBtnSend;
    this.testBLEBtnSend2 = testBLEBtnSend2;
    this.testBLEBtnSend3 = testBLEBtnSend3;
    this.testBLEBtnSend4 = testBLEBtnSend4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.testBLE_btn_invoke;
      Button testBLEBtnInvoke = rootView.findViewById(id);
      if (testBLEBtnInvoke == null) {
        break missingId;
      }

      id = R.id.testBLE_btn_open;
      Button testBLEBtnOpen = rootView.findViewById(id);
      if (testBLEBtnOpen == null) {
        break missingId;
      }

      id = R.id.testBLE_btn_scan;
      Button testBLEBtnScan = rootView.findViewById(id);
      if (testBLEBtnScan == null) {
        break missingId;
      }

      id = R.id.testBLE_btn_send;
      Button testBLEBtnSend = rootView.findViewById(id);
      if (testBLEBtnSend == null) {
        break missingId;
      }

      id = R.id.testBLE_btn_send2;
      Button testBLEBtnSend2 = rootView.findViewById(id);
      if (testBLEBtnSend2 == null) {
        break missingId;
      }

      id = R.id.testBLE_btn_send3;
      Button testBLEBtnSend3 = rootView.findViewById(id);
      if (testBLEBtnSend3 == null) {
        break missingId;
      }

      id = R.id.testBLE_btn_send4;
      Button testBLEBtnSend4 = rootView.findViewById(id);
      if (testBLEBtnSend4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must be a LinearLayoutCompat
      // for this cast to succeed.
      return new ActivityTestBleBinding((LinearLayoutCompat) rootView, testBLEBtnInvoke,
          testBLEBtnOpen, testBLEBtnScan, testBLEBtnSend, testBLEBtnSend2, testBLEBtnSend3,
          testBLEBtnSend4);
    }
    // Builds the message from the missing id's package:type/entry resource name and throws instead
    // of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
