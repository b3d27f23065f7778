/*
 * Lets the user change their nickname. A caller opens it for a result through actionActivity,
 * passing the current name, and initView pre-fills the input with that name. Tapping the submit
 * view posts the entered name, together with the user id and token read from SPUtil1, to
 * API.EDIT_USER_INFO. When the server status is "1", it sends the Mine refresh event and returns
 * RESULT_OK with the new name. Otherwise it shows the server's message and stays open.
 */
package com.dordatec.health.other.more;

import android.app.Activity;
import android.content.Context;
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
 * @Description 编辑昵称
 */
public class UserEditNameActivity extends BaseActivity {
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
        // The binder routes both title views here. Back finishes without calling setResult, so the
        // caller gets the default RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.app_title_upData:
                String userName = user_input_name.getText().toString();
                // Only an empty string is rejected. Whitespace-only input such as " " passes and
                // is sent to the server.
                if (TextUtils.isEmpty(userName)) {
                    ToastShow.showMessage("请输入");
                } else {
                    editUserData(userName);
                }
                break;
        }
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * result returns to that activity under request code 1001.
     */
    public static void actionActivity(Context context, String name) {
        Intent intent = new Intent(context, UserEditNameActivity.class);
        intent.putExtra("name", name);
        ((Activity) context).startActivityForResult(intent, 1001);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("更改昵称");
        app_title_upData.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // The extra may be absent, and then the input starts empty.
        String name = intent.getStringExtra("name");
        user_input_name.setText(name);
    }

    private void editUserData(String name) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // tag(this) lets requests started here be cancelled by this activity. userId and
        // loginUserId both carry the same stored id.
        OkGo.<BaseEntity>post(API.EDIT_USER_INFO)
                .tag(this)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("loginUserId", spUtil1.getId())
                .params("userName", name)
                .execute(new JsonCallback2<BaseEntity>(this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        // Only the status string "1" counts as success. A null body does nothing,
                        // not even a toast.
                        if (body != null && "1".equals(body.getStatus())) {
                            MineFragment.sendRefreshMineEvent();
                            // Reuses the launching intent with "name" overwritten, so the caller
                            // also gets back whatever extras it originally sent.
                            setResult(RESULT_OK, getIntent().putExtra("name", name));
                            finish();
                        } else if (body != null) {
                            ToastShow.showMessage(body.getMessage());
                        }

                    }
                });
    }
}
