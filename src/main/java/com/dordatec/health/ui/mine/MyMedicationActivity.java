/*
 * Shows a pull-to-refresh, load-more list of medication records fetched through
 * MyMedicationPresenter, which reports back through the IGetMyMedicationView callbacks. The field
 * start holds the offset for the next request. A refresh sets it to 0 and load-more reuses it.
 * Each success either replaces or appends rows, then moves start to the list size. A
 * MyMedicationEvent on RxBus reloads the list from offset 0; sendRefreshMyMedicationListEvent
 * posts one. The title-bar add icon opens InputMedicationActivity with true and null, and a row
 * tap opens it with false and the tapped record.
 */
package com.dordatec.health.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.MyMedicationListResponse;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.mine.presenter.MyMedicationPresenter;
import com.dordatec.health.ui.mine.view.IGetMyMedicationView;
import com.dordatec.health.utils.ListUtils;
import com.dordatec.health.utils.PresenterUtils;
import com.dordatec.health.views.CommonMatchEmptyView;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.TitleBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyMedicationActivity extends BaseActivity implements IGetMyMedicationView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private MyMedicationAdapter mMyMedicationAdapter;
    /**
     * The adapter is built over this same instance, so rows are updated by mutating it in place
     * and then notifying the adapter.
     */
    private List<MyMedicationListResponse.MyMedicationBean> mMyMedicationBeanList = new ArrayList<>();
    private MyMedicationPresenter mMyMedicationPresenter;
    /**
     * Paging offset sent to the server. 0 means the next response is a fresh first page; any other
     * value means that response is appended.
     */
    private int start = 0;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyMedicationActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getResLayoutId() {
        return R.layout.activity_titlebar_smartrefresh_with_recyclerview;
    }

    @OnClick({
        R.id.iv_back})
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.iv_back) {
            finish();
        }
    }



    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Enables the @Subscribe handler below; onDestroy unregisters, so the two calls stay
        // paired.
        RxBus.get().register(this);
        // getData uses this presenter, so it must be set before any refresh or load-more request.
        mMyMedicationPresenter = new MyMedicationPresenter(this);
        mTitlebar.setTitle("我的用药");
        mTitlebar.getTvTitlebarRightTitle().setVisibility(View.GONE);
        mTitlebar.getIvRightAction().setVisibility(View.VISIBLE);
        mTitlebar.getIvRightAction().setImageResource(R.drawable.ic_add_medical);
        mTitlebar.getIvRightAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMedicationActivity.actionStart(getContext(), true, null);
            }
        });
        mRecyclerview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.shadow));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshMyMedicationList();
            }
        });
        mMyMedicationAdapter = new MyMedicationAdapter(mMyMedicationBeanList);
        CommonMatchEmptyView commonMatchEmptyView = new CommonMatchEmptyView(getContext());
        commonMatchEmptyView.setEmptyText("当前暂无用药记录");
        mMyMedicationAdapter.setEmptyView(commonMatchEmptyView);
        // Load-more reuses start as the previous success left it, so the request asks for rows
        // after those already shown.
        mMyMedicationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, mRecyclerview);
        mRecyclerview.setAdapter(mMyMedicationAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mMyMedicationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mMyMedicationBeanList directly, which works because it is
                // the same list the adapter displays.
                InputMedicationActivity.actionStart(getContext(), false, mMyMedicationBeanList.get(position));
            }
        });
    }

    /**
     * 发送刷新用药列表的广播
     */
    public static void sendRefreshMyMedicationListEvent() {
        // A registered MyMedicationActivity receives this in handlerRefreshMyMedicationListEvent
        // and reloads from offset 0.
        RxBus.get().post(new MyMedicationEvent());
    }

    /**
     * RxBus handler for MyMedicationEvent. It ignores the event's content and restarts paging.
     */
    @Subscribe
    public void handlerRefreshMyMedicationListEvent(MyMedicationEvent myMedicationEvent) {
        refreshMyMedicationList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        PresenterUtils.destroyPresenter(mMyMedicationPresenter);
    }

    @Override
    public void initData() {
        refreshMyMedicationList();
    }

    /**
     * 刷新用药列表
     */
    private void refreshMyMedicationList() {
        // Resetting start before the request is what makes getMyMedicationListSuccess clear the
        // list instead of appending.
        start = 0;
        getData();
    }

    private void getData() {
        mMyMedicationPresenter.getMyMedicationList(start);
    }

    @Override
    public void getMyMedicationListSuccess(MyMedicationListResponse myMedicationListResponse) {
        List<MyMedicationListResponse.MyMedicationBean> myMedicationBeanList = myMedicationListResponse.getData();
        // start == 0 marks a refresh: it ends the pull spinner and replaces all rows. Otherwise
        // the response is a load-more page. Its rows are appended, and the adapter's load-more
        // footer is kept active when ListUtils.isPagingEnough is true, or ended otherwise.
        if (start == 0) {
            mSmartRefreshLayout.finishRefresh();
            mMyMedicationBeanList.clear();
            mMyMedicationBeanList.addAll(myMedicationBeanList);
            mMyMedicationAdapter.notifyDataSetChanged();
        } else {
            mMyMedicationBeanList.addAll(myMedicationBeanList);
            if (ListUtils.isPagingEnough(myMedicationBeanList)) {
                mMyMedicationAdapter.loadMoreComplete();
            } else {
                mMyMedicationAdapter.loadMoreEnd();
            }
            mMyMedicationAdapter.notifyDataSetChanged();
        }
        // The next offset is the total number shown. For example, a first page of 10 rows gives
        // start 10, and a second page of 5 makes it 15.
        start = mMyMedicationBeanList.size();
    }

    @Override
    public void getMyMedicationListFailed() {
        // Failure leaves start and the list untouched, so a retry requests the same offset; only
        // the matching spinner or footer is reset.
        if (start == 0) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mMyMedicationAdapter.loadMoreFail();
        }
    }
}
