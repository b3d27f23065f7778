/*
 * Shows the booking just made for a company check-up, looked up by the extra "orderId". The
 * ButterKnife fields are bound from c3_activity_team_information; initData asks GET_INSPECT_INFO
 * for the booking, and show fills the rows from the reply's userInfo, organization and combo maps.
 * show also stores comboId, which the package row needs before it can open the package details.
 * PersonInformationActivity extends this class and changes the title and team row after initView.
 */
package com.dordatec.health.other.inspect;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.fragment.InpectOrderDetailActivity;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * The booking just made for a company check-up (extra "orderId"), from GET_INSPECT_INFO: the
 * person, the time, the institution and the package. The package row opens its details.
 */
public class TeamInformationAcitivty extends BaseActivity {
    /**
     * These fields are package-private so the bindings and the subclass can reach them, for
     * example tv_title and tv_team_name.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_jigou)
    TextView tv_jigou;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_combo_name)
    TextView tv_combo_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_team_name)
    TextView tv_team_name;

    /**
     * Null until show has run, so it also marks whether the reply has arrived.
     */
    private String comboId;

    @OnClick({R.id.iv_back, R.id.item_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.item_ll:
                // A tap on the package row before the reply arrives, or after a failed reply, does
                // nothing.
                if (comboId != null) {
                    Intent intent = new Intent(this, InpectOrderDetailActivity.class);
                    // The package id is sent under the key "recordId".
                    intent.putExtra("recordId", comboId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_team_information;
    }

    @Override
    public void initView() {
        // Subclasses call this first and then set their own title over it.
        tv_title.setText("预约信息");
    }

    @Override
    public void initData() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_INSPECT_INFO)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("orderId", getIntent().getStringExtra("orderId"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // Only a code whose string form is exactly "0" is shown; any other code
                        // shows the server's description, and a null map shows nothing.
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            show((Map<String, Object>) map.get("result"));
                        } else if (map != null) {
                            ToastUtils.show(TeamInformationAcitivty.this, String.valueOf(map.get("description")));
                        }
                    }
                });
    }

    private void show(Map<String, Object> result) {
        Map<String, Object> userInfo = (Map<String, Object>) result.get("userInfo");
        Map<String, Object> organization = (Map<String, Object>) result.get("organization");
        Map<String, Object> combo = (Map<String, Object>) result.get("combo");
        tv_team_name.setText("单位：" + text(result, "teamName"));
        tv_name.setText("姓名：" + text(userInfo, "userName"));
        // Gson turns a JSON number 1 into the Double 1.0, whose string is "1.0"; that value shows
        // 女, and any other value, including a missing one, shows 男.
        tv_sex.setText("性别：" + ("1.0".equals(String.valueOf(userInfo.get("sex"))) ? "女" : "男"));
        tv_phone.setText("电话：" + text(userInfo, "phone"));
        // The appointment date and its time slot are joined by two spaces, and either part is
        // empty when missing.
        tv_data.setText("体检时间：" + text(userInfo, "appointTime") + "  " + text(userInfo, "appointTimeQuantum"));
        // Only a value whose string form is exactly "1" shows 团体体检; every other value, including
        // null, shows 个人体检.
        tv_type.setText("体检类型：" + ("1".equals(String.valueOf(userInfo.get("examinationNature"))) ? "团体体检" : "个人体检"));
        tv_jigou.setText("体检机构：" + text(organization, "name"));
        tv_address.setText("地址：" + text(organization, "address"));
        tv_combo_name.setText("套餐：" + text(combo, "comboName"));
        // The price is printed as Gson holds it, so a JSON number 199 appears as 199.0.
        tv_price.setText("¥" + text(combo, "sumPrice"));
        // The Double id is passed through getdouletoInt before the string is built, for example
        // 35.0 before becoming "35".
        comboId = "" + AndroidUtils.getdouletoInt(String.valueOf(combo.get("comboId")));
    }

    /**
     * Returns "" when either the map or the key is missing, so a partial reply leaves blanks
     * instead of "null".
     */
    private static String text(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
