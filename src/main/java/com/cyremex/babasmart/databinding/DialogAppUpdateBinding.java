/*
 * Binds the app update dialog: a LinearLayout root with an update button, a download LinearLayout,
 * a ProgressBar, and text views for title, description and progress. inflate builds the tree and
 * delegates to bind. bind checks six IDs in order and throws on the first absent one, so every
 * public field of a returned binding is non-null. The class keeps no state beyond these view
 * references.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateDBtnUpdate;

  /**
   * bind checks only that this view exists and is a LinearLayout, not which views it contains.
   */
  @NonNull
  public final LinearLayout updateDLlDownload;

  @NonNull
  public final ProgressBar updateDProgressbar;

  @NonNull
  public final TextView updateDTvDesc;

  @NonNull
  public final TextView updateDTvProgress;

  @NonNull
  public final TextView updateDTvTitle;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button updateDBtnUpdate,
      @NonNull LinearLayout updateDLlDownload, @NonNull ProgressBar updateDProgressbar,
      @NonNull TextView updateDTvDesc, @NonNull TextView updateDTvProgress,
      @NonNull TextView updateDTvTitle) {
    this.rootView = rootView;
    this.updateDBtnUpdate = updateDBtnUpdate;
    this.updateDLlDownload = updateDLlDownload;
    this.updateDProgressbar = updateDProgressbar;
    this.updateDTvDesc = updateDTvDesc;
    this.updateDTvProgress = updateDTvProgress;
    this.updateDTvTitle = updateDTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives correct layout parameters; the following
    // addView attaches only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check order runs from the update button through the download section and progress bar to
    // the three text views, which determines the ID named when several are missing.
    missingId: {
      id = R.id.updateD_btn_update;
      Button updateDBtnUpdate = (Button) rootView.findViewById(id);
      if (updateDBtnUpdate == null) {
        break missingId;
      }

      id = R.id.updateD_ll_download;
      LinearLayout updateDLlDownload = (LinearLayout) rootView.findViewById(id);
      if (updateDLlDownload == null) {
        break missingId;
      }

      id = R.id.updateD_progressbar;
      ProgressBar updateDProgressbar = (ProgressBar) rootView.findViewById(id);
      if (updateDProgressbar == null) {
        break missingId;
      }

      id = R.id.updateD_tv_desc;
      TextView updateDTvDesc = (TextView) rootView.findViewById(id);
      if (updateDTvDesc == null) {
        break missingId;
      }

      id = R.id.updateD_tv_progress;
      TextView updateDTvProgress = (TextView) rootView.findViewById(id);
      if (updateDTvProgress == null) {
        break missingId;
      }

      id = R.id.updateD_tv_title;
      TextView updateDTvTitle = (TextView) rootView.findViewById(id);
      if (updateDTvTitle == null) {
        break missingId;
      }

      // The cast requires the dialog's top element to be a LinearLayout; another root type fails
      // here with a ClassCastException.
      return new DialogAppUpdateBinding((LinearLayout) rootView, updateDBtnUpdate, updateDLlDownload,
          updateDProgressbar, updateDTvDesc, updateDTvProgress, updateDTvTitle);
    }
    // For example, if both updateD_progressbar and updateD_tv_desc are missing, only
    // updateD_progressbar is reported, because the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
