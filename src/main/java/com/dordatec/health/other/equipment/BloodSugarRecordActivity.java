/*
 * initView sets up the title bar, the refresh layout and the list, then asks for the first page.
 * getData is the one request path for the first load, pull-down and pull-up. Every page goes to
 * GET_USER_BLOODSUGAR with the user id, the same query window and an offset. The reply is added to
 * mList, which the adapter reads directly, and then the adapter is notified.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.adapter.BloodSugarRecordAdapter;
import com.dordatec.health.other.equipment.bean.BloodSugarRecordBean;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.SearchDate;
import com.dordatec.health.views.CommonMatchEmptyView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's blood sugar readings of the last year, newest first as the server sends them.
 * Pulling down reloads from offset 0, pulling up appends the next 20.
 */
public class BloodSugarRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private BloodSugarRecordAdapter mAdapter;
    /**
     * The adapter keeps this same list object, so it is only changed in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<BloodSugarRecordBean.DataBean> mList = new ArrayList<>();
    /**
     * Made once per activity, and its start and end times go with every page request.
     */
    private final SearchDate mSearchDate = new SearchDate(2);
    private SPUtil1 spUtil1;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, BloodSugarRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c2_activity_blood_sugar_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created first because getData reads spUtil1.getId() for the userId parameter.
        spUtil1 = SPUtil1.newInstance(this);
        ((TextView) findViewById(R.id.app_title)).setText(R.string.c2_blood_sugar_record_title);
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout = findViewById(R.id.c2_sugar_refresh);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        RecyclerView recyclerView = findViewById(R.id.c2_sugar_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BloodSugarRecordAdapter(mList);
        CommonMatchEmptyView emptyView = new CommonMatchEmptyView(this);
        emptyView.setEmptyImageView(R.drawable.ic_comment_no_data);
        emptyView.setEmptyText("暂无数据");
        // Shown in place of rows while mList is empty.
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
        getData(0);
    }

    private void getData(final int start) {
        // Tagged with the activity so its requests can be cancelled by that tag.
        OkGo.<BloodSugarRecordBean>get(API.GET_USER_BLOODSUGAR)
                .tag(this)
                .params("userId", spUtil1.getId())
                .params("queryTimeStart", mSearchDate.getStartTime())
                .params("queryTimeEnd", mSearchDate.getEndTime())
                .params("start", start)
                .params("limit", 20)
                .execute(new JsonCallback<BloodSugarRecordBean>(this, start == 0) {
                    @Override
                    public void onSuccess(Response<BloodSugarRecordBean> response) {
                        BloodSugarRecordBean body = response.body();
                        // Any reply other than status "1" with non-null data leaves mList
                        // untouched, so a failed refresh keeps the old rows.
                        if (body != null && "1".equals(body.getStatus()) && body.getData() != null) {
                            // Clearing only here, after a good reply, keeps the old rows on screen
                            // until the fresh first page replaces them.
                            if (start == 0) {
                                mList.clear();
                            }
                            mList.addAll(body.getData());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both are finished because this one callback serves the first load,
                        // pull-down and pull-up alike.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset is the number of rows held: with 40 rows the next request asks for start=40,
        // limit=20.
        getData(mList.size());
    }
}
