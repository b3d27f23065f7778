/*
 * Reads fasting and after-meal blood sugar values from two fields and sends them for the stored
 * user once both are filled in. The values go to the blood sugar endpoint as request parameters.
 * On a status of "1" the screen shows a saved toast and closes. On any other status it shows the
 * server's message and stays open, and a null body leaves it unchanged.
 */
package com.dordatec.health.other.more.archives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Enters a blood sugar reading by hand, fasting and after a meal, for the health archive
 * (POST_ADD_USER_BLOODSUGAR).
 */
public class EditSugarActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_sugar_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("输入血糖");
        // Back simply closes the screen and discards anything typed.
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText before = findViewById(R.id.c3_sugar_before);
        final EditText after = findViewById(R.id.c3_sugar_after);
        findViewById(R.id.c3_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fasting = before.getText().toString();
                String meal = after.getText().toString();
                // Both values are required. "5.6" with an empty after-meal field shows the toast,
                // and no request is sent.
                if (TextUtils.isEmpty(fasting) || TextUtils.isEmpty(meal)) {
                    ToastUtils.show(EditSugarActivity.this, "空腹或餐后血糖不能为空，请重新填写！");
                } else {
                    // The values go out exactly as typed. Any check on their number format or
                    // range is left to the server.
                    save(fasting, meal);
                }
            }
        });
    }

    /**
     * Sent with get, so both readings and the user id travel as query parameters. Only the stored
     * user id is attached, with no token.
     */
    private void save(String fasting, String meal) {
        OkGo.<BaseEntity>get(API.POST_ADD_USER_BLOODSUGAR)
                .tag(this)
                .params("userId", SPUtil1.newInstance(this).getId())
                .params("beforeMealBloodSugar", fasting)
                .params("afterMealBloodSugar", meal)
                .execute(new JsonCallback<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        // Status "1" means saved. The toast is shown before finish so the user
                        // sees the confirmation as the screen closes.
                        if (body != null && "1".equals(body.getStatus())) {
                            ToastUtils.show(EditSugarActivity.this, "保存成功");
                            finish();
                        } else if (body != null) {
                            ToastUtils.show(EditSugarActivity.this, body.getMessage());
                        }
                    }
                });
    }
}
