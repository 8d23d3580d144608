/*
 * Hosts the user's video page: a header with avatar, name, phone and three counters above a
 * ViewPager whose two tabs hold MyVideoFragment and LikeVideoFragment. The activity fetches no
 * data itself and talks to the fragments over the EventBus. A swipe refresh posts 1028, which
 * makes both fragments reload. A 1027 event from MyVideoFragment carries the comma-separated
 * counts for the header, and a 1029 event from either fragment stops the refresh indicator. Taps
 * on the back, fans and follow areas are routed through onClick.
 */
package com.cyremex.babasmart.mine.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.MainPagerAdapter;
import com.cyremex.babasmart.base.BaseActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.babasmart.view.YLCircleImageView;
import com.cyremex.babasmart.view.scroll.NestedScrollLayout;
import com.cyremex.common.util.TigerUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoControlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.video_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.video_viewpager)
    ViewPager mViewpager;

    @BindView(R.id.myVideo_rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.myVideo_iv_back)
    ImageView mIvBack;
    @BindView(R.id.myVideo_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.myVideo_NestedScrollLayout)
    NestedScrollLayout mNestedScrollLayout;

    @BindView(R.id.myVideo_iv_head)
    YLCircleImageView mIvHead;
    @BindView(R.id.myVideo_tv_name)
    TextView mTvName;

    @BindView(R.id.myVideo_tv_title)
    TextView mTvTitle;

    @BindView(R.id.myVideo_tv_like_count)
    TextView mTvLikeCount;
    @BindView(R.id.myVideo_tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.myVideo_tv_follow_count)
    TextView mTvFollowCount;
    @BindView(R.id.myVideo_ll_fens)
    LinearLayout mLlFans;
    @BindView(R.id.myVideo_ll_follow)
    LinearLayout mLlFollow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_video_manage_scroll);
        // Fills the @BindView fields; it must run after setContentView so the views exist, and
        // before initView touches them.
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; while registered, accessCount receives the
        // fragments' 1027 and 1029 events.
        EventBus.getDefault().register(this);

        initView();
        initViewPager();
    }

    @Override
    protected void setTranslucentStatus() {
        super.setTranslucentStatus();
        setStatusBarColor(R.color.clr_transparent);
        setStatusBar(this, false);
    }

    private void initView() {
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) mRlTitle.getLayoutParams();
        // Offsets the title row by the status bar height. The cast assumes mRlTitle sits inside a
        // LinearLayout, otherwise it throws ClassCastException.
        linearParams1.topMargin = getStatusBarHeight();
        mRlTitle.setLayoutParams(linearParams1);

        Glide.with(this).load(UserInfoManager.getInstance().getUserPic()).into(mIvHead);
        mTvTitle.setText(UserInfoManager.getInstance().getUserName());
        // mTvName receives the phone number, while mTvTitle above receives the user name.
        mTvName.setText(UserInfoManager.getInstance().getUserPhone());

        mIvBack.setOnClickListener(this);
        mLlFans.setOnClickListener(this);
        mLlFollow.setOnClickListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue, R.color.black);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Both fragments react to 1028, and each posts 1029 when its request ends, so the
            // spinner stops when the first of the two finishes.
            EventBus.getDefault().post(new EventNormal(1028));
        });
    }

    private void initViewPager() {

        List<String> titlelist = new ArrayList<String>();
        // Titles pair with fragmentList by index: the first tab is MyVideoFragment and the second
        // is LikeVideoFragment.
        titlelist.add("作品");
        titlelist.add("喜欢");

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new MyVideoFragment());
        fragmentList.add(new LikeVideoFragment());

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList, titlelist);

        mViewpager.setAdapter(pagerAdapter);
        //设置tablayout与viewpager关联
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myVideo_iv_back:
                finish();
                TigerUtil.finishAcTransition(this);
                break;
            case R.id.myVideo_ll_fens:
                startActivity(new Intent(this, FansActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            case R.id.myVideo_ll_follow:
                startActivity(new Intent(this, FollowActivity.class));
                TigerUtil.startAcTransition(this);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accessCount(EventNormal normal) {
        if (normal.getEventFrom() == 1027) {

            String message = normal.getMessage();
            // The message has the form like,fans,follow; for "12,3,5" the like, fans and follow
            // counters show 12, 3 and 5.
            String[] counts = message.split(",");

            // A message with fewer than three parts leaves all counters unchanged.
            if (counts.length >= 3) {

                mTvLikeCount.setText(counts[0]);
                mTvFansCount.setText(counts[1]);
                mTvFollowCount.setText(counts[2]);
            }

        } else if (normal.getEventFrom() == 1029) {
            // The null check skips the call if the bound field has been cleared.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
