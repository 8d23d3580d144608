/*
 * Shows the user's orders as four swipeable tabs (all, awaiting payment, awaiting receipt,
 * finished), each an AllOrderFragment built for one order status code. onCreateActivity sets the
 * title and looks up the indicator and pager, and initView then reads the "orderType" extra and
 * builds both. The tab strip and the pager are bound so that swiping moves the underline and
 * tapping a title turns the page. The incoming order type picks the first page shown.
 */
package com.cyremex.babasmart.mall.store;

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

/**
 * Screen that hosts the order list fragments and its tab indicator.
 */
public class AllOrderActivity extends BaseTitleActivity {
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.my_order));

        mIndicator = findViewById(R.id.myO_magicIndicator);
        mViewPager = findViewById(R.id.myO_viewPager);
    }

    @Override
    protected void initView() {
        // Defaults to 0, so a missing extra opens the "all" tab.
        int orderType = getIntent().getIntExtra("orderType", 0);
        // Relies on mIndicator and mViewPager already being found in onCreateActivity; both are
        // used here without null checks.
        initIndicator(orderType);
    }

    /**
     * Title order in list must match fragment order in fragmentList, since the indicator and pager
     * are linked by index only.
     */
    private void initIndicator(int orderType) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.all));
        list.add(getString(R.string.wait_pay));
        list.add(getString(R.string.wait_access));
        list.add(getString(R.string.order_over));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(list.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.clr_655e5e));
                titleView.setSelectedColor(getResources().getColor(R.color.black));
                titleView.setTextSize(18);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the title's own position, so tapping the third title moves the
                        // pager to page 2.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35dp width set below rather than at the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(16);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#1783FC"));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        //核心   步骤2  关联
        ViewPagerHelper.bind(mIndicator, mViewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        // Page indexes 0 to 3 hold fragments for status codes 0, 1, 4 and 5, so codes 4 and 5 are
        // not their own page numbers.
        fragmentList.add(AllOrderFragment.getInstance(0));
        fragmentList.add(AllOrderFragment.getInstance(1));
        fragmentList.add(AllOrderFragment.getInstance(4));
        fragmentList.add(AllOrderFragment.getInstance(5));
        MainPagerAdapter mailPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mailPagerAdapter);
        // Maps a status code to its page: 4 opens page 2 and 5 opens page 3. Any other value is
        // used as the page index itself, so 1 opens page 1. The false argument jumps to the page
        // without a scroll animation.
        if(orderType == 4){
            mViewPager.setCurrentItem(2,false);
        }else if(orderType == 5){
            mViewPager.setCurrentItem(3,false);
        }else {
            mViewPager.setCurrentItem(orderType,false);
        }

    }
}
