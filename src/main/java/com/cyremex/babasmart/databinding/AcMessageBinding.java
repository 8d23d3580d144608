/*
 * Gives typed access to the message layout's send button, text input and message list under a
 * LinearLayout root. inflate creates the root and bind looks each view up by ID, building the
 * binding only once all three are found and otherwise throwing with the first missing ID's name,
 * so callers can use every field without a null check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button messageBtnSend;

  @NonNull
  public final EditText messageEtContent;

  @NonNull
  public final RecyclerView messageRecyclerview;

  private AcMessageBinding(@NonNull LinearLayout rootView, @NonNull Button messageBtnSend,
      @NonNull EditText messageEtContent, @NonNull RecyclerView messageRecyclerview) {
    this.rootView = rootView;
    this.messageBtnSend = messageBtnSend;
    this.messageEtContent = messageEtContent;
    this.messageRecyclerview = messageRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; the root is attached below on request,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.ac_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups go send button, text input, list; if the button is missing, id still names
    // message_btn_send when the block is left, and the other two are not searched.
    missingId: {
      id = R.id.message_btn_send;
      Button messageBtnSend = rootView.findViewById(id);
      if (messageBtnSend == null) {
        break missingId;
      }

      id = R.id.message_et_content;
      EditText messageEtContent = rootView.findViewById(id);
      if (messageEtContent == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      RecyclerView messageRecyclerview = rootView.findViewById(id);
      if (messageRecyclerview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments must stay in constructor order.
      return new AcMessageBinding((LinearLayout) rootView, messageBtnSend, messageEtContent,
          messageRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
