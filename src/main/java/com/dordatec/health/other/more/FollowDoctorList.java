/*
 * Shows the followed doctors in a list whose adapter is created once in initView and refilled on
 * every onResume. Each resume sends a GET with the stored user id and token. When the reply's
 * status reads "1", the rows are replaced with its data, so even the first load happens through
 * onResume. A reply with any other status keeps whatever rows were shown before.
 */
package com.dordatec.health.other.more;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.more.adapter.FollowDoctorAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * The doctors the user follows (GET_DOCTOR_FOLLOW_LIST); a doctor opens the doctor's page. Reloads
 * on every resume, so an unfollow shows on return.
 */
public class FollowDoctorList extends BaseActivity {
    /**
     * A field because onResume fills it, so it has to exist before the first reply arrives.
     */
    private FollowDoctorAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("我的关注");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowDoctorAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_DOCTOR_FOLLOW_LIST)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "1".equals(String.valueOf(map.get("status")))) {
                            // Replaces the whole list, so a doctor unfollowed on the doctor's page
                            // drops out here.
                            adapter.setDataList((List<Map<String, Object>>) map.get("data"));
                        }
                    }
                });
    }
}
