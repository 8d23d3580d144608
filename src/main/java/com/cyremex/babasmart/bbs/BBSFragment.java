/*
 * Builds a four-tab page with a line-style tab strip above a ViewPager whose pages are four
 * AllPreviewFragment instances. onViewCreated looks up the views, pushes the title bar below the
 * status bar, then calls initIndicator. initIndicator sets up the tab titles, binds the strip to
 * the pager, and only then installs the pager adapter. Tab position i and page position i line up
 * because the title list and the fragment list are filled in the same order.
 */
package com.cyremex.babasmart.bbs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.adapter.MainPagerAdapter;
import com.cyremex.babasmart.base.BaseFragment;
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

/**
 * 描述：社区
 */
public class BBSFragment extends BaseFragment {
    private LinearLayout mLlTitle;
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;
    /**
     * Host activity, captured in onViewCreated and used as the Context for the tab navigator.
     */
    private Activity mParentActivity;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bbs;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParentActivity = getActivity();
        mIndicator = view.findViewById(R.id.bbs_magicIndicator);
        mViewPager = view.findViewById(R.id.bbs_viewPager);
        mLlTitle = view.findViewById(R.id.bbs_title);
        // The cast holds only while the title's parent is a LinearLayout; under another parent it
        // throws ClassCastException. Using the status bar height as the top margin keeps the title
        // from being drawn under the status bar.
        LinearLayout.LayoutParams title=(LinearLayout.LayoutParams) mLlTitle.getLayoutParams();
        title.topMargin=getStatusBarHeight();
        mLlTitle.setLayoutParams(title);
        initIndicator();
    }

    private void initIndicator() {
        // Tab labels in display order. Index i must match the fragment added at position i further
        // down, so a new tab means adding to both lists.
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.new_card));
        list.add(getString(R.string.tech_discuss));
        list.add(getString(R.string.tc_feedback));
        list.add(getString(R.string.in_share));
        CommonNavigator commonNavigator = new CommonNavigator(mParentActivity);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(list.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.clr_655e5e));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the line keeps the fixed 35 dp width set below instead of
                // following the title width. Height, width and corner radius are converted from
                // dp, while the Y offset is passed as raw pixels.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(16.0f);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Separate interpolators for the line's start and end let its two edges move at
                // different rates while a page scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1783FC"));
                return indicator;
            }

        });
        mIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the strip, so swiping moves
        // the indicator; clicks travel the other way through the title listener.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AllPreviewFragment.Companion.getInstance(0));
        fragments.add(AllPreviewFragment.Companion.getInstance(1));
        fragments.add(AllPreviewFragment.Companion.getInstance(2));
        fragments.add(AllPreviewFragment.Companion.getInstance(3));
        // The child fragment manager is used because these pages live inside this fragment.
        MainPagerAdapter mMainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mMainPagerAdapter);
    }
}
