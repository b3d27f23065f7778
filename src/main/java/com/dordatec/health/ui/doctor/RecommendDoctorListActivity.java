/*
 * Shows a paged list of recommended doctors. The "type" extra chooses between the free list and
 * the paid list. initView wires pull-to-refresh, load-more and the click handlers, and initData
 * triggers the first load. startPosition carries the paging offset: it resets to 0 on refresh and
 * becomes the list size after each successful page, so load-more continues where the list ends. In
 * free mode the consult button first asks the presenter whether chat is allowed, and a success
 * opens the chat. A result for request 1002 marks the returned row's talk flag.
 */
package com.dordatec.health.ui.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.entity.BaseEntity_M;
import com.dordatec.health.entity.RecommendDoctorListResponse;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.doctor.presenter.RecommendDoctorListPresenter;
import com.dordatec.health.ui.doctor.view.ICanGoChatView;
import com.dordatec.health.ui.doctor.view.IGetRecommendDoctorListView;
import com.dordatec.health.utils.RongIMUtils;
import com.dordatec.health.views.CommonMatchEmptyView;
import com.dordatec.health.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐名医列表
 */

public class RecommendDoctorListActivity extends BaseActivity implements IGetRecommendDoctorListView, ICanGoChatView {

    /**
     * Intent extra key. Only TYPE_FREE is tested anywhere, so a missing extra or any other value
     * behaves as the paid mode.
     */
    public static final String TYPE = "type";
    public static final String TYPE_FREE = "type_free";
    public static final String TYPE_MONEY = "type_money";
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private RecommendDoctorBeanAdapter mRecommendDoctorBeanAdapter;
    private RecommendDoctorListPresenter mRecommendDoctorListPresenter;
    /**
     * The doctor last tapped. getCanGoChatSuccess acts on this reference, so it must still point
     * at the doctor whose check was requested.
     */
    private RecommendDoctorListResponse.ResultBean.RecommendDoctorBean mRecommendDoctorBean;
    /**
     * The same list instance is handed to the adapter, so edits here appear on screen only after a
     * notify call.
     */
    private List<RecommendDoctorListResponse.ResultBean.RecommendDoctorBean> mRecommendDoctorBeanList = new ArrayList<>();
    private String type;
    /**
     * Offset of the next page. It is sent to the presenter as a decimal string.
     */
    private int startPosition = 0;

    public static void actionStart(Context context) {
        // Starting without a type opens the free list.
        actionStart(context, TYPE_FREE);
    }

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, RecommendDoctorListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getResLayoutId() {

        return R.layout.activity_recommend_doctor_list;
    }

