/*
 * Binds the dialog_send_reply layout. bind finds the content EditText and the reply TextView
 * inside the given root and keeps them, with the LinearLayout root, in final fields. The inflate
 * overloads only create the tree and delegate to bind, so every path to an instance goes through
 * the same lookup.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogSendReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dsEtContent;

  @NonNull
  public final TextView dsTvReply;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private DialogSendReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText dsEtContent,
      @NonNull TextView dsTvReply) {
    this.rootView = rootView;
    this.dsEtContent = dsEtContent;
    this.dsTvReply = dsTvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout params from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens separately so that
    // the returned root is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_send_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReplyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      id = R.id.ds_et_content;
      EditText dsEtContent = rootView.findViewById(id);
      if (dsEtContent == null) {
        break missingId;
      }

      id = R.id.ds_tv_reply;
      TextView dsTvReply = rootView.findViewById(id);
      if (dsTvReply == null) {
        break missingId;
      }

      // A ClassCastException results if the layout's root is not a LinearLayout.
      return new DialogSendReplyBinding((LinearLayout) rootView, dsEtContent, dsTvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
