/*
 * Inflates or wraps the dialog_comment layout and keeps its root RelativeLayout together with
 * seven views found by id: a Button, an EditText, an ImageView, a RecyclerView, a nested
 * RelativeLayout and two TextViews. Either inflate overload leads into bind, which checks every
 * lookup before calling the private constructor. As a result, each instance holds seven non-null
 * views that never change.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button commentDBtnSend;

  @NonNull
  public final EditText commentDEtContent;

  @NonNull
  public final ImageView commentDIvClose;

  @NonNull
  public final RecyclerView commentDRecyclerview;

  /**
   * A RelativeLayout inside the root, distinct from rootView, which is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout commentDRlComment;

  /**
   * This field and commentDTvTitle share a type, so the constructor's argument order alone decides
   * which view each one gets.
   */
  @NonNull
  public final TextView commentDTvLine;

  @NonNull
  public final TextView commentDTvTitle;

  private DialogCommentBinding(@NonNull RelativeLayout rootView, @NonNull Button commentDBtnSend,
      @NonNull EditText commentDEtContent, @NonNull ImageView commentDIvClose,
      @NonNull RecyclerView commentDRecyclerview, @NonNull RelativeLayout commentDRlComment,
      @NonNull TextView commentDTvLine, @NonNull TextView commentDTvTitle) {
    this.rootView = rootView;
    this.commentDBtnSend = commentDBtnSend;
    this.commentDEtContent = commentDEtContent;
    this.commentDIvClose = commentDIvClose;
    this.commentDRecyclerview = commentDRecyclerview;
    this.commentDRlComment = commentDRlComment;
    this.commentDTvLine = commentDTvLine;
    this.commentDTvTitle = commentDTvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means root is always the comment layout itself. The
    // parent, if any, is used for the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    // When the flag is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in field order, and the first null ends the block. For example, if
    // commentD_recyclerview is missing, the three lookups after it are skipped and the message
    // names commentD_recyclerview.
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

      id = R.id.commentD_iv_close;
      ImageView commentDIvClose = rootView.findViewById(id);
      if (commentDIvClose == null) {
        break missingId;
      }

      // This locates the list only; no adapter or layout manager is set on it in this class.
      id = R.id.commentD_recyclerview;
      RecyclerView commentDRecyclerview = rootView.findViewById(id);
      if (commentDRecyclerview == null) {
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

      id = R.id.commentD_tv_title;
      TextView commentDTvTitle = rootView.findViewById(id);
      if (commentDTvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown.
      return new DialogCommentBinding((RelativeLayout) rootView, commentDBtnSend, commentDEtContent,
          commentDIvClose, commentDRecyclerview, commentDRlComment, commentDTvLine, commentDTvTitle);
    }
    // This runs only after a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
