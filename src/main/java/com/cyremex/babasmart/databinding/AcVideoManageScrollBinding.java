/*
 * Binds the ac_video_manage_scroll layout, which combines a title bar, a header with an avatar and
 * name, an included count section, a NestedScrollLayout, a SwipeRefreshLayout, and a TabLayout
 * over a ViewPager. inflate builds the tree and calls bind. bind walks the ten ids in a fixed
 * order and, for the included section, builds a nested LayoutVideoCountBinding instead of storing
 * a plain view. Any lookup that finds nothing stops the walk and raises one exception naming that
 * id. After construction, every field is final and non-null.
 */
package com.cyremex.babasmart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.cyremex.babasmart.view.scroll.NestedScrollLayout;
import com.google.android.material.tabs.TabLayout;

public final class AcVideoManageScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myVideoIvBack;

  @NonNull
  public final YLCircleImageView myVideoIvHead;

  /**
   * Unlike the other fields, this holds a binding for the included layout, so its child views are
   * reached through this object, not through the parent.
   */
  @NonNull
  public final LayoutVideoCountBinding myVideoLlCount;

  @NonNull
  public final NestedScrollLayout myVideoNestedScrollLayout;

  @NonNull
  public final RelativeLayout myVideoRlTitle;

  @NonNull
  public final SwipeRefreshLayout myVideoSwipeRefreshLayout;

  @NonNull
  public final TextView myVideoTvName;

  @NonNull
  public final TextView myVideoTvTitle;

  @NonNull
  public final TabLayout videoTabLayout;

  @NonNull
  public final ViewPager videoViewpager;

  /**
   * Private, so that callers go through bind, which supplies the nested binding and all nine views
   * already resolved.
   */
  private AcVideoManageScrollBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView myVideoIvBack, @NonNull YLCircleImageView myVideoIvHead,
      @NonNull LayoutVideoCountBinding myVideoLlCount,
      @NonNull NestedScrollLayout myVideoNestedScrollLayout,
      @NonNull RelativeLayout myVideoRlTitle,
      @NonNull SwipeRefreshLayout myVideoSwipeRefreshLayout, @NonNull TextView myVideoTvName,
      @NonNull TextView myVideoTvTitle, @NonNull TabLayout videoTabLayout,
      @NonNull ViewPager videoViewpager) {
    this.rootView = rootView;
    this.myVideoIvBack = myVideoIvBack;
    this.myVideoIvHead = myVideoIvHead;
    this.myVideoLlCount = myVideoLlCount;
    this.myVideoNestedScrollLayout = myVideoNestedScrollLayout;
    this.myVideoRlTitle = myVideoRlTitle;
    this.myVideoSwipeRefreshLayout = myVideoSwipeRefreshLayout;
    this.myVideoTvName = myVideoTvName;
    this.myVideoTvTitle = myVideoTvTitle;
    this.videoTabLayout = videoTabLayout;
    this.videoViewpager = videoViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed to bind; the nested binding's root lies somewhere inside
    // it.
    return rootView;
  }

  @NonNull
  public static AcVideoManageScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving layout params unset until the caller adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideoManageScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root and not parent; the
    // root is then added by hand. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.ac_video_manage_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVideoManageScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.myVideo_iv_back;
      ImageView myVideoIvBack = (ImageView) rootView.findViewById(id);
      if (myVideoIvBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this id is declared on a view that is not a
      // YLCircleImageView.
      id = R.id.myVideo_iv_head;
      YLCircleImageView myVideoIvHead = (YLCircleImageView) rootView.findViewById(id);
      if (myVideoIvHead == null) {
        break missingId;
      }

      id = R.id.myVideo_ll_count;
      // This lookup stays an untyped View because it is only handed on to the nested binding's
      // bind method.
      View myVideoLlCount = rootView.findViewById(id);
      if (myVideoLlCount == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside this view and throws its own exception if one
      // of them fails, so an error there stops this method before the remaining ids are checked.
      LayoutVideoCountBinding binding_myVideoLlCount = LayoutVideoCountBinding.bind(myVideoLlCount);

      id = R.id.myVideo_NestedScrollLayout;
      // NestedScrollLayout and SwipeRefreshLayout are both looked up from the root, not from each
      // other, so their nesting in the layout does not matter to this code.
      NestedScrollLayout myVideoNestedScrollLayout = (NestedScrollLayout) rootView.findViewById(id);
      if (myVideoNestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.myVideo_rl_title;
      RelativeLayout myVideoRlTitle = (RelativeLayout) rootView.findViewById(id);
      if (myVideoRlTitle == null) {
        break missingId;
      }

      id = R.id.myVideo_SwipeRefreshLayout;
      SwipeRefreshLayout myVideoSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (myVideoSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.myVideo_tv_name;
      TextView myVideoTvName = (TextView) rootView.findViewById(id);
      if (myVideoTvName == null) {
        break missingId;
      }

      id = R.id.myVideo_tv_title;
      TextView myVideoTvTitle = (TextView) rootView.findViewById(id);
      if (myVideoTvTitle == null) {
        break missingId;
      }

      id = R.id.video_tab_layout;
      TabLayout videoTabLayout = (TabLayout) rootView.findViewById(id);
      if (videoTabLayout == null) {
        break missingId;
      }

      id = R.id.video_viewpager;
      ViewPager videoViewpager = (ViewPager) rootView.findViewById(id);
      if (videoViewpager == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed; a layout root that is not a
      // LinearLayout then throws ClassCastException.
      return new AcVideoManageScrollBinding((LinearLayout) rootView, myVideoIvBack, myVideoIvHead,
          binding_myVideoLlCount, myVideoNestedScrollLayout, myVideoRlTitle,
          myVideoSwipeRefreshLayout, myVideoTvName, myVideoTvTitle, videoTabLayout, videoViewpager);
    }
    // The message names only the first missing id in lookup order; later ids are never checked
    // once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
