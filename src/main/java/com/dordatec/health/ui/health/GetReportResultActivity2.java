/*
 * Collects a name and ID card number, prefilled from saved preferences, and opens the analysis
 * report in WebActivity. The query button does not query directly: it shows
 * DialogUtils.isOneselfDialog. The answer comes back through getValue(isBound), which validates
 * both fields and builds the report URL with the saved user id.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.utils.AppUtils;
import com.dordatec.health.views.TitleBar;

/**
 * Implements the dialog callback so the query dialog can hand its answer to getValue.
 */
public class GetReportResultActivity2 extends BaseActivity implements
        DialogUtils.I_IsOneselfDialog {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.etv_name)
    EditText etv_name;
    @BindView(R.id.etv_id_card_num)
    EditText etv_id_card_num;
    @BindView(R.id.tv_query)
    TextView tv_query;
    /**
     * Set in initView and reused in getValue for the user id.
     */
    SPUtil1 spUtil1;

    @OnClick({R.id.tv_query, R.id.iv_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_query:
                // This activity is passed twice, once as the dialog's context and once as the
                // listener that receives getValue.
                DialogUtils.isOneselfDialog(GetReportResultActivity2.this, GetReportResultActivity2.this);
                break;
        }
    }

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, GetReportResultActivity2.class);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_get_report_result;
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        titlebar.setTitle("获取报告结果");
        // Prefills the fields with the saved real name and ID card number, which the user can
        // still edit before querying.
        spUtil1 = SPUtil1.newInstance(this);
        etv_name.setText(spUtil1.getRealName());
        etv_id_card_num.setText(spUtil1.getIdCard());
    }

    @Override
    public void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void getValue(boolean isBound) {
        String name = etv_name.getText().toString();
        String arcNo = etv_id_card_num.getText().toString();
        // Checks run in order: blank name (spaces only, e.g. "  ", counts as blank), then empty
        // ID, then the ID pattern. The first failure shows its message and no URL is built.
        if (TextUtils.isEmpty(name.replaceAll(" ", "")))
            showWarnDialog("请先输入姓名");
        else if (TextUtils.isEmpty(arcNo))
            showWarnDialog("请先输入身份证号");
        else if (AppUtils.isLegalPattern(arcNo)) {
            if (TextUtils.isEmpty(arcNo)) {
                return;
            }
            // Example: ID "<id>", name "Li", isBound true and user id 7 give BASE_URL +
            // "bodycheck/analysisReport.do?queryArcNo=<id>&queryName=Li&isBound=true&userId=7".
            // The boolean is appended as the text "true" or "false".
            String url =API.BASE_URL + "bodycheck/analysisReport.do?";
            url += "queryArcNo=" + arcNo;

            url += "&queryName=" + name;
            url += "&isBound=" + isBound;
            url +="&userId="+spUtil1.getId();

            WebActivity.actionStart(GetReportResultActivity2.this,
                    url, "辩证分析检测报告");
        } else {
            // An ID that fails the pattern gets a toast, while the empty-field cases use the warn
            // dialog.
            Toast.makeText(GetReportResultActivity2.this, "身份证号输入有误！请重新输入！", Toast.LENGTH_SHORT).show();
        }
    }
}
