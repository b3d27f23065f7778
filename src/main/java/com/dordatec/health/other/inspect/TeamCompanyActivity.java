/*
 * Lists the company check-ups found for the person looked up. The extra "json" carries the whole
 * lookup reply, and its result list goes straight into TeamAdapter. Each row shows the
 * organisation, the package and the person, and tapping a row opens BookDataActivity for that
 * row's package with "from" set to "1".
 */
package com.dordatec.health.other.inspect;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.other.utils.AndroidUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The company check-ups found for the person looked up (extra "json", the GET_INSPECT_TEAM reply).
 * Tapping one books its package: BookDataActivity with "from" 1 orders it straight away.
 */
public class TeamCompanyActivity extends BaseActivity {

    @Override
    public int getResLayoutId() {
        return R.layout.c3_activity_inspect_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("单位体检");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The reply is parsed again here from the string extra; only its result key is used.
        Map<String, Object> map = new Gson().fromJson(getIntent().getStringExtra("json"), new TypeToken<Map<String, Object>>() {
        }.getType());
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        TeamAdapter adapter = new TeamAdapter(this);
        // The result entry is cast unchecked to a list of maps, which is the shape Gson gives a
        // JSON array of objects.
        adapter.setDataList((List<Map<String, Object>>) map.get("result"));
        list.setAdapter(adapter);
    }

    private static class TeamAdapter extends BaseRecyclerAdapter1 {

        TeamAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated row is itself a TextView, which is why onBindViewHolder casts itemView
            // directly.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.c3_item_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Map<String, Object> data = dataList.get(position);
            ((TextView) holder.itemView).setText("单位：" + data.get("orgName") + "\n套餐：" + data.get("comboName") + "\n姓名：" + data.get("userName"));
            // A new listener is set on every bind, so a recycled row always opens the package of
            // the entry it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BookDataActivity.class);
                    // Gson holds JSON numbers as Double, so a comboId of 35 arrives as 35.0 and is
                    // passed through getdouletoInt before being sent as a string.
                    intent.putExtra("comboId", "" + AndroidUtils.getdouletoInt(String.valueOf(data.get("comboId"))));
                    // "from" is passed as the string "1", not as a number.
                    intent.putExtra("from", "1");
                    context.startActivity(intent);
                }
            });
        }
    }
}
