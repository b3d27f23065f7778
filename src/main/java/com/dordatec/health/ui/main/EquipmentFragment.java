/*
 * Shows four device tabs in a ViewPager with a tab strip, under a title bar whose history button
 * opens the record screen for the current tab. newInstance stores a type argument, and initView
 * reads it to decide whether the back arrow shows before it builds the pager. onPageSelected keeps
 * select_person equal to the visible page index, and click branches on that index. The tab order
 * in initContentPage and the branch order in click must therefore stay in step.
 */
package com.dordatec.health.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseFragment;
import com.dordatec.health.other.equipment.AmbulatoryBloodReadActivity;
import com.dordatec.health.other.equipment.BloodPressureReadActivity;
import com.dordatec.health.other.equipment.BloodSugarRecordActivity;
import com.dordatec.health.other.equipment.EquipmentItemFragment;
import com.dordatec.health.other.equipment.EquipmentItemFragment2;
import com.dordatec.health.other.equipment.HeartRateEcgRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class EquipmentFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_upData)
    TextView app_title_upData;
    @BindView(R.id.equipment_xTabLayout)
    XTabLayout equipment_xTabLayout;
    @BindView(R.id.content_Viewpager)
    ViewPager content_Viewpager;


    /**
     * Index of the visible page, from 0 to 3; it starts at 0 to match the first page the pager
     * shows.
     */
    private int select_person = 0;

    @OnClick({R.id.app_title_back, R.id.app_title_upData})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                getActivity().finish();
                break;
            case R.id.app_title_upData:

                // Each index opens the record screen for the tab at that position, so 2 opens the
                // blood sugar records; an index outside 0 to 3 opens nothing.
                if (select_person == 0) {
                    BloodPressureReadActivity.actionActivity(getContext());
                } else if (select_person == 1) {
                    HeartRateEcgRecordActivity.actionActivity(getContext(), "0",
                            "", 0, "",
                            0, "", "");
                } else if (select_person == 2) {
                    BloodSugarRecordActivity.actionActivity(getContext());
                } else if (select_person == 3) {
                    AmbulatoryBloodReadActivity.actionStart(getContext());
                }
                break;
        }
    }

    /**
     * The type argument controls the back arrow in initView: 0 hides it and any other value shows
     * it. EquipmentActivity passes 1.
     */
    public static EquipmentFragment newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("type", from);
        EquipmentFragment fragment = new EquipmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {
        // Falls back to 0 when the argument is absent, which hides the back arrow.
        int fromType = getArguments().getInt("type", 0);

        app_title_back.setVisibility(fromType == 0 ?
                View.GONE : View.VISIBLE);

        app_title.setText("健康设备");

        app_title_upData.setText("历史");
        app_title_upData.setVisibility(View.VISIBLE);

        initContentPage();
    }

    private void initContentPage() {
        // Titles and fragments are paired by index, so position 2 gets the third title and the
        // fragment built with 3; both lists need the same length and order.
        final List<String> titles = new ArrayList<>();
        titles.add("血压计");
        titles.add("心电仪");
        titles.add("血糖仪");
        titles.add("动态血压");
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EquipmentItemFragment(1));
        fragments.add(new EquipmentItemFragment(2));
        fragments.add(new EquipmentItemFragment(3));
        fragments.add(new EquipmentItemFragment2(4));


        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than owned by the activity.
        content_Viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // The tab strip takes its labels from getPageTitle and its selection from the pager.
        equipment_xTabLayout.setupWithViewPager(content_Viewpager);

        content_Viewpager.addOnPageChangeListener(this);
        // With four pages the farthest one is three steps away, so a limit of 4 keeps every page
        // alive instead of recreating it on a swipe.
        content_Viewpager.setOffscreenPageLimit(4);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Apart from its initial value, select_person is set only here, so the history button
        // always follows the tab last reported by the pager.
        select_person = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
