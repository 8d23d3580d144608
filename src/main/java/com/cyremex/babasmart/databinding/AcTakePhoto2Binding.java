/*
 * Gives typed access to the ac_take_photo2 layout: an ImageView, three Buttons and an
 * AutoFitTextureView under a RelativeLayout root. inflate builds the tree and passes it to bind,
 * which resolves at_back, bt_pause_resume, bt_start, bt_stop and textureView2 in that order. The
 * first missing one stops the search and is named in a NullPointerException. Nothing here attaches
 * listeners or touches the texture view; the fields are plain references.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.call.AutoFitTextureView;

public final class AcTakePhoto2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView atBack;

  @NonNull
  public final Button btPauseResume;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btStop;

  /**
   * Typed as AutoFitTextureView, so the element with this ID must be that class or a subclass, or
   * bind throws ClassCastException instead of the missing-ID exception.
   */
  @NonNull
  public final AutoFitTextureView textureView2;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private AcTakePhoto2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView atBack,
      @NonNull Button btPauseResume, @NonNull Button btStart, @NonNull Button btStop,
      @NonNull AutoFitTextureView textureView2) {
    this.rootView = rootView;
    this.atBack = atBack;
    this.btPauseResume = btPauseResume;
    this.btStart = btStart;
    this.btStop = btStop;
    this.textureView2 = textureView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTakePhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTakePhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ac_take_photo2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTakePhoto2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if bt_start and bt_stop were both missing, at_back and bt_pause_resume pass,
    // the third lookup breaks with id equal to R.id.bt_start, and only bt_start is named in the
    // message.
    missingId: {
      id = R.id.at_back;
      ImageView atBack = rootView.findViewById(id);
      if (atBack == null) {
        break missingId;
      }

      id = R.id.bt_pause_resume;
      Button btPauseResume = rootView.findViewById(id);
      if (btPauseResume == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = rootView.findViewById(id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_stop;
      Button btStop = rootView.findViewById(id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.textureView2;
      AutoFitTextureView textureView2 = rootView.findViewById(id);
      if (textureView2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AcTakePhoto2Binding((RelativeLayout) rootView, atBack, btPauseResume, btStart,
          btStop, textureView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
