package com.dordatec.health.other.more.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen, one fragment each. Pages are told their visibility through
 * setUserVisibleHint, which lazily loading tabs wait for.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the caller's list itself rather than a copy. Pages follow that list's order and size.
     */
    private final List<Fragment> list;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when the manager does not already hold its
        // fragment, so the same instances are reused.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
