/*
 * Switches one RecyclerView between two adapters, tests and past results, as the user changes tab.
 * show picks the adapter for the tab, attaches it and calls load with the matching endpoint. Each
 * change of tab therefore fetches that list again with the stored user id and token. Choosing a
 * past result opens its report with the result id and a from flag.
 */
package com.dordatec.health.other.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.more.adapter.HealthistoryAdapter;
import com.dordatec.health.other.more.adapter.HealthyTestAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * 健康测评: the health tests (GET_HEALTH_SESSMENTLIST) and, on the second tab, the user's past
 * results (GET_HEALTH_HISTORY), each opening its report.
 */
public class HealthyTestActivity extends BaseActivity {
    /**
     * The single list shared by both tabs; only its adapter changes.
     */
    private RecyclerView list;
    private HealthyTestAdapter testAdapter;
    private HealthistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("健康测评");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        testAdapter = new HealthyTestAdapter(this);
        // Overrides to so that a history row opens the report; the type argument is not used, and
        // from is always "1" here.
        historyAdapter = new HealthistoryAdapter(this) {
            @Override
            public void to(String id, String type) {
                Intent intent = new Intent(HealthyTestActivity.this, AnswerEndActivity.class);
                intent.putExtra("assessmentResultId", id);
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        };
        TabLayout tabs = findViewById(R.id.c3_tabs);
        tabs.addTab(tabs.newTab().setText("健康测评"));
        tabs.addTab(tabs.newTab().setText("测评记录"));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Left empty, so tapping the current tab does not reload its list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Needed because the first tab is already selected when it is added, before the listener
        // exists, so no onTabSelected call loads it.
        show(0);
    }

    private void show(int tab) {
        // Position 0 gives the test list and any other position gives history; for example,
        // show(1) attaches historyAdapter and loads GET_HEALTH_HISTORY.
        BaseRecyclerAdapter1 adapter = tab == 0 ? testAdapter : historyAdapter;
        list.setAdapter(adapter);
        load(tab == 0 ? API.GET_HEALTH_SESSMENTLIST : API.GET_HEALTH_HISTORY, adapter);
    }

    /**
     * The adapter is passed in rather than read from the list. A reply that arrives after a tab
     * change therefore fills the adapter it was requested for, not the one now on screen.
     */
    private void load(String url, final BaseRecyclerAdapter1 adapter) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(url)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // Only status "1" refills the adapter; any other reply leaves its previous
                        // rows.
                        if (map != null && "1".equals(String.valueOf(map.get("status")))) {
                            adapter.setDataList((List<Map<String, Object>>) map.get("data"));
                        }
                    }
                });
    }
}
