/*
 * Shows a fixed set of text pages in a ViewPager, building each page as a centered TextView when
 * needed. The start button appears only on the last page. Pressing it, or skip, records the guide
 * as seen through SplashActivity, starts SplashActivity again and closes this screen.
 */
package com.dordatec.health.ui.welcome;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.ui.SplashActivity;

/**
 * First-launch guide: a few pages on what the app offers. Skipping it or finishing the last page
 * records that it was seen and goes back through the splash flow (login or main page).
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Each entry is one page. The page count and the last-page check both come from this array's
     * length, so adding an entry needs no other change.
     */
    private static final String[] PAGES = {
            "健康资讯\n\n每天阅读权威的健康文章和课堂视频",
            "健康计划\n\n为你定制每周计划，完成任务赢取健康豆",
            "在线问诊\n\n连线名医，随时咨询你的健康问题"};

    private ViewPager mPager;
    /**
     * Only page selection changes its visibility; its starting state comes from the layout, since
     * onPageSelected does not fire for the first page.
     */
    private View mStart;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    public int getResLayoutId() {
        return R.layout.c1_activity_welcome;
    }

    @Override
    public void initView() {
        mPager = findViewById(R.id.c1_welcome_pager);
        mStart = findViewById(R.id.c1_welcome_start);
        // One listener serves both buttons, so skip and start end the guide the same way.
        View.OnClickListener done = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        };
        mStart.setOnClickListener(done);
        findViewById(R.id.c1_welcome_skip).setOnClickListener(done);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setTextSize(20);
                page.setText(PAGES[position]);
                // The page must be attached to the container here; ViewPager shows only what
                // instantiateItem adds.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes pages that ViewPager drops from its kept range, so only nearby pages
                // stay as views.
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // INVISIBLE rather than GONE keeps the button's space in the layout; with three
                // pages it shows only at position 2.
                mStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void initData() {
    }

    private void finishGuide() {
        // The status is stored before SplashActivity starts, so it is already recorded when that
        // screen runs.
        SplashActivity.saveSplashStatus();
        startActivity(new Intent(this, SplashActivity.class));
        // finish takes the guide off the back stack, so Back from the next screen does not return
        // here.
        finish();
    }
}