    @Override
    public void initView() {
        // The consultation dialog appears only while the app-wide flag is set. Clearing the flag
        // right away keeps later openings of this screen from showing it again.
        if(HealthApp.getInstance().isShowDialog()) {
            //问诊弹框
            DialogUtils.doctorDialog(RecommendDoctorListActivity.this);
            HealthApp.getInstance().setShowDialog(false);
        }


        // This stays null if the activity was started without the extra, which selects the paid
        // list.
        type = getIntent().getStringExtra(TYPE);
        mRecommendDoctorListPresenter = new RecommendDoctorListPresenter(this);
        mTitlebar.setTitle("推荐名医");

        setSmartRefreshLayout(mSmartRefreshLayout);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshDoctorList();
            }

        });


        mRecommendDoctorBeanList.clear();
        mRecommendDoctorBeanAdapter = new RecommendDoctorBeanAdapter(mRecommendDoctorBeanList);
        mRecommendDoctorBeanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes the backing list directly. The adapter declares no
                // header, so the two stay aligned.
                mRecommendDoctorBean = mRecommendDoctorBeanList.get(position);

                DoctorInfoActivity.actionStart(RecommendDoctorListActivity.this.getContext(),
                        mRecommendDoctorBean.getDoctorId(),
                        position,
                        mRecommendDoctorBean.getInquiryCount(),
                        mRecommendDoctorBean.getAcceptsRate(),
                        ""
                );
            }


        });
        // Load-more keeps the current startPosition, so each request asks for the rows after those
        // already shown.
        mRecommendDoctorBeanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDoctorList();
            }
        }, mRecyclerview);
        mRecommendDoctorBeanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mRecommendDoctorBean = mRecommendDoctorBeanList.get(position);
                // tv_ask is the only child view the adapter registers, but the id check keeps
                // other child clicks from acting.
                if (view.getId() == R.id.tv_ask) {
                    if (TYPE_FREE.equals(type)) {
                        // Free mode asks the server first. The answer arrives in
                        // getCanGoChatSuccess, which uses mRecommendDoctorBean set just above.
                        mRecommendDoctorListPresenter.getInquiryJudge(mRecommendDoctorBean.getDoctorId(), HealthApp.getUserData().getId());
                    } else {
                        DoctorInfoActivity.actionStart(RecommendDoctorListActivity.this.getContext(),
                                mRecommendDoctorBean.getDoctorId(),
                                position,
                                mRecommendDoctorBean.getInquiryCount(),
                                mRecommendDoctorBean.getAcceptsRate(),
                                ""
                        );
                    }
                }
            }
        });
        // Shown by the adapter whenever the list holds no items.
        CommonMatchEmptyView commonMatchEmptyView = new CommonMatchEmptyView(this.getContext());
        commonMatchEmptyView.setEmptyText("暂无数据");
        mRecommendDoctorBeanAdapter.setEmptyView(commonMatchEmptyView);
        //推荐名医
        mRecyclerview.setAdapter(mRecommendDoctorBeanAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public void initData() {
        refreshDoctorList();
    }

    private void refreshDoctorList() {
        // Resetting to 0 makes the success handler discard old rows before adding the new page.
        startPosition = 0;
        getDoctorList();
    }

    /**
     * 获取医生列表
     */
    private void getDoctorList() {
        SPUtil1 spUtil = SPUtil1.newInstance(this);
        if (TYPE_FREE.equals(type)) {
            // The offset is passed as text. For example, after two full pages it sends "40".
            mRecommendDoctorListPresenter.getRecommendDoctorList(spUtil.getId(), "" + startPosition);
        } else {
            mRecommendDoctorListPresenter.getMoneyDoctorList(spUtil.getId(), "" + startPosition);
        }
    }


    @Override
    public void getCanGoChatSuccess(BaseEntity_M baseEntity_m) {
        // After opening the chat, the flag is set to "0", which makes the adapter show this
        // doctor's chat badge.
        RongIMUtils.chat2Doctor(this.getContext(), mRecommendDoctorBean,"");
        mRecommendDoctorBean.setIsTalk("0");
        mRecommendDoctorBeanAdapter.notifyDataSetChanged();
    }

    //推荐名医列表  成功
    @Override
    public void getRecommendDoctorListSuccess(RecommendDoctorListResponse response) {
        mSmartRefreshLayout.finishRefresh();

        // An offset of 0 means a fresh load, so old rows are dropped. Any other offset appends the
        // page.
        if (startPosition == 0) {
            mRecommendDoctorBeanList.clear();
        }

        List<RecommendDoctorListResponse.ResultBean.RecommendDoctorBean> doctorList = response.getResult().getDoctorList();
        if (doctorList != null) {
            mRecommendDoctorBeanList.addAll(doctorList);
        }
        mRecommendDoctorBeanAdapter.notifyDataSetChanged();
        // The next offset equals the number of rows held. For example, pages of 20 and then 13
        // give offsets 20 and then 33.
        startPosition = mRecommendDoctorBeanList.size();

        //是否可以加载更多
        if (doctorList != null && doctorList.size() >= 20) {
            mRecommendDoctorBeanAdapter.loadMoreComplete();
        } else {
            mRecommendDoctorBeanAdapter.loadMoreEnd();
        }
    }

    //推荐名医列表  失败
    @Override
    public void getRecommendDoctorListFailed() {
        // Only the refresh indicator is stopped, marked as failed. The adapter's load-more state
        // is left as it was.
        mSmartRefreshLayout.finishRefresh(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拿到界面返回回来的消息
        if (Activity.RESULT_OK == resultCode && requestCode == 1002) {
            int position = data.getIntExtra("position", 0);
            // The returned position must still be within the list. A refresh in the meantime can
            // shrink it.
            RecommendDoctorListResponse.ResultBean.RecommendDoctorBean recommendDoctorBean = mRecommendDoctorBeanList.get(position);
            recommendDoctorBean.setIsTalk("0");
            mRecommendDoctorBeanAdapter.notifyItemChanged(position);
        }
    }
}
