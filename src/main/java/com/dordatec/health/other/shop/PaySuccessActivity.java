/*
 * Confirms a completed payment and offers three exits: back closes the screen, the order button
 * opens OrderActivity and closes this one, and the home button restarts MainActivity in a fresh
 * task. initView tints and styles the status bar, then shows the back icon and title and sets the
 * toolbar text.
 */
package com.dordatec.health.other.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.main.MainActivity;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick({R.id.iv_back,R.id.to_order,R.id.to_home})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.to_order://订单
                startActivity(new Intent(this,OrderActivity.class));
                finish();
                break;
            case R.id.to_home://首页
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, this one included,
                // so no finish call is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        //设置状态栏字体黑色
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("支付成功");
    }
}
