/*
 * Shows recommended health plans in a two-column grid with pull-to-refresh and load-more. initView
 * wires the refresh layout, the adapter and item clicks, then requests the first page. onRefresh
 * and onLoadMore call the same loader with an item offset, and its callback either replaces or
 * extends mHealthPlanList, which the adapter displays directly. A tapped plan is handed to
 * HPRecommendPlanInfoActivity.
 */
package com.dordatec.health.other.healthplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.healthplan.adapter.HPRecommendPlanAdapter;
import com.dordatec.health.other.healthplan.bean.HPRecommendBean;
import com.dordatec.health.other.healthplan.model.HealthPlanModel;
import com.dordatec.health.other.utils.SPUtil1;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HPRecommendPlanActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    /**
     * The adapter holds this same list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<HPRecommendBean.RecommendResultBean> mHealthPlanList;
    private HPRecommendPlanAdapter hpRecommendPlanAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hprecommend_plan;
    }

    @OnClick({R.id.app_title_back})
    public void click(View view) {
        if (view.getId() == R.id.app_title_back) {
            finish();
        }
    }

    /**
     * Starts the screen with no extras, since it loads its own data.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HPRecommendPlanActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("推荐计划");
        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);
        smart_recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mHealthPlanList = new ArrayList<>();
        hpRecommendPlanAdapter = new HPRecommendPlanAdapter(mHealthPlanList, this, 2);
        smart_recyclerView.setAdapter(hpRecommendPlanAdapter);
        hpRecommendPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // No header is added to this adapter, so the click position indexes
                // mHealthPlanList directly.
                HPRecommendBean.RecommendResultBean recommendResultBean = HPRecommendPlanActivity.this.mHealthPlanList.get(i);
                HPRecommendPlanInfoActivity.actionStart(HPRecommendPlanActivity.this, recommendResultBean);
            }
        });
        getHealthPlanRecommendData(0);
    }

    /**
     * Requests 20 plans starting at item offset pageIndex, using the stored token and user id.
     * Offset 0 means a refresh, and the list is cleared before the result is checked.
     */
    private void getHealthPlanRecommendData(int pageIndex) {
        SPUtil1 spUtil = SPUtil1.newInstance(this);
        HealthPlanModel.getHealthPlanRecommend(this, spUtil.getToken(), spUtil.getId(), pageIndex, 20, new JsonCallback2<HPRecommendBean>(this, false) {
            @Override
            public void onSuccess(Response<HPRecommendBean> response) {
                HPRecommendBean hpRecommendBean = response.body();
                if (hpRecommendBean != null && hpRecommendBean.getResult() != null) {
                    List<HPRecommendBean.RecommendResultBean> list = hpRecommendBean.getResult();
                    // Clearing first matters for the check below. After a refresh the size is 0,
                    // so any nonzero total lets the page in, while a total of 0 leaves the list
                    // empty.
                    if (pageIndex == 0) {
                        HPRecommendPlanActivity.this.mHealthPlanList.clear();
                    }
                    // Only append while not everything reported by the server is shown yet
                    if (Integer.valueOf(hpRecommendBean.getTotal()).intValue() != HPRecommendPlanActivity.this.mHealthPlanList.size()) {
                        // Example: the total is 35 and the first page gives 20. Load more asks for
                        // offset 20 and appends 15, making 35. A further load more returns data
                        // that is dropped because the size now equals the total.
                        HPRecommendPlanActivity.this.mHealthPlanList.addAll(list);
                        HPRecommendPlanActivity.this.hpRecommendPlanAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // One callback serves both gestures, so both the footer and header animations are
                // stopped here. onFinish runs once the request ends, so the spinner also stops
                // after an error.
                HPRecommendPlanActivity.this.smart_refresh_Layout.finishLoadMore();
                HPRecommendPlanActivity.this.smart_refresh_Layout.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page starts after the plans shown (start is an item offset); appending stops once
        // the list size equals the total.
        getHealthPlanRecommendData(mHealthPlanList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from offset 0, which triggers the clear in the callback.
        getHealthPlanRecommendData(0);
    }
}
