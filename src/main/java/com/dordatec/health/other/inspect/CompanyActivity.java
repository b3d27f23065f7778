/*
 * Presents three tabs over a ViewPager that holds three fragments, each tab being a label plus an
 * underline view. All setup happens in initData, and initView does nothing. Tapping a label moves
 * the pager and restyles the tabs. Swiping reaches MyPagerChangeListener.onPageSelected, which
 * restyles the tabs for the new position, so both paths share the same label and underline fields.
 */
package com.dordatec.health.other.inspect;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.other.more.adapter.TabFragmentPagerAdapter;
import com.dordatec.health.other.inspect.fragment.OneFragment;
import com.dordatec.health.other.inspect.fragment.ThreeFragment;
import com.dordatec.health.other.inspect.fragment.TwoFragment;
import com.dordatec.health.other.view.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.v_3)
    View v_3;
    /**
     * The three tab labels are looked up with findViewById in initData rather than bound by
     * annotation, so they stay null until initData runs.
     */
    private TextView tv_three;
    private TextView tv_two;
    private TextView tv_one;

    private ViewPager myViewPager;
    private TabFragmentPagerAdapter adapter;
    private List<Fragment> list;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_company;
    }

    @Override
    public void initData() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("单位体检");
        tv_one = findViewById(R.id.tv_one);
        tv_two = findViewById(R.id.tv_two);
        myViewPager = findViewById(R.id.myViewPager);
        tv_three = findViewById(R.id.tv_three);

        iv_back.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);

        // The listener keeps the tab styling in step with swipes, not only with taps.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        // Insertion order fixes the page indices 0, 1 and 2, and the position switches in onClick
        // and onPageSelected rely on that order.
        list = new ArrayList<Fragment>();
        list.add(new OneFragment());
        list.add(new TwoFragment());
        list.add(new ThreeFragment());

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        myViewPager.setCurrentItem(0);
        // The first tab is styled directly rather than through the page listener. Its text size is
        // 17 here, and any later page selection sets all three labels to 18.
        tv_one.setTextColor(getResources().getColor(com.dordatec.health.R.color.qidong));
        tv_one.setTextSize(17);
        v_1.setVisibility(View.VISIBLE);
        v_2.setVisibility(View.GONE);
        v_3.setVisibility(View.GONE);

    }

    @Override
    public void initView() {

    }

    /**
     * Tab taps set the page, the label colours and the underlines. When the page actually changes,
     * onPageSelected also runs and applies the same styling, plus text size 18.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_one:
                myViewPager.setCurrentItem(0);
                tv_one.setTextColor(getResources().getColor(R.color.qidong));
                tv_two.setTextColor(getResources().getColor(R.color.color_666666));
                tv_three.setTextColor(getResources().getColor(R.color.color_666666));
                v_1.setVisibility(View.VISIBLE);
                v_2.setVisibility(View.GONE);
                v_3.setVisibility(View.GONE);
                break;
            case R.id.tv_two:
                myViewPager.setCurrentItem(1);
                tv_one.setTextColor(getResources().getColor(R.color.color_666666));
                tv_two.setTextColor(getResources().getColor(R.color.qidong));
                tv_three.setTextColor(getResources().getColor(R.color.color_666666));
                v_1.setVisibility(View.GONE);
                v_2.setVisibility(View.VISIBLE);
                v_3.setVisibility(View.GONE);
                break;
            case R.id.tv_three:
                myViewPager.setCurrentItem(2);
                tv_one.setTextColor(getResources().getColor(R.color.color_666666));
                tv_two.setTextColor(getResources().getColor(R.color.color_666666));
                tv_three.setTextColor(getResources().getColor(R.color.qidong));
                v_1.setVisibility(View.GONE);
                v_2.setVisibility(View.GONE);
                v_3.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Only onPageSelected does any work; the scroll callbacks are left empty.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Positions 0 to 2 match the fragment order in initData, and any other position leaves
            // the tabs unchanged.
            switch (position) {
                case 0:
                    myViewPager.setCurrentItem(0);
                    tv_one.setTextColor(getResources().getColor(R.color.qidong));
                    tv_two.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_three.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_one.setTextSize(18);
                    tv_two.setTextSize(18);
                    tv_three.setTextSize(18);
                    v_1.setVisibility(View.VISIBLE);
                    v_2.setVisibility(View.GONE);
                    v_3.setVisibility(View.GONE);
                    break;
                case 1:
                    myViewPager.setCurrentItem(1);
                    tv_one.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_two.setTextColor(getResources().getColor(R.color.qidong));
                    tv_three.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_one.setTextSize(18);
                    tv_two.setTextSize(18);
                    tv_three.setTextSize(18);
                    v_1.setVisibility(View.GONE);
                    v_2.setVisibility(View.VISIBLE);
                    v_3.setVisibility(View.GONE);
                    break;
                case 2:
                    myViewPager.setCurrentItem(2);
                    tv_one.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_two.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_three.setTextColor(getResources().getColor(R.color.qidong));
                    tv_one.setTextSize(18);
                    tv_two.setTextSize(18);
                    tv_three.setTextSize(18);
                    v_1.setVisibility(View.GONE);
                    v_2.setVisibility(View.GONE);
                    v_3.setVisibility(View.VISIBLE);
                    break;
            }

        }

    }
}
