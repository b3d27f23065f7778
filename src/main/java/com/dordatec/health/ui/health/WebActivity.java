/*
 * Hosts a WebFragment under a title bar, taking the page URL and title from the launching intent.
 * Back presses go to the fragment, which steps back through page history or finishes this
 * activity.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.views.TitleBar;

public class WebActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;

    WebFragment mWebFragment;

    private String url;
    private String title;

    /**
     * The "url" and "title" extra keys set here are the ones initView reads.
     */
    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_titlebar_framelayout;
    }

    @Override
    public void initView() {
        // Colours the status bar with the title bar's colour and switches it to dark icons.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        mTitlebar.setTitle(title);

        // The fragment gets the URL through its arguments and is placed into flayout_main,
        // replacing whatever that container held.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mWebFragment = WebFragment.newInstance(url);
        ft.replace(R.id.flayout_main, mWebFragment);
        ft.commit();
    }

    /**
     * super is never called, so the default back handling does not run; leaving depends on the
     * fragment calling finish, and with no fragment back does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mWebFragment != null) {
            mWebFragment.onBackPressed();
        }
    }

    @Override
    public void initData() {

    }

}
