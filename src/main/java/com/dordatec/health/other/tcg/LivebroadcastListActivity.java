/*
 * Lists the current live broadcasts in a two-column grid with pull-to-refresh and load-more.
 * getData asks for rows by offset, not by page number. Offset 0 replaces the list, while any other
 * offset appends to it. Each reply closes the refresh indicators and decides from the row count
 * whether loading more stays possible.
 */
package com.dordatec.health.other.tcg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.utils.SPUtil1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The live broadcasts on now (GET_LIVE_LIST, 10 at a time); a broadcast opens its room.
 */
public class LivebroadcastListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Rows asked for per request; also the threshold for deciding that no further rows exist.
     */
    private static final int LIMIT = 10;
    private SmartRefreshLayout mRefresh;
    private LivebroadcastAdapter mAdapter;
    /**
     * Holds every row loaded so far. Its size is the offset for the next load.
     */
    private final List<Map<String, Object>> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_refresh_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("直播");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefresh = findViewById(R.id.c3_refresh);
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnRefreshLoadMoreListener(this);
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new LivebroadcastAdapter(this);
        mAdapter.setDataList(mList);
        list.setAdapter(mAdapter);
        // The first load asks from offset 0, which also clears the list.
        getData(0);
    }

    /**
     * start counts rows: after two full pages mList holds 20 rows, so the next call sends
     * start=20.
     */
    private void getData(final int start) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_LIVE_LIST)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("start", start)
                .params("limit", LIMIT)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        // Rows are accepted only when status reads "1". A null parse or any other
                        // status yields null, and the cast expects data to be a JSON array of
                        // objects.
                        List<Map<String, Object>> data = map != null && "1".equals(String.valueOf(map.get("status")))
                                ? (List<Map<String, Object>>) map.get("data") : null;
                        // Clearing happens on reply rather than before the request, so the old
                        // rows stay visible until new ones arrive.
                        if (start == 0) {
                            mList.clear();
                        }
                        if (data != null) {
                            mList.addAll(data);
                        }
                        mAdapter.notifyDataSetChanged();
                        mRefresh.finishRefresh();
                        // A null result or a short page (say 7 of 10) turns load-more off. Exactly
                        // 10 rows keeps it on, so a last page of exactly 10 takes one more empty
                        // request to stop.
                        if (data == null || data.size() < LIMIT) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the list and the no-more-data state stay as they were; only
                        // the spinners stop.
                        super.onError(response);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A short page earlier may have switched load-more off, so it is reset before the list is
        // reloaded from offset 0.
        refreshLayout.resetNoMoreData();
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues from the number of rows already shown.
        getData(mList.size());
    }
}
