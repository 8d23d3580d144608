/*
 * Shows the user's auction records as three swipeable pages under a tab strip whose titles scale.
 * initIndicator builds the titles and a line indicator through MagicIndicator's CommonNavigator,
 * binds the indicator to the ViewPager so each follows the other, and then fills the pager with
 * one MyAuctionFragment per tab.
 */
package com.cyremex.babasmart.advert;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.MainPagerAdapter;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyAuctionActivity extends BaseTitleActivity {

    @Override
    protected void onCreateActivity() {
        // Views are looked up here, not in initView, which is empty, so they exist before
        // initIndicator uses them.
        mIndicator = findViewById(R.id.magicIndicator);
        mViewPager = findViewById(R.id.viewPager);
        mTvTitleBase.setText("我的竞拍记录");
        initIndicator();
    }


    private void initIndicator() {
        // Title order must match fragmentList below: position i titles the fragment at index i,
        // and getCount takes this list's size.
        final List<String> list = new ArrayList<>();
        list.add("进行中");
        list.add("已结束");
        list.add("已支付");

        CommonNavigator commonNavigator = new CommonNavigator(MyAuctionActivity.this);
        // A pivot of 0.65 makes the strip scroll the selected tab toward 65% of its width instead
        // of the centre.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(list.get(index));
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.clr_655e5e));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                commonPagerTitleView.setTextSize(18);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index lets the click move the pager to this tab, and the
                        // indicator follows through the binding below.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 35dp width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(16.0f);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Separate interpolators for the line's start and end make it stretch and then
                // contract as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1783FC"));
                return indicator;
            }
        });

        mIndicator.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll and selection events to the indicator, which
        // keeps tab and page in step.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        List<Fragment> fragmentList = new ArrayList<>();
        // The arguments 2, 7 and 8 are passed unchanged to each page and pair with the titles in
        // list order.
        fragmentList.add(MyAuctionFragment.Companion.getInstance(2));
        fragmentList.add(MyAuctionFragment.Companion.getInstance(7));
        fragmentList.add(MyAuctionFragment.Companion.getInstance(8));
        // The activity's own fragment manager is used because the pages belong to this activity.
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mainPagerAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.ac_my_auction;
    }

    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
}
