/*
 * Connects VideoControlActivity's annotated view fields to the views in its layout, and clears
 * them again. Each field is looked up by its resource id in the source view and cast to the
 * declared type; Utils.findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind nulls each field and forgets the activity, so a second call throws.
 */
package com.cyremex.babasmart.mine.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.cyremex.babasmart.view.scroll.NestedScrollLayout;
import com.google.android.material.tabs.TabLayout;

public class VideoControlActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private VideoControlActivity target;

  public VideoControlActivity_ViewBinding(VideoControlActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoControlActivity_ViewBinding(VideoControlActivity target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when a lookup fails.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.video_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.video_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.myVideo_rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.myVideo_iv_back, "field 'mIvBack'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myVideo_SwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.myVideo_NestedScrollLayout, "field 'mNestedScrollLayout'", NestedScrollLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.myVideo_iv_head, "field 'mIvHead'", YLCircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.myVideo_tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.myVideo_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.myVideo_tv_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.myVideo_tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.myVideo_tv_follow_count, "field 'mTvFollowCount'", TextView.class);
    target.mLlFans = Utils.findRequiredViewAsType(source, R.id.myVideo_ll_fens, "field 'mLlFans'", LinearLayout.class);
    target.mLlFollow = Utils.findRequiredViewAsType(source, R.id.myVideo_ll_follow, "field 'mLlFollow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoControlActivity target = this.target;
    // Stops a second unbind, since target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference held by the activity's fields; none of them may be used after
    // this.
    target.mTabLayout = null;
    target.mViewpager = null;
    target.mRlTitle = null;
    target.mIvBack = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollLayout = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvLikeCount = null;
    target.mTvFansCount = null;
    target.mTvFollowCount = null;
    target.mLlFans = null;
    target.mLlFollow = null;
  }
}
