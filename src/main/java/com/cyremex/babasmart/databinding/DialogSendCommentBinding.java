/*
 * Binds the dialog_send_comment layout, whose root is a RelativeLayout, to four views: a send
 * button, a content EditText, an inner RelativeLayout and a line TextView. Callers get a tree from
 * inflate or pass their own to bind. bind finds each of the four IDs under the root and builds the
 * binding only when all are present; otherwise it throws, naming the first absent ID. getRoot
 * returns the root typed as RelativeLayout.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogSendCommentBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this one must be a RelativeLayout; bind casts to it and getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commentDBtnSend;

  @NonNull
  public final EditText commentDEtContent;

  @NonNull
  public final RelativeLayout commentDRlComment;

  @NonNull
  public final TextView commentDTvLine;

  private DialogSendCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button commentDBtnSend, @NonNull EditText commentDEtContent,
      @NonNull RelativeLayout commentDRlComment, @NonNull TextView commentDTvLine) {
    this.rootView = rootView;
    this.commentDBtnSend = commentDBtnSend;
    this.commentDEtContent = commentDEtContent;
    this.commentDRlComment = commentDRlComment;
    this.commentDTvLine = commentDTvLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached and its root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves layout params from it; the addView below
    // attaches only on request and throws if parent is null then.
    View root = inflater.inflate(R.layout.dialog_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    // Lookups go send button, content, inner row, line. The first null breaks to the throw with id
    // left on that view.
    missingId: {
      id = R.id.commentD_btn_send;
      Button commentDBtnSend = rootView.findViewById(id);
      if (commentDBtnSend == null) {
        break missingId;
      }

      id = R.id.commentD_et_content;
      EditText commentDEtContent = rootView.findViewById(id);
      if (commentDEtContent == null) {
        break missingId;
      }

      id = R.id.commentD_rl_comment;
      RelativeLayout commentDRlComment = rootView.findViewById(id);
      if (commentDRlComment == null) {
        break missingId;
      }

      id = R.id.commentD_tv_line;
      TextView commentDTvLine = rootView.findViewById(id);
      if (commentDTvLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new DialogSendCommentBinding((RelativeLayout) rootView, commentDBtnSend,
          commentDEtContent, commentDRlComment, commentDTvLine);
    }
    // Resolves the failed numeric ID to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
