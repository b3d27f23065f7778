/*
 * Shows the introduction of one health test and passes its id on to the questionnaire. The id from
 * the intent drives both the detail request and the start button, so the button works before the
 * detail reply arrives, and without it. When the reply's status reads "1", the title, description
 * and optional image are filled from its data map. Any other status leaves the screen with its
 * generic title.
 */
package com.dordatec.health.other.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

/**
 * The introduction of one health test (extra "id", GET_HEALTH_SESSMENTDETAIL); "开始测评" opens its
 * questionnaire.
 */
public class HealthTest1Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Final so that the request callback can swap the generic heading for the test's name.
        final TextView title = findViewById(R.id.app_title);
        title.setText("健康测评");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once and shared by the button and the request; it is null when the intent has no id
        // extra.
        final String id = getIntent().getStringExtra("id");
        Button button = findViewById(R.id.c3_button);
        button.setText("开始测评");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthTest1Activity.this, EvaluatingActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                // Closing the introduction means Back from the questionnaire skips it.
                finish();
            }
        });
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_HEALTH_SESSMENTDETAIL)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("id", id)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "1".equals(String.valueOf(map.get("status")))) {
                            // data is taken as a field map; a missing name or description shows as
                            // the text "null".
                            Map<String, Object> data = (Map<String, Object>) map.get("data");
                            title.setText(String.valueOf(data.get("name")));
                            TextView info = findViewById(R.id.c3_info);
                            info.setVisibility(View.VISIBLE);
                            info.setText(String.valueOf(data.get("description")));
                            // The image view is turned on only when the reply carries an image;
                            // otherwise it stays as the layout sets it.
                            if (data.get("image") != null) {
                                ImageView image = findViewById(R.id.c3_image);
                                image.setVisibility(View.VISIBLE);
                                // The raw image value goes to GlideUtils as it is, without
                                // conversion to text.
                                GlideUtils.initToImage(HealthTest1Activity.this, data.get("image"), image);
                            }
                        }
                    }
                });
    }
}
