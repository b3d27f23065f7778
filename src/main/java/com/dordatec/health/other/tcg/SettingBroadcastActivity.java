/*
 * Reuses a generic input layout as a broadcast form, with the title, a visible input and the
 * button text set in initView. On click, a non-empty title is sent to GET_PUSH_URL with the stored
 * token, id, user name and head picture. A reply with status "1" gives the push URL, room id and
 * stream id that start LivebroadcastActivity, and this screen then finishes. Any other parsed
 * reply shows its "message" as a toast.
 */
package com.dordatec.health.other.tcg;

import android.content.Intent;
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
 * Sets up a live broadcast: the anchor names it, GET_PUSH_URL opens the room, and the anchor room
 * starts with its push URL, room id and stream id.
 */
public class SettingBroadcastActivity extends BaseActivity {
    private EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("开始直播");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        input = findViewById(R.id.c3_input);
        // The shared layout's input is made visible to hold the broadcast title.
        input.setVisibility(View.VISIBLE);
        input.setHint("请输入直播标题");
        Button button = findViewById(R.id.c3_button);
        button.setText("开始直播");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length title is rejected; whitespace passes.
                if (TextUtils.isEmpty(input.getText().toString())) {
                    ToastUtils.show(SettingBroadcastActivity.this, "请输入直播标题");
                } else {
                    start();
                }
            }
        });
    }

    private void start() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_PUSH_URL)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("userName", spUtil1.getUserName())
                .params("image", spUtil1.getHeadPic())
                .params("title", input.getText().toString())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parsed as a generic map, so JSON numbers arrive as Double and nested
                        // objects as maps.
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // The status is compared as text, so only a value that reads "1" opens the
                        // room.
                        if (map != null && "1".equals(String.valueOf(map.get("status")))) {
                            Map<String, Object> data = (Map<String, Object>) map.get("data");
                            Intent intent = new Intent(SettingBroadcastActivity.this, LivebroadcastActivity.class);
                            intent.putExtra("pushurl", String.valueOf(data.get("pushUrl")));
                            Object roomId = data.get("roomId");
                            // A numeric room id arrives as a Double, so it goes through longValue
                            // to drop the decimal part: 12345 arrives as 12345.0 and is sent as
                            // "12345". A string id passes unchanged.
                            intent.putExtra("roomId", roomId instanceof Number ? String.valueOf(((Number) roomId).longValue()) : String.valueOf(roomId));
                            intent.putExtra("streamId", String.valueOf(data.get("streamId")));
                            startActivity(intent);
                            // Finished after the room starts, so going back from the room skips
                            // this form.
                            finish();
                        } else if (map != null) {
                            // Any other reply shows the server's message and keeps the form open
                            // for another try.
                            ToastUtils.show(SettingBroadcastActivity.this, String.valueOf(map.get("message")));
                        }
                    }
                });
    }
}
