/*
 * Supplies a list of fragments and their tab titles to a ViewPager, one page per fragment in list
 * order.
 */
package com.cytevia.desktopdatecountdown.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> mTitles;


    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; neighbouring pages stay at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null fragment list becomes an empty one, so getCount returns 0. Titles get no such
        // default.
        if (fragmentList == null) {
            this.fragmentList = new ArrayList<>();
        } else {
            this.fragmentList = fragmentList;
        }
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index, so mTitles needs at least as many entries as
        // fragmentList.
        return mTitles.get(position);
    }


    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }
}
