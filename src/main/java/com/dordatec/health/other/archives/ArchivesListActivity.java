/*
 * Lists a patient's saved records page by page, ten rows at a time for the patient's userId, with
 * pull-to-refresh and load-more. mPage is the shared cursor: refresh resets it to 1 so the reply
 * replaces the list, load-more advances it so the reply is appended, and a failed request steps it
 * back. The add button opens AddArchivesActivity with request code 1006, and a RESULT_OK reply
 * triggers an automatic refresh.
 */
package com.dordatec.health.other.archives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dordatec.health.other.archives.adapter.ArchivesListAdapter;
import com.dordatec.health.other.archives.bean.ArchivesListBean;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.PatientListBean;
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
 * 档案列表界面
 */
public class ArchivesListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_add)
    ImageView app_title_add;
    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;
    private ArchivesListAdapter mAdapter;
    /**
     * Shared with the adapter and always changed in place, so the adapter keeps seeing the same
     * list.
     */
    private List<ArchivesListBean.ResultBean> mList;

    /**
     * Read once in initView; getData needs it non-null for the userId.
     */
    private PatientListBean patientListBean;

    @OnClick({R.id.app_title_back, R.id.app_title_add})
    void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;

            case R.id.app_title_add:
                // The result of that screen arrives in onActivityResult under request code 1006.
                AddArchivesActivity.actionActivity(ArchivesListActivity.this, patientListBean);
                break;

            default:
                break;
        }
    }


    /**
     * The "PatientDetails" key is shared with AddArchivesActivity; the bean goes in Serializable
     * and is read back with getSerializableExtra.
     */
    public static void actionActivity(Context context, PatientListBean patientListBean) {
        Intent intent = new Intent(context, ArchivesListActivity.class);
        intent.putExtra("PatientDetails", patientListBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_archives_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("上传资料");
        app_title_add.setVisibility(View.VISIBLE);

        // 获取患者详情
        Intent intent = getIntent();
        patientListBean = (PatientListBean) intent.getSerializableExtra("PatientDetails");
        Log.e("TAG", "患者详情已获取");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both gestures are delivered to onRefresh and onLoadMore in this class.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new ArchivesListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        // The first page loads at once, without a pull, while mPage is still 1.
        getData();
    }

    /**
     * Page cursor starting at 1, read by getData when building the request and again when the
     * reply arrives.
     */
    private int mPage = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; onError rolls it back so the next load-more asks for the
        // same page again.
        mPage += 1;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset so the reply clears the list instead of appending.
        mPage = 1;
        getData();
    }

    private void getData() {
        // Query parameters are userId, page = mPage and rows = 10.
        OkGo.<ArchivesListBean>get(API.GET_DESCRIPTION_LIST)
                .tag(this)
                .params("userId", patientListBean.getUserId())
                .params("page", mPage)
                .params("rows", 10)
                .execute(new JsonCallback<ArchivesListBean>(this, false) {
                    @Override
                    public void onSuccess(Response<ArchivesListBean> response) {
                        if (response != null) {
                            ArchivesListBean body = response.body();
                            List<ArchivesListBean.ResultBean> result = body.getResult();
                            // mPage is read when the reply arrives, not when the request was sent.
                            if (mPage == 1) {
                                mList.clear();
                            }

                            // A missing totals field counts as 0; a non-numeric one throws
                            // NumberFormatException.
                            int totals = Integer.parseInt(body.getTotals() != null ? body.getTotals() : "0");

                            // 已加载全部数据时不再追加
                            if (totals != mList.size()) {
                                // Example with totals 25: after pages 1 and 2 the list holds 20,
                                // so page 3 appends its 5; once the list holds 25, a further
                                // load-more appends nothing.
                                mList.addAll(result);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The empty-state view shows only when the list is still empty after
                            // this reply.
                            smart_no_data_layout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<ArchivesListBean> response) {
                        super.onError(response);
                        // Page 1 is never decremented, so the cursor stays at 1 or above.
                        if (mPage > 1) {
                            mPage -= 1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called in onFinish, so the refresh or load-more indicator stops after
                        // success and failure alike.
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Matches AddArchivesActivity.actionActivity's request code. That screen's back view
            // also returns RESULT_OK, so leaving it that way refreshes this list too.
            if (requestCode == 1006) {
                mRefreshLayout.autoRefresh();
            }
        }
    }
}
