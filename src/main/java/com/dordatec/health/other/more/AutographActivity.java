/*
 * Lets the user edit a personal signature text, prefilled from the "motto" intent extra. Saving a
 * non-empty value posts it with the stored user id and token; on success it triggers
 * MineFragment's refresh event and returns the new text to the caller with result code 1004, then
 * closes. Backing out returns code 100 with no data.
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
import com.lzy.okgo.request.PostRequest;

public class AutographActivity extends BaseActivity {
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_upData)
    TextView app_title_upData;
    @BindView(R.id.user_info_motto)
    EditText user_info_motto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("修改签名");
        app_title_upData.setVisibility(View.VISIBLE);


        // The field starts from the caller's current value; a missing extra leaves it empty.
        String motto = getIntent().getStringExtra("motto");
        user_info_motto.setText(motto);

    }

    /**
     * Dispatches by view id for the back icon and the save action in the title bar.
     */
    @OnClick({R.id.app_title_back, R.id.app_title_upData})
    void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                // The caller receives code 100 and an empty intent, so it can tell a cancel from a
                // save.
                setResult(100, new Intent());
                finish();
                break;
            case R.id.app_title_upData:
                String motto = user_info_motto.getText().toString();
                // An empty entry shows a prompt toast and sends nothing; text of only spaces still
                // passes this check.
                if (TextUtils.isEmpty(motto)) {
                    ToastShow.showMessage("请输入");
                } else {
                    editUserData(motto);
                }
                break;
        }
    }




    /**
     * Posts the new motto, tagged with this activity, and sends the same stored id as both userId
     * and loginUserId. The screen closes only on a successful status; an error reply shows its
     * message and keeps the screen open for another try.
     */
    private void editUserData(final String motto) {
        SPUtil1 sp = SPUtil1.newInstance(this);
        PostRequest<BaseEntity> aPost = OkGo.<BaseEntity>post(API.EDIT_USER_INFO)
                .tag(this)
                .params("userId", sp.getId())
                .params("loginUserId", sp.getId())
                .params("_token", sp.getToken())
                .params("motto", motto);
        aPost.execute(new JsonCallback2<BaseEntity>(this,true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity data = response.body();
                // Status is compared as the string "1"; any other parsed reply shows the server message.
                if (data != null && "1".equals(data.getStatus())) {
                    // Fires the profile refresh before finishing, so the profile screen can reload
                    // alongside the returned result.
                    MineFragment.sendRefreshMineEvent();
                    Intent intent=new Intent();
                    intent.putExtra("motto",motto);
                    setResult(1004,intent);
                    finish();
                } else if (data != null) {
                    ToastShow.showMessage(data.getMessage());
                }
            }
        });
    }
}
