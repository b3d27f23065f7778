/*
 * Shows one check-up report and the departments examined for it. initView writes the person,
 * conclusion and advice from the extras passed by the report list into the info text. initData
 * then fetches the departments for the report's patientCode and fills the adapter once the reply
 * arrives. Tapping a department opens PhysicalActivity with that department's name, time and
 * doctor plus the same patientCode.
 */
package com.dordatec.health.other.inspect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.adapter.DepartmentAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * One check-up report (extras from the report list): the person, the conclusion and advice, and
 * the examined departments (GET_INSPECT_SECTION by patientCode), each opening its results.
 */
public class ReportDetailActivity extends BaseActivity {

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("体检报告");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        TextView info = findViewById(R.id.c3_info);
        info.setVisibility(View.VISIBLE);
        // Each missing extra shows as "null", because string concatenation prints a null reference
        // that way.
        info.setText("姓名：" + intent.getStringExtra("name")
                + "\n性别：" + intent.getStringExtra("sex")
                + "\n电话：" + intent.getStringExtra("phone")
                + "\n身份证号：" + intent.getStringExtra("idCard")
                + "\n体检编号：" + intent.getStringExtra("patientCode")
                + "\n终检日期：" + intent.getStringExtra("dateFinalExamed")
                + "\n\n结论：" + intent.getStringExtra("conclusion")
                + "\n\n建议：" + intent.getStringExtra("suggestion"));
    }

    @Override
    public void initData() {
        // Declared final so both the adapter's click handler and the request can use the same
        // code.
        final String patientCode = getIntent().getStringExtra("patientCode");
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter calls to with a department's name, exam time and doctor; patientCode is
        // added here because the department rows do not carry it.
        final DepartmentAdapter adapter = new DepartmentAdapter(this) {
            @Override
            public void to(String name, String time, String doctor) {
                Intent intent = new Intent(ReportDetailActivity.this, PhysicalActivity.class);
                intent.putExtra("DepartName", name);
                intent.putExtra("DepartExamTime", time);
                intent.putExtra("DepartDoctor", doctor);
                intent.putExtra("patientCode", patientCode);
                startActivity(intent);
            }
        };
        // The adapter is attached empty and stays empty until the reply below fills it.
        list.setAdapter(adapter);
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_INSPECT_SECTION)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("patientCode", patientCode)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // This reply is judged by status "1" rather than code "0"; any other
                        // status, or a null map, leaves the list empty without a message.
                        if (map != null && "1".equals(String.valueOf(map.get("status")))) {
                            adapter.setDataList((List<Map<String, Object>>) map.get("result"));
                        }
                    }
                });
    }
}
