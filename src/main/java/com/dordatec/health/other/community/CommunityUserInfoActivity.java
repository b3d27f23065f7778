/*
 * Shows one community user's profile header above tabs of that user's posts, and lets the viewer
 * open fan and follow lists, start a private chat, edit their own name or follow the user.
 * initView reads oneself and itemBean from the extras written by actionActivity, then builds the
 * tabs. The activity makes no profile request of its own: each CommunityListFragment calls
 * i_getUserInfo with its response data, which fills the header and sets attention. actionFollow
 * flips attention after a successful request, and initFollow redraws the follow button from that
 * flag.
 */
package com.dordatec.health.other.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.community.bean.CommunityBean;
import com.dordatec.health.other.community.bean.CommunityItemBean;
import com.dordatec.health.other.community.model.CommunityModel;
import com.dordatec.health.other.more.UserInfoActivity2;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.utils.RongIMUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 用户信息页面
 */

public class CommunityUserInfoActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView app_title_back; // 返回
    @BindView(R.id.community_user_info_image)
    ImageView community_user_info_image; // 头像
    @BindView(R.id.community_user_info_name)
    TextView community_user_info_name; // 名字
    @BindView(R.id.community_user_info_sex)
    ImageView community_user_info_sex; // 性别
    @BindView(R.id.community_user_info_level)
    TextView community_user_info_level; // 级别
    @BindView(R.id.community_user_info_autograph)
    TextView community_user_info_autograph; // 个人签名
    @BindView(R.id.community_user_info_fans)
    TextView community_user_info_fans; // 粉丝
    @BindView(R.id.community_user_info_follow_number)
    TextView community_user_info_follow_number; // 关注
    @BindView(R.id.community_user_info_edit)
    TextView community_user_info_edit; // 编辑信息
    @BindView(R.id.community_user_info_im)
    ImageView community_user_info_im; // 私聊
    @BindView(R.id.community_user_info_follow)
    TextView community_user_info_follow; // 关注

    @BindView(R.id.community_user_info_Viewpager)
    ViewPager community_user_info_Viewpager;
    @BindView(R.id.community_user_info_xTabLayout)
    XTabLayout community_user_info_xTabLayout;


    private boolean oneself; // 是否是自己的信息
    private CommunityItemBean itemBean;
    /**
     * Set from server data in getDataBean, flipped by actionFollow, and shown by initFollow.
     */
    private boolean attention; // 是否关注


    /**
     * 单击事件,给控件设置
     *
     * @param view
     */
    @OnClick({R.id.app_title_back, R.id.community_user_info_fans, R.id.community_user_info_follow_number
            , R.id.community_user_info_im, R.id.community_user_info_edit, R.id.community_user_info_follow})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.community_user_info_fans: // 查看粉丝
                CommunityFollowActivity.actionActivity(this, oneself, 0, itemBean); // 0粉丝   1关注
                break;
            case R.id.community_user_info_follow_number: // 查看关注
                CommunityFollowActivity.actionActivity(this, oneself, 1, itemBean); // 0粉丝   1关注
                break;
            case R.id.community_user_info_edit: // 编辑信息
                // The "name" argument is what UserInfoActivity2 receives to select the field to
                // edit.
                UserInfoActivity2.actionActivity(this, "name"); // 更改姓名
                break;
            case R.id.community_user_info_im: // 私聊
                // Reads itemBean, which is only present when the intent carried it.
                RongIMUtils.chat2User(this, itemBean.getUserId(), itemBean.getUserName()); // 私聊
                break;
            case R.id.community_user_info_follow: // 关注
                actionFollow();
                break;
        }
    }

    /**
     * 关注或取消关注用户
     */
    private void actionFollow() {
        // Sends the inverse of attention: a user shown as followed gets an unfollow request.
        CommunityModel.actionCommunityFollow(this, itemBean.getUserId(), !attention, new JsonCallback2<BaseEntity>(this, true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity entity = response.body();
                if (entity != null && "1".equals(entity.getStatus())) { // 关注或取消关注成功
                    // The flag changes only after a "1" status; on failure the toast appears and
                    // the button keeps its old state.
                    attention = !attention; // 对关注状态进行取反
                    initFollow();
                } else {
                    ToastUtils.show(CommunityUserInfoActivity.this, "关注操作失败");
                }
            }
        });
    }

    /**
     * 是否关注
     */
    private void initFollow() {
        // The text, background and text color all come from attention alone, each choosing one of
        // two fixed values.
        community_user_info_follow.setText(attention ? "已关注" : "关注");
        community_user_info_follow.setBackground(getResources().getDrawable(attention ? R.drawable.bg_radius_20_d3d3d3 : R.drawable.bg_radius_20_2acfb3));
        community_user_info_follow.setTextColor(getResources().getColor(attention ? R.color.color_999999 : R.color.color_FFFFFF));
    }

    // 网络返回值回调
    public I_GetUserInfo i_getUserInfo = new I_GetUserInfo() {
        @Override
        public void getDataBean(CommunityBean.DataBean dataBean) {
            // A null dataBean is ignored, and the header keeps whatever an earlier response wrote.
            if (dataBean != null) {
                // 头像
                Glide.with(CommunityUserInfoActivity.this).load(dataBean.getUserInfo().getHeadPic())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                .placeholder(R.drawable.ic_bottom_mine_un)
                                .error(R.drawable.ic_bottom_mine_un)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(community_user_info_image);
                // 姓名
                community_user_info_name.setText(dataBean.getUserInfo().getName());
                // 医生
                if (dataBean.isDoctor()) {
                    // Doctors show hospital, both department fields and position joined by double
                    // spaces, while other users show their motto.
                    community_user_info_autograph.setText("认证信息：" + dataBean.getUserInfo().getHospital() + "  " + dataBean.getUserInfo().getDepar() + "  " + dataBean.getUserInfo().getDepar2() + "  " + dataBean.getUserInfo().getPosition());
                } else { // 普通用户
                    community_user_info_autograph.setText("个性签名：" + dataBean.getUserInfo().getMotto());
                }
                // 粉丝
                community_user_info_fans.setText(dataBean.getFans());
                // 关注
                community_user_info_follow_number.setText(Html.fromHtml(dataBean.getAttention()));

                // 编辑信息  只有是查看自己的信息时才会显示
                community_user_info_edit.setVisibility(oneself ? View.VISIBLE : View.GONE);
                community_user_info_im.setVisibility(View.GONE);
                // 关注  查看别人时才显示
                community_user_info_follow.setVisibility(oneself ? View.GONE : View.VISIBLE);
                // 是否关注
                attention = dataBean.isAttention();
                // attention is reset from the server on every response from any tab, so a later
                // page load overwrites a local toggle with the server's value.
                initFollow();
            }
        }
    };

    /**
     * The extra keys must match those read in initView.
     */
    public static void actionActivity(Context context, boolean oneself, CommunityItemBean itemBean) {
        Intent intent = new Intent(context, CommunityUserInfoActivity.class);
        intent.putExtra("itemBean", itemBean);
        intent.putExtra("oneself", oneself);
        context.startActivity(intent);
    }

    // 设置接口
    public interface I_GetUserInfo {
        /**
         * Called by CommunityListFragment.initData with the data of each successful list response.
         */
        void getDataBean(CommunityBean.DataBean dataBean);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        oneself = getIntent().getBooleanExtra("oneself", false); // 是否查看自己信息
        itemBean = (CommunityItemBean) getIntent().getSerializableExtra("itemBean");
        // Without itemBean no tabs are created, no list requests run, and so the header is never
        // filled.
        if (itemBean != null) {
            initTabLayout(oneself, itemBean);
        }
    }

    /**
     * 初始化viewPager
     */
    private void initTabLayout(boolean oneself, CommunityItemBean itemBean) {
        //初始化fragment
        List<String> titles = new ArrayList<>(); // 标题
        List<Fragment> fragments = new ArrayList<>(); // fragment集合
        // The type numbers must match CommunityListFragment.getData: 1 to 3 for the viewer's own
        // lists and 4 to 5 for another user's.
        if (oneself) { // 查看自己
            titles.add("发布的");
            titles.add("有用的");
            titles.add("评论的");

            fragments.add(new CommunityListFragment(1, oneself, itemBean)); // 发布的列表
            fragments.add(new CommunityListFragment(2, oneself, itemBean)); // 有用的
            fragments.add(new CommunityListFragment(3, oneself, itemBean)); // 评论的列表
        } else { // 查看别人
            titles.add("他发布的");
            titles.add("他有用的");

            fragments.add(new CommunityListFragment(4, oneself, itemBean)); // 发布的列表
            fragments.add(new CommunityListFragment(5, oneself, itemBean)); // 有用的
        }
        // The adapter returns the instances built above, and titles and fragments are read at the
        // same index, so both lists must keep the same length and order.
        community_user_info_Viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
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
        // The tab labels come from getPageTitle, and selecting a tab moves the pager.
        community_user_info_xTabLayout.setupWithViewPager(community_user_info_Viewpager);
    }
}
