/*
 * Serves pages to a ViewPager straight from the list it was given. The list reference is kept
 * rather than copied, so the caller's list decides what getItem and getCount return.
 */
package com.cyremex.babasmart.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the given fragments in list order; only the page on screen is resumed. Titles are
 * optional.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private List<String> mTitleList;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // With this behavior, off-screen fragments stop at STARTED, and only the selected page
        // reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
    }

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        this(fm, fragmentList);
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list shorter than the fragment list throws IndexOutOfBoundsException for the
        // later positions.
        return mTitleList == null ? null : mTitleList.get(position);
    }
}
