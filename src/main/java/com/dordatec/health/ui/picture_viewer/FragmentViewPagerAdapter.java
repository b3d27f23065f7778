/*
 * Supplies a ViewPager with a caller-given set of fragments and their tab titles, both read by
 * position from lists passed in by the caller.
 */
package com.dordatec.health.ui.picture_viewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> tab_titles;
    private List<Fragment> tab_fragments;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
        super(fragmentManager);
        this.tab_titles = titles;
        this.tab_fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.tab_fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the fragment list only, so a non-null title list needs an entry for
        // each fragment index.
        return this.tab_fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives every page an empty title.
        return this.tab_titles != null ? tab_titles.get(position) : "";
    }
}
