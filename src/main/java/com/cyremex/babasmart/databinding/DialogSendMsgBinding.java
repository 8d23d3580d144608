/*
 * Binds the dialog_send_msg layout to typed fields. The inflate methods build the view tree and
 * pass its root to bind. bind looks up the title TextView, the send Button and the message
 * EditText by id, then stores them with the LinearLayout root in final fields. Callers then reach
 * each view through a field or getRoot instead of calling findViewById again.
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

public final class DialogSendMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dgTitle;

  @NonNull
  public final Button sendBtnSend;

  @NonNull
  public final EditText sendEtMsg;

  /**
   * Private, so an instance exists only after bind has found every view, and no field can hold
   * null.
   */
  private DialogSendMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView dgTitle,
      @NonNull Button sendBtnSend, @NonNull EditText sendEtMsg) {
    this.rootView = rootView;
    this.dgTitle = dgTitle;
    this.sendBtnSend = sendBtnSend;
    this.sendEtMsg = sendEtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, LayoutInflater returns the layout's own root. With true it would
    // return the parent, so attaching is done by hand below. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared outside the block so that after a break it still holds the id that failed.
    // For example, if only send_et_msg is absent, the message names send_et_msg.
    missingId: {
      id = R.id.dg_title;
      TextView dgTitle = rootView.findViewById(id);
      if (dgTitle == null) {
        break missingId;
      }

      id = R.id.send_btn_send;
      Button sendBtnSend = rootView.findViewById(id);
      if (sendBtnSend == null) {
        break missingId;
      }

      id = R.id.send_et_msg;
      EditText sendEtMsg = rootView.findViewById(id);
      if (sendEtMsg == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSendMsgBinding((LinearLayout) rootView, dgTitle, sendBtnSend, sendEtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
