/*
 * Shows the signed-in user's points summary and a paged list of point records, with links to the
 * points mall and a web page. initView sets up the header, refresh layout and list, then calls
 * getData. getData sends two OkGo GET requests: one fills the three summary TextViews, and the
 * other fills mList for the current mPage and redraws the adapter. Pull-to-refresh resets mPage to
 * 1 and load-more increments it, and both call getData again, so the summary is requested again
 * with every page. Only the list request's onFinish ends the refresh and load-more animations.
 */
package com.dordatec.health.other.integralmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.integralmall.adapter.IntegralAdapter;
import com.dordatec.health.other.integralmall.bean.IntegralInfoBean;
import com.dordatec.health.other.integralmall.bean.IntegralItemBean;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.ui.WebViewActivity;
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
 * 我的积分
 */
public class IntegralInfoActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.more_back)
    ImageView more_back;
    @BindView(R.id.more_title)
    TextView more_title;
    @BindView(R.id.more_integral)
    TextView more_integral;
    @BindView(R.id.more_setting)
    ImageView more_setting;
    @BindView(R.id.integral_number)
    TextView integral_number;
    @BindView(R.id.integral_get_today)
    TextView integral_get_today;
    @BindView(R.id.integral_cumulative_use)
    TextView integral_cumulative_use;

    @BindView(R.id.integral_smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.integral_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.integral_action)
    TextView integral_action;

    /**
     * Page number sent as the "page" parameter. The value 1 also tells the list callback to clear
     * mList before appending.
     */
    private int mPage = 1;
    /**
     * The same instance is given to mAdapter and changed in place before notifyDataSetChanged, so
     * it must never be replaced by a new list.
     */
    private List<IntegralItemBean.ResultBean> mList;
    private IntegralAdapter mAdapter;

    SPUtil1 spUtil1;

    /**
     * One handler for the three views that ButterKnife gives click listeners; the branch is chosen
     * by the clicked view's id.
     */
    @OnClick({R.id.more_back, R.id.more_integral, R.id.integral_action})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.more_back:
                finish();
                break;
            case R.id.integral_action:
                IntegralMallActivity.actionActivity(this);
                break;
            case R.id.more_integral:
                WebViewActivity.actionStart(this, "17");
                break;
        }
    }

    /**
     * Passes no extras, so everything this screen shows comes from the server requests in getData.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, IntegralInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be created before getData runs, because both requests read the id from it.
        spUtil1 = SPUtil1.newInstance(this);

        // The shared header shows the back arrow and the extra text button and hides the settings
        // icon.
        more_back.setVisibility(View.VISIBLE);
        more_title.setText("我的积分");
        more_integral.setVisibility(View.VISIBLE);
        more_setting.setVisibility(View.GONE);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Refresh and load-more gestures arrive in onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new IntegralAdapter(this, mList);

        mRecyclerView.setAdapter(mAdapter);

        // First load, with mPage still at 1.
        getData();
    }

    private void getData() {
        // Summary request. It has no onFinish override, so stopping the refresh animation depends
        // entirely on the list request below.
        OkGo.<IntegralInfoBean>get(API.GET_INTEGRAL_INFO)
                .tag(this)
                .params("doctorId", spUtil1.getId())
                .execute(new JsonCallback<IntegralInfoBean>(this, false) {
                    @Override
                    public void onSuccess(Response<IntegralInfoBean> response) {
                        IntegralInfoBean body = response.body();
                        if (body != null) {
                            if (body.getResult() != null) {
                                IntegralInfoBean.ResultBean resultBean = body.getResult();
                                // The current total is shown as a bare number, while the other two
                                // values get a text label in front.
                                integral_number.setText(String.valueOf(resultBean.getPresentNum()));
                                integral_get_today.setText("今日获得:" + resultBean.getRecentlyReceived());
                                integral_cumulative_use.setText("累计使用:" + resultBean.getConsume());
                            }
                        }
                    }
                });
        // List request, ten rows per page. Tagging with the activity lets both requests be found
        // by this tag.
        OkGo.<IntegralItemBean>get(API.GET_INTEGRAL_LIST)
                .tag(this)
                .params("doctorId", spUtil1.getId())
                .params("page", mPage)
                .params("rows", 10)
                .execute(new JsonCallback<IntegralItemBean>(this, false) {
                    @Override
                    public void onSuccess(Response<IntegralItemBean> response) {
                        IntegralItemBean body = response.body();
                        if (body != null) {
                            if (body.getResult() != null) {
                                List<IntegralItemBean.ResultBean> result = body.getResult();

                                // A page-1 response replaces the list, so a refresh does not
                                // duplicate records.
                                if (mPage == 1) {
                                    mList.clear();
                                }
                                // A null totals value counts as "0", and a non-numeric value makes
                                // parseInt throw inside onSuccess. Example with totals "25": page
                                // 1 finds size 0 and appends ten items, pages 2 and 3 bring the
                                // size to 25, and a fourth load-more then finds 25 equal to 25 and
                                // appends nothing. The check runs before appending, so it does not
                                // limit how many items one page adds.
                                int rows = Integer.parseInt(body.getTotals() != null ? body.getTotals() : "0");
                                if (rows != mList.size()) {
                                    mList.addAll(result);
                                }
                                // Runs even when nothing was appended, so a cleared list on
                                // refresh still redraws as empty.
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage is not rolled back if the request fails, so the next load-more asks for the page
        // after the one that failed.
        mPage++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so the list callback clears mList before appending.
        mPage = 1;
        getData();
    }
}
