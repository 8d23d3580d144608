/*
 * Shows an advert screen with two tabs, backed by a ViewPager that holds AllAuctionFragment and
 * MyAdvertFragment. onCreateActivity finds the indicator and the pager, sets the title, reads the
 * code extra into areaCode and then calls initIndicator, which needs both views to be assigned
 * already. The MagicIndicator is driven by a CommonNavigator whose adapter builds one scaling
 * title per label and a single line indicator. ViewPagerHelper keeps the tab selection and the
 * pager page in step.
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

public class AdvertActivity extends BaseTitleActivity {

    /**
     * Defaults to empty but is overwritten by the intent extra, which gives null when the extra is
     * absent.
     */
    private String areaCode = "";

    @Override
    protected void onCreateActivity() {
        mIndicator = findViewById(R.id.advert_magicIndicator);
        mViewPager = findViewById(R.id.advert_viewPager);
        mTvTitleBase.setText("广告");
        areaCode = getIntent().getStringExtra("code");
        initIndicator();
    }

    private void initIndicator() {
        // The order of these tab labels must match the fragment list below, because tab index i
        // selects pager page i.
        List<String> list = new ArrayList<>();
        list.add("可竞拍");
        list.add("我的");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView dtitle = new ScaleTransitionPagerTitleView(context);//选中缩放
                dtitle.setText(list.get(index));
                dtitle.setNormalColor(getResources().getColor(R.color.clr_655e5e));
                dtitle.setSelectedColor(getResources().getColor(R.color.black));
                dtitle.setTextSize(18.0f);
                dtitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title moves the pager to that tab's own index, which the
                        // listener captures from the final parameter.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return dtitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline a fixed 35 dp width, converted to pixels in the
                // same way as the 3 dp height and the 3 dp corner radius.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setYOffset(16.0f);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 35));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // An accelerating start edge and a decelerating end edge make the line stretch and
                // then catch up while it slides between tabs.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#1783FC"));
                return linePagerIndicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The binding makes pager scroll and page events move the indicator, and the pager adapter
        // is attached afterwards.
        ViewPagerHelper.bind(mIndicator, mViewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllAuctionFragment());
        fragmentList.add(new MyAdvertFragment());

        // MainPagerAdapter gets the activity's support fragment manager and the two fragments in
        // tab order.
        MainPagerAdapter fragmentAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
    }

    /**
     * Both are assigned in onCreateActivity and then used by initIndicator and the title click
     * listeners.
     */
    private MagicIndicator mIndicator;
    private ViewPager mViewPager;

    @Override
    protected void initView() {

    }

    /**
     * This layout must contain the advert_magicIndicator and advert_viewPager views that
     * onCreateActivity looks up.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.ac_advert;
    }
}
