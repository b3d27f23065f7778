/*
 * Entry screen for health screening. initView routes the back arrow and three entry buttons
 * through this activity's onClick and attaches a ReportListAdapter to the list. initData fetches
 * the user's check-up reports using the id, token and ID card saved in SPUtil1. onClick either
 * finishes the screen or opens the package list, the company screen or the order list.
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
import com.dordatec.health.other.inspect.adapter.ReportListAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * The health screening hub: personal and company check-up booking, my bookings, and my check-up
 * reports (GET_INSPECT_REPORT_LIST by ID card).
 */
public class InspectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in initView and filled from initData's reply, so initView must run before that reply
     * arrives.
     */
    private ReportListAdapter adapter;

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_hub;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("健康筛查");
        // All four clickable views share one listener and are told apart by id in onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.c3_personal).setOnClickListener(this);
        findViewById(R.id.c3_company).setOnClickListener(this);
        findViewById(R.id.c3_orders).setOnClickListener(this);
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportListAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_INSPECT_REPORT_LIST)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("idCard", spUtil1.getIdCard())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // Any reply without code "0" leaves the list as it was and shows no
                        // message.
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            // Unchecked cast, so each report reaches the adapter as a raw Gson map
                            // whose numbers are Doubles.
                            adapter.setDataList((List<Map<String, Object>>) map.get("result"));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.c3_personal:
                // Personal booking starts at the package list rather than at PersonalActivity.
                startActivity(new Intent(this, ComboListActivity.class));
                break;
            case R.id.c3_company:
                startActivity(new Intent(this, CompanyActivity.class));
                break;
            case R.id.c3_orders:
                startActivity(new Intent(this, InspectOrderActivity.class));
                break;
        }
    }
}
