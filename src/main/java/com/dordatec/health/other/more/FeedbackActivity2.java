/*
 * Collects free text for a feedback topic whose id comes from the launching intent, and sends it
 * with the stored user id and token. Pressing the button checks that there is some text, then
 * submit sends a GET request. A reply with status "1" shows a success toast and closes the screen.
 * Other replies show the server's message and keep the text for another try.
 */
package com.dordatec.health.other.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * Writes an opinion about one feedback topic (extra "id") and sends it (GET_FEED_ADD).
 */
public class FeedbackActivity2 extends BaseActivity {
    /**
     * Kept as a field because both the click check and submit read it.
     */
    private EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("意见反馈");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        input = findViewById(R.id.c3_input);
        input.setVisibility(View.VISIBLE);
        input.setHint("请输入您的意见或建议");
        Button button = findViewById(R.id.c3_button);
        button.setText("提交");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so input of only spaces counts as content and is sent.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    ToastUtils.show(FeedbackActivity2.this, "请输入您的意见或建议");
                } else {
                    submit();
                }
            }
        });
    }

    private void submit() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // The opinion travels as a query parameter of a GET request, together with the topic id.
        OkGo.<String>get(API.GET_FEED_ADD)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("id", getIntent().getStringExtra("id"))
                .params("content", input.getText().toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "1".equals(String.valueOf(map.get("status")))) {
                            ToastUtils.show(FeedbackActivity2.this, "提交成功");
                            finish();
                        } else if (map != null) {
                            // A failed reply without a message field shows the text "null"; an
                            // empty body parses to a null map and shows no toast.
                            ToastUtils.show(FeedbackActivity2.this, String.valueOf(map.get("message")));
                        }
                    }
                });
    }
}
