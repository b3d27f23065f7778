/*
 * Hosts a two-tab screen: a ViewPager holds a MyVideoFragment at index 0 and a MyArticleFragment
 * at index 1, and text labels with indicator images act as the tabs. Tapping a label moves the
 * pager, and a swipe reaches MyPagerChangeListener. Both paths apply the same highlight rule, so
 * the label colours and the visible indicator match the current page. initView sets up the header,
 * the status bar and the pager. getLayoutId names the layout.
 */
package com.dordatec.health.other.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.more.adapter.TabFragmentPagerAdapter;
import com.dordatec.health.other.view.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private TextView tv_video,tv_wenzhang;
    private ImageView iv_video,iv_wenzhang;
    private ViewPager myViewPager;// 定义ViewPager
    private List<Fragment> list;// 定义要装fragment的列表
    private TabFragmentPagerAdapter adapter;// 定义viewPager适配器
    /**
     * Static entry point that starts this screen from a Context; no extras are passed.
     */
    public static void actionActivity(Context context){
        Intent intent= new Intent(context,MyCollectActivity2.class);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Status bar styling is applied before any views are configured.
        StatusBarUtil.setRootViewFitsSystemWindows(this,true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("我的收藏");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // These views are not @BindView fields, so they are looked up by hand here.
        tv_video=findViewById(R.id.tv_video) ;
        tv_wenzhang=findViewById(R.id.tv_wenzhang) ;

        iv_video=findViewById(R.id.iv_video) ;
        iv_wenzhang=findViewById(R.id.iv_wenzhang) ;

        myViewPager=findViewById(R.id.myViewPager);

        tv_video.setOnClickListener(this);
        tv_wenzhang.setOnClickListener(this);

        iv_back.setOnClickListener(this);

        // Swipes reach the tab highlighting only through this listener.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // The order of this list fixes the page indices: 0 is video and 1 is article. onClick and
        // onPageSelected hard-code the same numbers.
        list = new ArrayList<>();
        list.add(new MyVideoFragment());
        list.add(new MyArticleFragment());
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        // The initial highlight is set by hand to match case 0. tv_wenzhang keeps the colour it
        // has in the layout.
        myViewPager.setCurrentItem(0);
        tv_video.setTextColor(getResources().getColor(R.color.qidong));
        iv_video.setVisibility(View.VISIBLE);
        iv_wenzhang.setVisibility(View.GONE);
    }



    @Override
    public void onClick(View view) {
        // Each tab case moves the pager and sets both labels and both indicators, so the result
        // never depends on the previous highlight.
        switch (view.getId()) {
            case R.id.tv_video:
                myViewPager.setCurrentItem(0);
                tv_video.setTextColor(getResources().getColor(R.color.qidong));
                tv_wenzhang.setTextColor(getResources().getColor(R.color.black));
                iv_video.setVisibility(View.VISIBLE);
                iv_wenzhang.setVisibility(View.GONE);
                break;

            case R.id.tv_wenzhang:
                myViewPager.setCurrentItem(1);
                tv_video.setTextColor(getResources().getColor(R.color.black));
                tv_wenzhang.setTextColor(getResources().getColor(R.color.qidong));
                iv_video.setVisibility(View.GONE);
                iv_wenzhang.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
    // 通过设置监听器，使下划线可以跟着Viewpager的滑动而移动
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        /**
         * Only page selection drives the tabs; the scroll and state callbacks do nothing. Any
         * index other than 0 or 1 falls to default and changes nothing, and with two fragments no
         * other index occurs.
         */
        @Override
        public void onPageSelected(int arg0) {
            switch (arg0) {
                case 0:
                    myViewPager.setCurrentItem(0);
                    tv_video.setTextColor(getResources().getColor(R.color.qidong));
                    tv_wenzhang.setTextColor(getResources().getColor(R.color.black));
                    iv_video.setVisibility(View.VISIBLE);
                    iv_wenzhang.setVisibility(View.GONE);
                    break;

                case 1:
                    myViewPager.setCurrentItem(1);
                    tv_video.setTextColor(getResources().getColor(R.color.black));
                    tv_wenzhang.setTextColor(getResources().getColor(R.color.qidong));
                    iv_video.setVisibility(View.GONE);
                    iv_wenzhang.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the ids looked up in initView, including myViewPager and the tab
        // labels and images.
        return R.layout.activity_my_collect2;
    }
}
