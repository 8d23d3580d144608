/*
 * Binds the dialog_user_pp layout: four TextViews under a LinearLayout root. inflate creates the
 * view tree and hands it to bind. bind looks up main_tv_agree, main_tv_no_agree, main_user_xieyi
 * and main_user_yinsi in that order. An instance is returned only if all four are found. Each
 * field then gives direct access to one of these views for setting text or click listeners.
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

public final class DialogUserPpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainTvAgree;

  @NonNull
  public final TextView mainTvNoAgree;

  @NonNull
  public final TextView mainUserXieyi;

  @NonNull
  public final TextView mainUserYinsi;

  /**
   * Private constructor, reached only after all four lookups succeed, so none of the fields is
   * null.
   */
  private DialogUserPpBinding(@NonNull LinearLayout rootView, @NonNull TextView mainTvAgree,
      @NonNull TextView mainTvNoAgree, @NonNull TextView mainUserXieyi,
      @NonNull TextView mainUserYinsi) {
    this.rootView = rootView;
    this.mainTvAgree = mainTvAgree;
    this.mainTvNoAgree = mainTvNoAgree;
    this.mainUserXieyi = mainUserXieyi;
    this.mainUserYinsi = mainUserYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the layout root. When attachToParent is
    // true, addView attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_pp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups stop at the first null. If main_tv_no_agree and main_user_yinsi are both absent,
      // id equals main_tv_no_agree at the break, so only that name is reported.
      id = R.id.main_tv_agree;
      TextView mainTvAgree = rootView.findViewById(id);
      if (mainTvAgree == null) {
        break missingId;
      }

      id = R.id.main_tv_no_agree;
      TextView mainTvNoAgree = rootView.findViewById(id);
      if (mainTvNoAgree == null) {
        break missingId;
      }

      id = R.id.main_user_xieyi;
      TextView mainUserXieyi = rootView.findViewById(id);
      if (mainUserXieyi == null) {
        break missingId;
      }

      id = R.id.main_user_yinsi;
      TextView mainUserYinsi = rootView.findViewById(id);
      if (mainUserYinsi == null) {
        break missingId;
      }

      // Every view was found at this point. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DialogUserPpBinding((LinearLayout) rootView, mainTvAgree, mainTvNoAgree,
          mainUserXieyi, mainUserYinsi);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
