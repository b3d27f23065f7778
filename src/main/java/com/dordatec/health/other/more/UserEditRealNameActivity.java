/*
 * Lets the user change their real name and hands the new value back to the screen that opened it.
 * initView pre-fills the input from the "realname" extra. Submitting posts it as realName, with
 * the stored id and token, to API.EDIT_USER_INFO. On status "1" it saves the name through SPUtil1,
 * sends the Mine refresh event, and finishes with result code 1002 and the name under "realname".
 * The back view instead finishes with code 100 and no name.
 */
package com.dordatec.health.other.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * @Description 编辑名字
 */
public class UserEditRealNameActivity extends BaseActivity {
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_upData)
    TextView app_title_upData;
    @BindView(R.id.user_input_name)
    EditText user_input_name;

    @OnClick({R.id.app_title_back, R.id.app_title_upData})
    void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                // Back reports the custom code 100 rather than RESULT_CANCELED. The empty intent
                // carries no "realname" extra.
                setResult(100, new Intent());
                finish();
                break;
            case R.id.app_title_upData:
                String realName = user_input_name.getText().toString();
                // Only an empty string is rejected. Whitespace-only input is still submitted.
                if (TextUtils.isEmpty(realName)) {
                    ToastShow.showMessage("请输入");
                } else {
                    editUserData(realName);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_real_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("更改名字");
        app_title_upData.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Key is "realname", lowercase. When it is absent the input starts empty.
        String realname = intent.getStringExtra("realname");
        user_input_name.setText(realname);
    }

    private void editUserData(String name) {
        // The callback also uses this instance to save the name after success.
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // Same endpoint as the nickname screen, but the field sent is realName instead of
        // userName.
        OkGo.<BaseEntity>post(API.EDIT_USER_INFO)
                .tag(this)
                .params("userId", spUtil1.getId())
                .params("loginUserId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("realName", name)
                .execute(new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        // A null body is ignored without any message. Any status other than "1"
                        // shows the server's text and keeps the screen open.
                        if (body != null && "1".equals(body.getStatus())) {
                            // The name is saved locally only after the server accepts it, and
                            // before the refresh event is sent.
                            spUtil1.saveRealName(name);
                            MineFragment.sendRefreshMineEvent();
                            Intent intent = new Intent();
                            intent.putExtra("realname", name);
                            // The result code is 1002, not RESULT_OK, so a caller checking for
                            // RESULT_OK will not see this result.
                            setResult(1002, intent);
                            finish();
                        } else if (body != null) {
                            ToastShow.showMessage(body.getMessage());
                        }
                    }
                });
    }

}
