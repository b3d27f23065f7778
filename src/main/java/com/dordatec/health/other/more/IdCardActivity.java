/*
 * Shows the current ID card number from the launching intent in a shared edit layout and saves the
 * edited value to the server. On a save tap it posts the value with the stored user id and token
 * to the user-info endpoint. On a status of "1" it stores the number locally, refreshes the mine
 * screen and hands the number back before closing. On any other status it shows the server's
 * message and stays open.
 */
package com.dordatec.health.other.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.main.MineFragment;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Edits the user's ID card number (extra "idCard"); a saved number goes back as result 1003 with
 * extra "idCard".
 */
public class IdCardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The only editable field; it starts with the value passed in and is read again on each save
     * tap.
     */
    private EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_real_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back arrow and the upData button both use this activity as their listener, and
        // onClick separates them only by the back arrow's id.
        findViewById(R.id.app_title_back).setVisibility(View.VISIBLE);
        findViewById(R.id.app_title_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.app_title)).setText("身份证号");
        findViewById(R.id.app_title_upData).setVisibility(View.VISIBLE);
        findViewById(R.id.app_title_upData).setOnClickListener(this);
        input = findViewById(R.id.user_input_name);
        input.setHint("请输入身份证号");
        // With no "idCard" extra, getStringExtra gives null and the field starts blank.
        input.setText(getIntent().getStringExtra("idCard"));
    }

    @Override
    public void onClick(View v) {
        // Every click except the back arrow counts as a save request.
        if (v.getId() == R.id.app_title_back) {
            finish();
            return;
        }
        String idCard = input.getText().toString();
        // Only an empty field is rejected: "   " or any other text is sent exactly as typed.
        if (TextUtils.isEmpty(idCard)) {
            ToastShow.showMessage("请输入身份证号");
        } else {
            save(idCard);
        }
    }

    private void save(final String idCard) {
        // The same stored id goes out as both userId and loginUserId, together with the stored
        // token.
        final SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<BaseEntity>post(API.EDIT_USER_INFO)
                .tag(this)
                .params("userId", spUtil1.getId())
                .params("loginUserId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("idCard", idCard)
                .execute(new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        // A null body does nothing at all: no message, no result, and the screen
                        // stays open.
                        if (body != null && "1".equals(body.getStatus())) {
                            // The local copy and the refresh event are updated before the result
                            // is set, so the mine screen and the caller both see the new number.
                            spUtil1.saveIdCard(idCard);
                            MineFragment.sendRefreshMineEvent();
                            Intent intent = new Intent();
                            intent.putExtra("idCard", idCard);
                            setResult(1003, intent);
                            finish();
                        } else if (body != null) {
                            ToastShow.showMessage(body.getMessage());
                        }
                    }
                });
    }
}
