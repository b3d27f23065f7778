/*
 * Screen with two tabs, "关注" and "粉丝", each a CommunityFollowOrFansFragment given its tab index,
 * the oneself flag and the item passed in. actionActivity packs the extras that initView reads
 * back, and the type extra picks which tab is shown first. The back arrow in the title bar closes
 * the screen.
 */
package com.dordatec.health.other.community;

import android.content.Context;
import android.content.Intent;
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
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.community.bean.CommunityItemBean;

import java.util.ArrayList;
import java.util.List;

/***************************************************************************
 * 朋友圈 关注
 ***************************************************************************/
public class CommunityFollowActivity extends BaseActivity {

    @BindView(R.id.community_follow_xTabLayout)
    XTabLayout community_follow_xTabLayout;

    @BindView(R.id.community_follow_ViewPager)
    ViewPager community_follow_ViewPager;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;

    @OnClick({R.id.app_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }

    /**
     * The extra keys here must match those read in initView: "itemBean", "oneself" and "type".
     */
    public static void actionActivity(Context context, boolean isOnmeself, int index, CommunityItemBean item) {
        Intent intent = new Intent(context, CommunityFollowActivity.class);
        intent.putExtra("itemBean", item);
        intent.putExtra("oneself", isOnmeself);
        intent.putExtra("type", index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_follow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("关注");
        // Missing extras default to false and 0; a missing itemBean yields null, which is passed
        // on to both fragments.
        boolean oneself = getIntent().getBooleanExtra("oneself", false);
        int type = getIntent().getIntExtra("type", 0);
        CommunityItemBean myFocus = (CommunityItemBean) getIntent().getSerializableExtra("itemBean");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("关注");
        titles.add("粉丝");

        // Index 0 is the follow list and 1 the fans list, matching the order of the titles.
        fragments.add(new CommunityFollowOrFansFragment(0, oneself, myFocus));
        fragments.add(new CommunityFollowOrFansFragment(1, oneself, myFocus));

        // The adapter reads from the fixed lists built above, so titles and fragments must keep
        // the same length and order.
        community_follow_ViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // Tabs take their labels from getPageTitle.
        community_follow_xTabLayout.setupWithViewPager(community_follow_ViewPager);
        // Type 0 opens the second tab, fans; any other value opens the first, so type 1 shows the
        // follow tab.
        community_follow_ViewPager.setCurrentItem(type == 0 ? 1 : 0);
    }
}
