/*
 * Lists the items of a check-up package read from the JSON extra "list", using TeamDetailAdapter
 * rows, with a back arrow that closes the screen.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.other.inspect.adapter.TeamDetailAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * All items of a check-up package, passed as JSON in the extra "list".
 */
public class SeeActivity extends BaseActivity {

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("全部项目");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // No null check follows, so a missing extra makes Gson return null, and that null is what
        // goes to the adapter.
        List<Map<String, Object>> items = new Gson().fromJson(getIntent().getStringExtra("list"),
                new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // TeamDetailAdapter shows each item's name and department, with "无" when the department is
        // empty.
        TeamDetailAdapter adapter = new TeamDetailAdapter(this);
        adapter.setDataList(items);
        list.setAdapter(adapter);
    }
}
