/*
 * Hosts a pager of child fragments beneath a title bar whose tab strip follows the pager. initView
 * fills the title list and the fragment list, hands both lists to the nested adapter, and links
 * the tabs to the pager. The adapter then reads pages and titles straight from those lists by
 * position.
 */
package com.dordatec.health.ui.main;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.dordatec.health.views.TitleBar_Tablayout;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment {

    @BindView(R.id.titlebar_tablayout)
    TitleBar_Tablayout titlebar_tablayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * The adapter keeps references to these same two lists, so the entries at one index in
     * mFragmentList and mStringList describe one page.
     */
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mStringList = new ArrayList<>();

    public static MsgFragment newInstance() {
        Bundle args = new Bundle();
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getResLayoutId() {
        return R.layout.fragment_information;
    }


    @Override
    public void initView() {
        titlebar_tablayout.setBackVisibility(View.GONE);
        // Clearing before adding keeps titles from piling up if initView runs again on this same
        // instance.
        mStringList.clear();
        mStringList.add("消息");
        mStringList.add("通讯录");
        mFragmentList.clear();
        // The child fragment manager keeps the pages owned by this fragment rather than by its
        // activity.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mStringList);
        mViewpager.setAdapter(mMyFragmentPagerAdapter);
        // viewPage和tablayout进行联动
        titlebar_tablayout.getXtablayout().setupWithViewPager(mViewpager);
    }

    @Override
    public void initData() {

    }

    public static class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;
        private List<String> mStringList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> stringList) {
            super(fm);
            mFragmentList = list;
            mStringList = stringList;
        }


        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The page count comes from the fragment list alone, so the title list must be at
            // least that long, or get throws IndexOutOfBoundsException.
            return mStringList.get(position);
        }
    }
}
