/*
 * Holds references to the user detail layout's circular thumbnail image and name text, found once
 * under a LinearLayout root. inflate builds the tree and delegates to bind. bind looks up each
 * view in order and either returns a fully populated binding or throws, naming the first absent
 * ID.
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
import com.cyremex.babasmart.view.YLCircleImageView;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YLCircleImageView userDIvThumb;

  @NonNull
  public final TextView userDTvName;

  private ActivityUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull YLCircleImageView userDIvThumb, @NonNull TextView userDTvName) {
    this.rootView = rootView;
    this.userDIvThumb = userDIvThumb;
    this.userDTvName = userDTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, it names the view that failed.
    // userD_tv_name is checked only once userD_iv_thumb has been found.
    missingId: {
      id = R.id.userD_iv_thumb;
      YLCircleImageView userDIvThumb = (YLCircleImageView) rootView.findViewById(id);
      if (userDIvThumb == null) {
        break missingId;
      }

      id = R.id.userD_tv_name;
      TextView userDTvName = (TextView) rootView.findViewById(id);
      if (userDTvName == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityUserDetailBinding((LinearLayout) rootView, userDIvThumb, userDTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
