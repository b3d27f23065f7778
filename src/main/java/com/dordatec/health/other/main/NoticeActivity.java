/*
 * Shows the system announcements screen. After styling the status bar and toolbar, it sets up a
 * vertical list and requests the first 20 notices once. The reply is parsed into an untyped map,
 * and the data list is handed to NoticeAdapter only when the status reads "1" and the list is
 * non-empty. Parsing errors are caught and printed, and the list stays as it was.
 */
package com.dordatec.health.other.main;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.main.adapter.NoticeAdapter;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;
import java.util.Map;

public class NoticeActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    NoticeAdapter adapter;

    /**
     * Only the back arrow is bound; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                NoticeActivity.this.finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        tv_title.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        initToolbar("系统公告");

        LinearLayoutManager layoutManager = new LinearLayoutManager(NoticeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter(NoticeActivity.this);
        recyclerView.setAdapter(adapter);
        getNotice();
    }

    /**
     * 获取系统公告
     */
    private void getNotice(){
        SPUtil1 spUtil1 = SPUtil1.newInstance(NoticeActivity.this);
        Log.e("SFSFSVSV","----");
        // A fixed first page with offset 0 and limit 20; no further pages are requested. The token
        // comes from SPUtil1.
        GetRequest request = OkGo.get(API.GET_NOTION);
        request.params("_token",spUtil1.getToken());
        request.params("start", 0);
        request.params("limit", 20);
        // Tagging the request with the activity lets OkGo find and cancel pending requests by this
        // tag.
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String s = response.body();
                    Map resultMap = new Gson().fromJson(s, new TypeToken<Map>() {
                    }.getType());
                    // String.valueOf keeps the comparison null-safe: a missing status becomes
                    // "null" and fails the check.
                    String status = String.valueOf(resultMap.get("status"));

                    if (status.equals("1")) {
                        List data = (List)resultMap.get("data");
                        // An empty or missing data list leaves whatever the adapter already shows.
                        if(data != null && data.size() > 0){
                            adapter.setDataList(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
