/*
 * Binds the ac_life_bbs layout: a RelativeLayout root containing a FrameLayout and an ImageView.
 * inflate builds the tree and passes it to bind. bind looks up both children and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyremex.babasmart.R;

public final class AcLifeBbsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bbsFrameLayout;

  @NonNull
  public final ImageView bbsPublish;

  private AcLifeBbsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bbsFrameLayout,
      @NonNull ImageView bbsPublish) {
    this.rootView = rootView;
    this.bbsFrameLayout = bbsFrameLayout;
    this.bbsPublish = bbsPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLifeBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLifeBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.ac_life_bbs, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLifeBbsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure can be reported by name.
    int id;
    missingId: {
      id = R.id.bbs_frame_layout;
      FrameLayout bbsFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (bbsFrameLayout == null) {
        break missingId;
      }

      id = R.id.bbs_publish;
      ImageView bbsPublish = (ImageView) rootView.findViewById(id);
      if (bbsPublish == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; any other root class throws ClassCastException.
      return new AcLifeBbsBinding((RelativeLayout) rootView, bbsFrameLayout, bbsPublish);
    }
    // Only reached by break; bbs_frame_layout is reported if both views are missing, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
