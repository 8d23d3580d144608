/*
 * Shows the user's orders in five swipeable tabs. The tabs are all, awaiting payment, awaiting
 * shipment, awaiting receipt and completed, and each is backed by an OrderFragment created with
 * index 0 to 4. A MagicIndicator navigator draws the tab titles and an underline, and
 * ViewPagerHelper.bind keeps it in step with the ViewPager's scrolling. The starting tab comes
 * from the "orderType" intent extra.
 */
package com.cyremex.babasmart.mine.shop;

import android.content.Context;
import android.content.Intent;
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

public class MyOrderActivity extends BaseTitleActivity {

    private MagicIndicator mIndicator;
    private ViewPager mViewPager;

    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.my_order));
        mIndicator = findViewById(R.id.myO_magicIndicator);
        mViewPager = findViewById(R.id.myO_viewPager);
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        // Defaults to 0, the first tab, when the extra is missing. ViewPager clamps out-of-range
        // values, so 7 opens the last page (4).
        int orderType=intent.getIntExtra("orderType",0);

        initIndicator(orderType);
    }

    private void initIndicator(int orderType) {
        // Title order must match the fragment order below, because title i selects page i, which
        // is OrderFragment.getInstance(i).
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.all));
        list.add(getString(R.string.wait_pay));
        list.add(getString(R.string.wait_send));
        list.add(getString(R.string.wait_access));
        list.add(getString(R.string.order_over));

        //--------------设置title--------------------
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // MagicIndicator setting for where the selected title rests horizontally while the title
        // strip scrolls, as a fraction of the navigator width.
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
                    public void onClick(View v) {
                        // Clicking a title jumps to its page, and the bound indicator then follows
                        // the pager.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline the fixed 35 dp width set below instead of the
                // title width. With a 3 dp height and 3 dp radius, the ends are rounded.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Passed as a raw value with no dip conversion, unlike the line sizes below.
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
        ViewPagerHelper.bind(mIndicator, mViewPager);
        //----------设置viewpager----------
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderFragment.getInstance(0));
        fragments.add(OrderFragment.getInstance(1));
        fragments.add(OrderFragment.getInstance(2));
        fragments.add(OrderFragment.getInstance(3));
        fragments.add(OrderFragment.getInstance(4));

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // false switches to the starting page without a scroll animation.
        mViewPager.setCurrentItem(orderType,false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_order;
    }
}
