/*
 * Lists a patient's instant prescriptions in a pull-to-refresh, load-more list and opens the
 * detail screen for a tapped row. actionActivity puts the patient into the launch intent, initView
 * reads it back, builds the list and fetches page 1. onRefresh and onLoadMore change mPage and
 * call getData, whose callback fills or extends mList and ends the refresh animations. mList is
 * shared with PrescriptionListAdapter, so it is changed in place and followed by
 * notifyDataSetChanged rather than replaced.
 */
package com.dordatec.health.other.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.bean.PatientListBean;
import com.dordatec.health.other.more.adapter.PrescriptionListAdapter;
import com.dordatec.health.other.more.bean.PrescriptionBean;
import com.dordatec.health.other.more.bean.ResultBean;
import com.dordatec.health.other.view.StatusBarUtil;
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
 * @describe 即时处方
 */
public class PrescriptionActivity extends BaseActivity implements OnRefreshLoadMoreListener, I_OnItemClickListener {

    private static final String TAG = "PrescriptionActivity";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.app_title_back)
    ImageView app_title_back;

    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.app_title_add)
    ImageView app_title_add;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;

    /**
     * Page sent by the next getData call; refresh resets it to 1 and load-more increments it
     * before fetching.
     */
    private int mPage = 1;
    private PatientListBean patientListBean;
    private PrescriptionListAdapter mAdapter;
    private List<ResultBean> mList;

    /**
     * The toolbar back button and the title-bar back button both close the screen the same way.
     */
    @OnClick({R.id.app_title_back, R.id.iv_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The patient travels as a Serializable extra under "PatientDetails", the same key initView
     * reads it back with; getData needs its userId.
     */
    public static void actionActivity(Context context, PatientListBean bean) {
        Intent intent = new Intent(context, PrescriptionActivity.class);
        intent.putExtra("PatientDetails", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("即时处方");


        // Must be read before getData below, which sends this patient's userId with every page
        // request.
        patientListBean = (PatientListBean) getIntent().getSerializableExtra("PatientDetails");
        Log.e(TAG, "患者详情: " + new Gson().toJson(patientListBean));
        //下拉刷新头部
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //上拉加载底部
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //加载更多，刷新监听
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        //设置 Adapter
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list instance, so later code clears and fills it in place instead
        // of assigning a new list.
        mList = new ArrayList<>();
        mAdapter = new PrescriptionListAdapter(this, mList);
        mAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    /**
     * Requests page mPage with 10 rows per page for the patient's userId; the request is tagged
     * with this activity.
     */
    private void getData() {
        OkGo.<PrescriptionBean>get(API.GET_PRESCRIPTION_DATA)
                .tag(this)
                .params("page", mPage)
                .params("rows", 10)
                .params("userId", patientListBean.getUserId())
                .execute(new JsonCallback<PrescriptionBean>(this, false) {
                    @Override
                    public void onSuccess(Response<PrescriptionBean> response) {
                        PrescriptionBean body = response.body();
                        if (body != null) {
                            List<ResultBean> result = body.getResult();
                            // A first-page response replaces what was shown, so a pull-to-refresh
                            // does not duplicate rows.
                            if (mPage == 1) mList.clear();
                            // Totals arrive as a string and are parsed as a decimal integer, with
                            // null counting as 0. Rows are appended only while the shown count
                            // differs from the total: with totals "25", pages of 10 give 10, 20,
                            // then 25, and a further load-more leaves the list at 25.
                            int count = Integer.parseInt(body.getTotals() == null ? "0" : body.getTotals());
                            if (count != mList.size())
                                mList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                            // The empty-data layout is shown only when no rows remain after this
                            // response.
                            smart_no_data_layout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    // Runs after success or failure, so both the header and footer animations stop
                    // whichever gesture started the request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Opens the detail screen in its type 1 mode, passing the tapped row itself so the detail
     * screen makes no request of its own.
     */
    @Override
    public void onItemClick(View view, int position) {
        PrescriptionInFoActivity.actionActivity(this, 1, mList.get(position));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1004 triggers autoRefresh, which runs onRefresh and
        // reloads from page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1004) {
            mRefreshLayout.autoRefresh();
        }
    }
}
