/*
 * Shows the terms-of-use page inside a web fragment with an agree button. Agreeing opens the
 * registration screen for a result. Whatever result that screen returns is passed unchanged to
 * this activity's own caller, and this screen then closes.
 */
package com.dordatec.health.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.myapp.API;
import com.dordatec.health.ui.health.WebFragment;
import com.dordatec.health.views.TitleBar;

public class AgreeAgreementActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.btn_agree)
    Button mBtnAgree;


    /**
     * This screen is started for a result so that the outcome relayed in onActivityResult reaches
     * the caller's onActivityResult under the given requestCode.
     */
    public static void actionStartForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AgreeAgreementActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public int getResLayoutId() {
        return R.layout.activity_agree_agreement;
    }

    @Override
    public void initView() {
        mTitlebar.setTitle("使用条款");

        // The fragment fills R.id.flayout_main with the page at API.LOGIN_SIGNIN_AGREEMENT.
        WebFragment webFragment = WebFragment.newInstance(API.LOGIN_SIGNIN_AGREEMENT);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flayout_main, webFragment)
                .commit();

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_agree)
    public void onViewClicked() {
        // Request code 0 is never checked when the result comes back; every result is relayed.
        RegisterOrResetPwdActivity.actionStartForResult(this, 0, RegisterOrResetPwdActivity.COMETYPE_REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are forwarded unchanged. This includes RESULT_CANCELED when the
        // registration screen finishes without setting a result. Finishing here removes the
        // agreement page from the back stack.
        setResult(resultCode, data);
        finish();
    }
}
