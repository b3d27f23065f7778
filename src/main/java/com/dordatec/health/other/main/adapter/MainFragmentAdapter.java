package com.dordatec.health.other.main.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, one fragment per bottom tab; each page hears setUserVisibleHint as
 * it is shown.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public MainFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        // With this behaviour, pages next to the shown one are resumed too. Only
        // setUserVisibleHint tells a page that it is on screen.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instances from the list are handed out, and list order is tab order.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
