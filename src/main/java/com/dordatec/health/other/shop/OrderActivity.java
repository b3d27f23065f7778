/*
 * Opens a screen with a back button, a tab bar and a ViewPager holding one OrderFragment per TABS
 * label, each created from its label in array order. TabLayout is linked to the pager and then
 * given the same labels, so tab i and page i share TABS[i].
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.more.adapter.TabFragmentPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * My shop orders: one OrderFragment tab per order state.
 */
public class OrderActivity extends BaseActivity {
    /**
     * Index order sets page order, so adding a label adds both a page and a tab with no other
     * change.
     */
    private static final String[] TABS = {"全部", "待支付", "待发货", "待收货", "待评价"};

    /**
     * Launches with no extras, since the tabs come entirely from TABS.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_tabs;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("我的订单");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> list = new ArrayList<>();
        for (String tab : TABS) {
            list.add(OrderFragment.newInstance(tab));
        }
        ViewPager pager = findViewById(R.id.c3_pager);
        // A limit equal to the tab count keeps all pages alive once created, so switching tabs
        // does not rebuild a fragment.
        pager.setOffscreenPageLimit(TABS.length);
        pager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), list));
        TabLayout tabs = findViewById(R.id.c3_tabs);
        tabs.setupWithViewPager(pager);
        // setupWithViewPager builds the tabs from the adapter, so the texts are set after it.
        // getTabAt(i) returns null if the adapter reports fewer pages than TABS.length.
        for (int i = 0; i < TABS.length; i++) {
            tabs.getTabAt(i).setText(TABS[i]);
        }
    }
}
