/*
 * Binds the dialog_send_voice layout, which holds a title, two buttons, an ImageView and two hint
 * TextViews. inflate creates the tree and calls bind. bind looks up all six views in a fixed order
 * and only builds the object once every lookup succeeds. The fields are final, so a binding always
 * refers to the views of the one tree it was bound to.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogSendVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final Button svdBtnPress;

  @NonNull
  public final Button svdBtnSend;

  @NonNull
  public final ImageView svdIvRi;

  @NonNull
  public final TextView svdTvHint;

  @NonNull
  public final TextView svdTvListen;

  /**
   * Takes the root and the six looked-up views. The constructor is private, so the non-null
   * guarantee rests on bind's checks.
   */
  private DialogSendVoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView dgTitle,
      @NonNull Button svdBtnPress, @NonNull Button svdBtnSend, @NonNull ImageView svdIvRi,
      @NonNull TextView svdTvHint, @NonNull TextView svdTvListen) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.svdBtnPress = svdBtnPress;
    this.svdBtnSend = svdBtnSend;
    this.svdIvRi = svdIvRi;
    this.svdTvHint = svdTvHint;
    this.svdTvListen = svdTvListen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. If attachToParent is true, the
    // root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_send_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendVoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in the order below, and the first null ends the block. If both svd_iv_ri and
    // svd_tv_hint are absent, id still equals svd_iv_ri at the break, so only that name appears in
    // the exception.
    missingId: {
      // dg_title is also looked up by the send-message dialog binding. Each search is limited to
      // this rootView, so the shared id does not clash.
      id = R.id.dg_title;
      TextView dgTitle = rootView.findViewById(id);
      if (dgTitle == null) {
        break missingId;
      }

      id = R.id.svd_btn_press;
      Button svdBtnPress = rootView.findViewById(id);
      if (svdBtnPress == null) {
        break missingId;
      }

      id = R.id.svd_btn_send;
      Button svdBtnSend = rootView.findViewById(id);
      if (svdBtnSend == null) {
        break missingId;
      }

      id = R.id.svd_iv_ri;
      ImageView svdIvRi = rootView.findViewById(id);
      if (svdIvRi == null) {
        break missingId;
      }

      id = R.id.svd_tv_hint;
      TextView svdTvHint = rootView.findViewById(id);
      if (svdTvHint == null) {
        break missingId;
      }

      id = R.id.svd_tv_listen;
      TextView svdTvListen = rootView.findViewById(id);
      if (svdTvListen == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root must be a LinearLayout for this cast
      // to succeed.
      return new DialogSendVoiceBinding((LinearLayout) rootView, dgTitle, svdBtnPress, svdBtnSend,
          svdIvRi, svdTvHint, svdTvListen);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
