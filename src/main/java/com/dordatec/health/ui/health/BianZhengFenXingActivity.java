/*
 * Shows a fixed screen titled as hypertension syndrome typing in Chinese medicine, with two
 * buttons routed through one click handler. The do-check button opens HospitalListActivity.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.views.TitleBar;

public class BianZhengFenXingActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_get_check_report)
    TextView mTvGetCheckReport;
    @BindView(R.id.tv_do_check)
    TextView mTvDoCheck;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, BianZhengFenXingActivity.class));
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_bian_zheng_fen_xing;
    }

    @Override
    public void initView() {
        // Only the title bar is set in code here; the content view is bound but not written.
        mTitlebar.setTitle("高血压中医辨证分型");
    }

    @Override
    public void initData() {

    }


    /**
     * Clicks from both bound buttons arrive here and are told apart by view id.
     */
    @OnClick({R.id.tv_do_check, R.id.tv_get_check_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_do_check:
                HospitalListActivity.actionStart(getContext());
                break;
            case R.id.tv_get_check_report:
                break;
        }
    }
}
