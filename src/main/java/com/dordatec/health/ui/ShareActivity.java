/*
 * Shows an invite screen: a WebFragment displays a fixed page inside flayout_main under the title
 * "邀请新用户". Tapping the action text builds a share link that carries the current user's id. It then
 * opens the Umeng share panel limited to WeChat, WeChat Moments, QQ and Qzone, and a toast
 * confirms a successful share.
 */
package com.dordatec.health.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.customclass.CustomShareListener;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.ui.health.WebFragment;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareActivity extends BaseActivity  {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so callers must pass an Activity context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initView() {
        mTitlebar.setTitle("邀请新用户");
        WebFragment webFragment = WebFragment.newInstance("http://app.sample-clinic.example:9999/patient/index.html");
        // replace() swaps out any fragment already in the container, so running this again does
        // not stack pages.
        getSupportFragmentManager().beginTransaction().replace(R.id.flayout_main ,webFragment).commit();
    }

    @Override
    public void initData() {

    }



    @OnClick({R.id.tv_action})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_action) {
            // HealthApp.getUserData() must be set by now, as SplashActivity does before entering
            // the app. Otherwise building the link fails.
            String url = "http://app.sample-clinic.example:9999/invite/zc_two.html?userId=" + HealthApp.getUserData().getId();
            UMWeb web = new UMWeb(url);
            web.setTitle(getString(R.string.app_name));//标题
            web.setThumb(new UMImage(this, "http://app.sample-clinic.example:9999/hyxyLogo/39.png"));//缩略图
            web.setDescription("老朋友,快来和我一起加入安和之家吧!");//描述
            new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(new CustomShareListener() {
                        @Override
                        public void onSuccess(SHARE_MEDIA share_media) {
                            ToastShow.showMessage("分享成功");
                        }
                    }).open();
        }
    }
}
