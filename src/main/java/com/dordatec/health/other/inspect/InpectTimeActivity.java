/*
 * Lists the bookable time slots for one check-up day and returns the chosen one to the caller.
 * initView sets the title, back arrow, date label and confirm button. initData attaches an
 * InpectTimeAdapter whose gets callback records the pick, then requests the slots using the stored
 * user id and token, the combo id and the date. The confirm button will not finish until a slot
 * has been picked.
 */
package com.dordatec.health.other.inspect;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.adapter.InpectTimeAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * The time slots of one check-up day (extras "time" yyyy-MM-dd and "comboId"), from
 * GET_DATA_TIME. The picked slot goes back as result 15 with extra "time".
 */
public class InpectTimeActivity extends BaseActivity {
    /**
     * Stays null until the adapter reports a pick, so a confirm tap before any pick only shows a
     * toast.
     */
    private String slot;

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择时间段");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView info = findViewById(R.id.c3_info);
        info.setVisibility(View.VISIBLE);
        // If the extra is missing, string concatenation prints "null" after the prefix.
        info.setText("预约日期：" + getIntent().getStringExtra("time"));
        Button button = findViewById(R.id.c3_button);
        button.setVisibility(View.VISIBLE);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slot == null) {
                    ToastUtils.show(InpectTimeActivity.this, "请选择预约时间段");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("time", slot);
                // The result code is 15 rather than RESULT_OK, so the caller must match on 15 to
                // read the slot.
                setResult(15, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each selection overwrites slot, so only the latest pick is returned.
        final InpectTimeAdapter adapter = new InpectTimeAdapter(this) {
            @Override
            public void gets(String time) {
                slot = time;
            }
        };
        list.setAdapter(adapter);
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // Tagging with the activity lets OkGo requests be cancelled by that tag.
        OkGo.<String>get(API.GET_DATA_TIME)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("recordId", getIntent().getStringExtra("comboId"))
                .params("appointTime", getIntent().getStringExtra("time"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson reads JSON numbers in such a map as Double, so success is
                        // recognised only when code prints as "0", as a string "0" does.
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            // The cast expects result to be an array of objects; if result is
                            // absent, the adapter receives null.
                            adapter.setDataList((List<Map<String, Object>>) map.get("result"));
                        } else if (map != null) {
                            // On a failure code the server's description is toasted. A null map
                            // from an empty body is ignored, and onError is not overridden here.
                            ToastUtils.show(InpectTimeActivity.this, String.valueOf(map.get("description")));
                        }
                    }
                });
    }
}
