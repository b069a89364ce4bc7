package com.renlanix.scrm.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A pager over a fixed set of pages. Each page is told through setUserVisibleHint when it becomes
 * the current one, which is where the tab pages load their data.
 */
public class FragmentBasePagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    public FragmentBasePagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
