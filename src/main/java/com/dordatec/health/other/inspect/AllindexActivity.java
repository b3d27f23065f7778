/*
 * Screen with a horizontal tab strip of inspection sections fetched from the server. initView sets
 * up the layout manager and an AllindexAdapter; the adapter's setType override scrolls the tapped
 * tab into view and records its type. getType then loads the sections, fills the adapter, selects
 * the first entry's videoType and passes it to getData. The back button finishes the screen.
 */
package com.dordatec.health.other.inspect;

import android.graphics.Color;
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
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.information.CenterLinearLayoutManager;
import com.dordatec.health.other.inspect.adapter.AllindexAdapter;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class AllindexActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.type_recyclerView)
    RecyclerView type_recyclerView;
    /**
     * The selected section value: the first entry's videoType after loading, then whatever setType
     * receives.
     */
    String type;
    AllindexAdapter typeadapter;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_allindex;
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("全部指标");
        CenterLinearLayoutManager linearlayout2 = new CenterLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        type_recyclerView.setLayoutManager(linearlayout2);

        //前部分----- 导航条
        typeadapter = new AllindexAdapter(this) {
            @Override
            public void setType(String videoType, int position) {
                Log.e("SDSDSFFF", "----" + position);
                type_recyclerView.smoothScrollToPosition(position);
                type = videoType;

            }
        };
        type_recyclerView.setAdapter(typeadapter);
        getType();
    }

    private void getType() {
        OkGo.<String>get(API.GET_INSPECT_SECTION)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            String json = response.body();
                            Map map_ = new Gson().fromJson(json, new TypeToken<Map>() {
                            }.getType());
                            // Only a status equal to the string "1" goes on. A missing status
                            // throws here and is caught below, which leaves the strip empty.
                            if (map_.get("status").equals("1")) {
                                List<Map> data = (List<Map>) map_.get("result");
                                // An empty or absent result list leaves the adapter unchanged and
                                // no section selected.
                                if (data != null && data.size() > 0) {
                                    // The raw maps go to the adapter as they are, without
                                    // conversion to beans.
                                    typeadapter.setDataList((List) data);
                                    typeadapter.notifyDataSetChanged();
                                    // Defaults the selection to the first entry: a result of
                                    // [{videoType: X}, {videoType: Y}] selects X before any tap.
                                    type = String.valueOf(data.get(0).get("videoType"));
                                    getData(type);
                                }

                            }
                        } catch (Exception e) {
                            // Parse errors, failed casts and a missing status all end here and are
                            // only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void getData(String videoType) {

    }

    @Override
    public void initData() {

    }
}
