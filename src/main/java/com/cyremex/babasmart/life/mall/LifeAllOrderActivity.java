/*
 * Shows a user's orders as five swipeable tabs under a scrolling title strip. onCreateActivity()
 * sets the title text and finds the indicator and pager that initIndicator() later relies on.
 * initView() reads the "orderType" extra and passes it to initIndicator(). initIndicator() builds
 * the titles, binds the strip to the pager, fills the pager with one LifeAllOrderFragment per tab
 * and selects the starting tab. Titles and fragments are paired by list index.
 */
package com.cyremex.babasmart.life.mall;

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

public class LifeAllOrderActivity extends BaseTitleActivity {
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.my_order));
        mIndicator=findViewById(R.id.myO_magicIndicator);
        mViewPager=findViewById(R.id.myO_viewPager);
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which opens the second tab, not the first.
        int orderType = getIntent().getIntExtra("orderType", 0);
        initIndicator(orderType);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order;
    }

    private void initIndicator(int type) {
        // This tab order must match the fragment order below, because the title at index i selects
        // page i.
        List<String> titles =new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add("待支付");
        titles.add("待发货");
        titles.add(getString(R.string.wait_access));
        titles.add(getString(R.string.order_over));

        CommonNavigator commonNavigator=new CommonNavigator(this);
        // Sets the scroll pivot to 0.65 of the strip width, which positions a selected title that
        // is off screen.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index, and its click handler jumps the pager
                // to that same index.
                SimplePagerTitleView clipPagerTitleView=new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.clr_655e5e));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                clipPagerTitleView.setTextSize(18);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator=new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 35 dp width set below instead of the
                // title's width.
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
        // Forwards pager scrolling and page selection to the indicator; title taps are handled
        // separately in getTitleView.
        ViewPagerHelper.bind(mIndicator,mViewPager);

        //添加页面
        List<Fragment> fragments=new ArrayList<>();
        // Tab 0 gets argument 6 and tabs 1 to 4 get 0 to 3. Each orderType value from 0 to 3
        // therefore equals the argument of the tab it opens.
        fragments.add(LifeAllOrderFragment.getInstance(6));
        fragments.add(LifeAllOrderFragment.getInstance(0));
        fragments.add(LifeAllOrderFragment.getInstance(1));
        fragments.add(LifeAllOrderFragment.getInstance(2));
        fragments.add(LifeAllOrderFragment.getInstance(3));

        MainPagerAdapter adapter=new MainPagerAdapter(getSupportFragmentManager(),fragments);
        // The adapter must be set before the setCurrentItem calls below, or there are no pages to
        // select.
        mViewPager.setAdapter(adapter);

        // Maps orderType to a tab: 0 opens tab 1, 1 opens tab 2, 2 opens tab 3 and 3 opens tab 4.
        // Any other value opens tab 0. The jump has no scroll animation.
        if (type==0){
            //待支付页
            mViewPager.setCurrentItem(1,false);
        } else if (type==1){
            mViewPager.setCurrentItem(2,false);
        } else if (type==2){
            mViewPager.setCurrentItem(3,false);
        } else if (type==3){
            mViewPager.setCurrentItem(4,false);
        } else {
            mViewPager.setCurrentItem(0,false);
        }
    }
}
