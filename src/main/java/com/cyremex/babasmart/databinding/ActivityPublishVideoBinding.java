/*
 * Binds the video-publishing layout to typed fields for its three buttons, two text inputs, video
 * view and percentage label. `inflate` builds the tree from `R.layout.activity_publish_video` and
 * always finishes through `bind`. `bind` checks the seven required ids one after another and
 * passes the found views to the private constructor. The first id missing from the tree ends the
 * lookups and is reported by name in a `NullPointerException`. The root must be a
 * `RelativeLayout`.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class ActivityPublishVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pubVBtnPublish;

  @NonNull
  public final Button pubVBtnSelectVideo;

  @NonNull
  public final Button pubVBtnShoot;

  @NonNull
  public final EditText pubVEtDesc;

  @NonNull
  public final EditText pubVEtTitle;

  /**
   * Held as a plain `android.widget.VideoView`, so only `VideoView` methods are available through
   * this field.
   */
  @NonNull
  public final VideoView pubVStandardGSYVideoPlayer;

  @NonNull
  public final TextView pubVTvPercent;

  /**
   * Only `bind` calls this, after all seven lookups returned non-null views.
   */
  private ActivityPublishVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button pubVBtnPublish, @NonNull Button pubVBtnSelectVideo,
      @NonNull Button pubVBtnShoot, @NonNull EditText pubVEtDesc, @NonNull EditText pubVEtTitle,
      @NonNull VideoView pubVStandardGSYVideoPlayer, @NonNull TextView pubVTvPercent) {
    this.rootView = rootView;
    this.pubVBtnPublish = pubVBtnPublish;
    this.pubVBtnSelectVideo = pubVBtnSelectVideo;
    this.pubVBtnShoot = pubVBtnShoot;
    this.pubVEtDesc = pubVEtDesc;
    this.pubVEtTitle = pubVEtTitle;
    this.pubVStandardGSYVideoPlayer = pubVStandardGSYVideoPlayer;
    this.pubVTvPercent = pubVTvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching inside `inflate` would return the parent
    // instead of this layout's root. A requested attach is done by `addView`, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each `id` assignment comes before its lookup, so on a break the variable still names the
    // view that failed. Example: with only `pubV_btn_shoot` absent, the two buttons before it are
    // found and `id` equals `R.id.pubV_btn_shoot`.
    missingId: {
      id = R.id.pubV_btn_publish;
      Button pubVBtnPublish = rootView.findViewById(id);
      if (pubVBtnPublish == null) {
        break missingId;
      }

      id = R.id.pubV_btn_select_video;
      Button pubVBtnSelectVideo = rootView.findViewById(id);
      if (pubVBtnSelectVideo == null) {
        break missingId;
      }

      id = R.id.pubV_btn_shoot;
      Button pubVBtnShoot = rootView.findViewById(id);
      if (pubVBtnShoot == null) {
        break missingId;
      }

      id = R.id.pubV_et_desc;
      EditText pubVEtDesc = rootView.findViewById(id);
      if (pubVEtDesc == null) {
        break missingId;
      }

      id = R.id.pubV_et_title;
      EditText pubVEtTitle = rootView.findViewById(id);
      if (pubVEtTitle == null) {
        break missingId;
      }

      id = R.id.pubV_StandardGSYVideoPlayer;
      VideoView pubVStandardGSYVideoPlayer = rootView.findViewById(id);
      if (pubVStandardGSYVideoPlayer == null) {
        break missingId;
      }

      id = R.id.pubV_tv_percent;
      TextView pubVTvPercent = rootView.findViewById(id);
      if (pubVTvPercent == null) {
        break missingId;
      }

      // The `RelativeLayout` cast happens only after every child was found, so a missing view is
      // reported before a wrong root type.
      return new ActivityPublishVideoBinding((RelativeLayout) rootView, pubVBtnPublish,
          pubVBtnSelectVideo, pubVBtnShoot, pubVEtDesc, pubVEtTitle, pubVStandardGSYVideoPlayer,
          pubVTvPercent);
    }
    // Resolves the failing id to its resource name, for example one ending in `id/pubV_et_title`,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
