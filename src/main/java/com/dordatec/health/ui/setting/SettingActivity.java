/*
 * Shows the settings screen: a title bar, labelled rows for cache, password, about, privacy,
 * version and the zhuxiao row, plus a logout button. getResLayoutId supplies the layout, and
 * initView styles the status bar and labels each row. initData then writes the measured cache size
 * into the cache row. All eight clickable views are routed into onClick, which either opens
 * another screen or tears down the session. Views and listeners are attached by
 * SettingActivity_ViewBinding, so every bound id must exist in activity_setting.
 */
package com.dordatec.health.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.myapp.API;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.equipment.down.CallService;
import com.dordatec.health.other.more.AboutUsActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.health.WebActivity;
import com.dordatec.health.ui.register.RegisterOrResetPwdActivity;
import com.dordatec.health.utils.DataCleanManager;
import com.dordatec.health.utils.PackageUtils;
import com.dordatec.health.views.RowView;
import com.dordatec.health.views.TitleBar;

/**
 * description：设置页面
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.rv_version)
    RowView rv_version;
    @BindView(R.id.rv_cache)
    RowView mRvCache;
    @BindView(R.id.rv_edit_pwd)
    RowView mRvEditPwd;
    @BindView(R.id.rv_about_us)
    RowView mRvAboutUs;
    @BindView(R.id.mine_privacy)
    RowView mine_privacy;
    @BindView(R.id.rv_edit_zhuxiao)
    RowView rv_edit_zhuxiao;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    
    /**
     * Request code used when opening the password screen; onActivityResult below only delegates to
     * super, so this code is not checked in this class.
     */
    public static final int REQUESTCODE_FORGET = 0;
    
    /**
     * Starts this screen with a plain explicit Intent that carries no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context,SettingActivity.class));
    }
    
    @Override
    public int getResLayoutId() {
        return R.layout.activity_setting;
    }
    
    @Override
    public void initView() {
        // Makes the root view fit system windows, tints the status bar and switches its icons to
        // the dark theme; the back arrow and title are then forced visible.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("设置");
        // The cache row starts with an empty value; filledCacheRow replaces it with the measured
        // size.
        mRvCache.fillContentView("清理缓存", "");
        mRvEditPwd.fillContentView("修改密码", "");
        mRvAboutUs.fillContentView("关于我们", "");
        rv_edit_zhuxiao.fillContentView("注销账户","");
        mine_privacy.fillContentView("隐私政策", "");
        // The version row shows the app version name with a "v" prefix, so a version name of 1.2.0
        // is displayed as v1.2.0.
        rv_version.fillContentView("版本更新", "v"+ PackageUtils.getAppVersionName(this));

    }
    
    @Override
    public void initData() {
        filledCacheRow();
    }
    
    /**
     * Reads the total cache size as display text using the application context and writes it into
     * the cache row. Any exception is printed, and the row keeps whatever value it already had.
     */
    private void filledCacheRow() {
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(HealthApp.getAppContext());
            mRvCache.fillContentView("清理缓存", cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * These ids must match the listeners set in SettingActivity_ViewBinding; a click on an id that
     * has no case in the switch does nothing.
     */
    @OnClick({R.id.rv_edit_pwd, R.id.rv_about_us,R.id.rv_edit_zhuxiao, R.id.rv_cache, R.id.rv_version, R.id.btn_logout, R.id.iv_back, R.id.mine_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_about_us:
                //关于我们
                WebActivity.actionStart(getContext(), API.ABOUT_US, "关于我们");
                break;
            // Makes the same three calls as logout, in the same order, and then shows a toast
            // about the account request.
            case R.id.rv_edit_zhuxiao:
                HealthApp.destroyAllActivityAndReLogin();
                SPUtil1.newInstance(this).clearUserInfo();
                CallService.stop(this);
                ToastUtils.show(this,"我们会在15个工作日内为您注销账户");
                break;
            case R.id.rv_cache:
                //清除缓存
                DataCleanManager.clearAllCache(HealthApp.getAppContext());
                // The row is refreshed right after clearing so that it shows the size left
                // afterwards.
                filledCacheRow();
                break;
            case R.id.rv_edit_pwd:
                //修改密码
                RegisterOrResetPwdActivity.actionStartForResult(this, REQUESTCODE_FORGET, RegisterOrResetPwdActivity.COMETYPE_EDIT_PWD);
                break;
            case R.id.rv_version:
                //检测更新
                AboutUsActivity.actionActivity(getContext());
                break;
            case R.id.btn_logout:
                //退出登录
                HealthApp.destroyAllActivityAndReLogin();
                SPUtil1.newInstance(this).clearUserInfo();
                CallService.stop(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.mine_privacy:
                // The privacy page loads from a fixed absolute address, whereas the about page
                // takes its address from API.
                WebActivity.actionStart(getContext(), "http://app.health-vendor.example:8888/static/html/tiaokuan.html", "隐私政策");
                break;
        }
    }
    
    /**
     * Only delegates to super, so results from the password screen are not inspected here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
