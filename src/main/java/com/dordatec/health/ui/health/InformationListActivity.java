/*
 * Shows a paged, pull-to-refresh list of health articles and opens an article when its row is
 * tapped. The presenter reports back through getArticleListSuccess or getArticleListFailed, which
 * update healthInformationList and the adapter's refresh and load-more state. startPosition is the
 * offset of the next page: a refresh resets it to zero, and each success advances it to the list
 * size. The activity also receives changed articles over RxBus and swaps them into the list.
 */
package com.dordatec.health.ui.health;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.ArticleListResponse;
import com.dordatec.health.ui.event.ArticleListChangeEvent;
import com.dordatec.health.ui.health.presenter.HealthArticleListPresenter;
import com.dordatec.health.ui.health.view.IGetArticleListView;
import com.dordatec.health.ui.main.adapter.HealthInformationAdapter;
import com.dordatec.health.utils.ListUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InformationListActivity extends BaseActivity implements View.OnClickListener, IGetArticleListView {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private HealthArticleListPresenter mHealthArticleListPresenter;
    private List<ArticleListResponse.ArticleBean> healthInformationList = new ArrayList<>();
    private HealthInformationAdapter mHealthInfomationAdapter;
    /**
     * Offset sent with the next request; a value of 0 also means the next success replaces the
     * list instead of appending to it.
     */
    private int startPosition = 0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InformationListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Replaces the article at the event's row index and redraws; positions at or beyond the
     * current list size are ignored.
     */
    @Subscribe
    public void handleArticleListChange(ArticleListChangeEvent event) {
        int position = event.getPosition();
        ArticleListResponse.ArticleBean articleBean = event.getArticleBean();
        if (position < healthInformationList.size()) {
            healthInformationList.set(position, articleBean);
            mHealthInfomationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so change events are received only
        // between those two points.
        RxBus.get().register(this);
        mHealthArticleListPresenter = new HealthArticleListPresenter(this);
        mTitlebar.setTitle("健康资讯");
        setSmartRefreshLayout(mSmartRefreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshArticleList();
            }
        });
        // This list object is handed to the adapter; later updates change it in place and then
        // call notifyDataSetChanged.
        healthInformationList.clear();
        mHealthInfomationAdapter = new HealthInformationAdapter(healthInformationList);
        mHealthInfomationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an index into healthInformationList, the same kind of index
                // handleArticleListChange uses to replace a row.
                ArticleListResponse.ArticleBean articleBean = healthInformationList.get(position);
                ArticleInfoActivity.actionStart(getContext(), articleBean, position);
            }
        });
        mHealthInfomationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestArticleList();
            }
        }, mRecyclerview);
        mRecyclerview.setAdapter(mHealthInfomationAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        refreshArticleList();
    }

    private void refreshArticleList() {
        // Resetting to 0 makes the next success clear the list and finish the refresh animation.
        startPosition = 0;
        requestArticleList();
    }

    private void requestArticleList() {
        // The offset is sent as a string: with 20 articles loaded, the next request asks for "20".
        mHealthArticleListPresenter.getArticleList(String.valueOf(startPosition), "");
    }

    @Override
    public int getResLayoutId() {
        return R.layout.activity_titlebar_smartrefresh_with_recyclerview;
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.tv_health_information_more: {
                ToastShow.showMessage("健康资讯更多");
                break;
            }
            case R.id.tv_health_classroom_more: {
                //健康课堂更多
                VideoListActivity.actionStart(getContext());
                break;
            }
        }
    }

    @Override
    public void getArticleListSuccess(ArticleListResponse response) {
        // Only a first-page response (offset 0) ends the refresh and replaces the old rows; later
        // pages append.
        if (startPosition == 0) {
            mSmartRefreshLayout.finishRefresh();
            healthInformationList.clear();
        }
        List<ArticleListResponse.ArticleBean> data = response.getData();
        healthInformationList.addAll(data);
        mHealthInfomationAdapter.notifyDataSetChanged();
        // Load-more stays enabled only when ListUtils.isPagingEnough accepts this page; otherwise
        // the adapter shows that no more data exists.
        if (ListUtils.isPagingEnough(data)) {
            mHealthInfomationAdapter.loadMoreComplete();
        } else {
            mHealthInfomationAdapter.loadMoreEnd();
        }
        // The next offset is the total number shown: after two pages of 10 it becomes 20.
        startPosition = healthInformationList.size();
    }

    @Override
    public void getArticleListFailed() {
        // startPosition is left unchanged, so a retry asks for the same page again.
        mSmartRefreshLayout.finishRefresh();
        mHealthInfomationAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
