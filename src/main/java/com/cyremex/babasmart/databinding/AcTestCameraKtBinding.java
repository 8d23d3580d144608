/*
 * Gives typed access to the ac_test_camera_kt layout: a Button, an ImageView and a
 * MyCustomTextView under a LinearLayout root. Both inflate methods finish in bind, which looks up
 * tc_btn_open_camera, tc_iv_phone and test_my_text in that order. It throws a NullPointerException
 * naming the first absent ID, and otherwise passes all three views to the private constructor.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.MyCustomTextView;

public final class AcTestCameraKtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tcBtnOpenCamera;

  @NonNull
  public final ImageView tcIvPhone;

  /**
   * The lookup result is assigned to MyCustomTextView, so an element of another class under
   * test_my_text causes a ClassCastException in bind rather than the missing-ID exception.
   */
  @NonNull
  public final MyCustomTextView testMyText;

  private AcTestCameraKtBinding(@NonNull LinearLayout rootView, @NonNull Button tcBtnOpenCamera,
      @NonNull ImageView tcIvPhone, @NonNull MyCustomTextView testMyText) {
    this.rootView = rootView;
    this.tcBtnOpenCamera = tcBtnOpenCamera;
    this.tcIvPhone = tcIvPhone;
    this.testMyText = testMyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTestCameraKtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTestCameraKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only shapes the root's LayoutParams before the
    // optional addView.
    View root = inflater.inflate(R.layout.ac_test_camera_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTestCameraKtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On break, id holds whichever of the three IDs was the first not found, and only that one is
    // reported.
    missingId: {
      id = R.id.tc_btn_open_camera;
      Button tcBtnOpenCamera = rootView.findViewById(id);
      if (tcBtnOpenCamera == null) {
        break missingId;
      }

      id = R.id.tc_iv_phone;
      ImageView tcIvPhone = rootView.findViewById(id);
      if (tcIvPhone == null) {
        break missingId;
      }

      id = R.id.test_my_text;
      MyCustomTextView testMyText = rootView.findViewById(id);
      if (testMyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a LinearLayout.
      return new AcTestCameraKtBinding((LinearLayout) rootView, tcBtnOpenCamera, tcIvPhone,
          testMyText);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
