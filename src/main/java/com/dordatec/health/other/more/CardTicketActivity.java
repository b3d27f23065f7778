/*
 * Shows the signed-in user's card tickets in one list with three tabs. Each time the screen
 * resumes or is pulled down, getData fetches every ticket for the stored user id in one request
 * and sorts them by employType into three lists. selectorData then copies the list for the current
 * tab into mList, which the adapter was given. Switching tabs only changes page and re-runs
 * selectorData on the lists already fetched, so no request is made. The empty-state layout is
 * shown whenever the chosen tab has no items.
 */
package com.dordatec.health.other.more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.dordatec.health.other.more.adapter.CardTicketAdapter;
import com.dordatec.health.other.more.bean.CardTicketDataBean;
import com.dordatec.health.other.more.bean.CardTicketItemBean;
import com.dordatec.health.other.utils.SPUtil1;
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

//卡券
public class CardTicketActivity extends BaseActivity implements
        OnRefreshLoadMoreListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * List handed to the adapter; it is cleared and refilled in place so the adapter shows the
     * current tab's items without being recreated.
     */
    private List<CardTicketItemBean> mList;
    private CardTicketAdapter mAdapter;
    @BindView(R.id.card_ticket_radio_group)
    RadioGroup card_ticket_radio_group;

    /**
     * Buckets filled from the last successful fetch; they are cleared at the start of each fill,
     * so a refresh replaces their contents rather than appending to them.
     */
    private List<CardTicketItemBean> not_used_result;
    private List<CardTicketItemBean> already_used_result;
    private List<CardTicketItemBean> expired_result;
    /**
     * Index of the selected tab, set by onCheckedChanged: 0, 1 or 2. It starts at 0, so the first
     * fetch shows the first bucket.
     */
    private int page = 0;

    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;

    @OnClick({R.id.app_title_back, R.id.iv_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Starts this screen from any Context; no extras are passed because the user id is read from
     * SPUtil1.
     */
    public static void actionActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, CardTicketActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("我的卡券");
        app_title.setText("我的卡券");
        // 刷新 加载
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The buckets and mList must exist before the adapter is built and before the first fetch
        // in onResume writes into them.
        not_used_result = new ArrayList<>();
        already_used_result = new ArrayList<>();
        expired_result = new ArrayList<>();
        mList = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CardTicketAdapter(this, mList, 1);
        mRecyclerView.setAdapter(mAdapter);

        card_ticket_radio_group.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the tickets each time the user returns to
        // this screen.
        getData();
    }

    //获取数据
    private void getData() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(CardTicketActivity.this);
        // The request is tagged with this activity, so OkGo can cancel it by that tag; the userId
        // comes from the stored login data.
        OkGo.<CardTicketDataBean>get(API.GET_CARD_TICKET_DATA).tag(this).params("userId", spUtil1.getId()).execute(new JsonCallback<CardTicketDataBean>(CardTicketActivity.this, true) {
            @Override
            public void onSuccess(Response<CardTicketDataBean> response) {
                CardTicketDataBean bean = response.body();
                // A null body or null result leaves the previous buckets and the visible list
                // unchanged.
                if (bean != null && bean.getResult() != null) {
                    not_used_result.clear();
                    already_used_result.clear();
                    expired_result.clear();
                    List<CardTicketItemBean> result = bean.getResult();
                    // An item whose employType is not "1", "2" or "3" goes into no bucket and is
                    // never shown. For example, types 1, 3, 1, 4 give two items in the first
                    // bucket, one in the third and none in the second.
                    for (int i = 0; i < result.size(); i++) {
                        if ("1".equals(result.get(i).getEmployType())) {
                            not_used_result.add(result.get(i));
                        } else if ("2".equals(result.get(i).getEmployType())) {
                            already_used_result.add(result.get(i));
                        } else if ("3".equals(result.get(i).getEmployType())) {
                            expired_result.add(result.get(i));
                        }
                    }
                    // Uses the field page, so the list shows the tab selected when the response
                    // arrived, even if it changed while the request was in flight.
                    selectorData(page);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after error, so both the pull-down header and
                // the footer stop spinning either way.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * The parameter shadows the field; any value other than 0, 1 or 2 leaves mList empty and shows
     * the no-data layout.
     */
    private void selectorData(int page) {
        mList.clear();
        if (page == 0) {
            mList.addAll(not_used_result);
        } else if (page == 1) {
            mList.addAll(already_used_result);
        } else if (page == 2) {
            mList.addAll(expired_result);
        }
        mAdapter.notifyDataSetChanged();
        smart_no_data_layout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * All tickets come back in one response, so loading more only ends the footer animation and
     * makes no request.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Pull-down runs the same fetch as onResume; the header is stopped in getData's onFinish.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        getData();
    }

    /**
     * An unmatched checkedId leaves page unchanged, and the current bucket is redrawn anyway.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.card_ticket_already_used:
                page = 1;
                break;
            case R.id.card_ticket_expired:
                page = 2;
                break;
            case R.id.card_ticket_not_used:
                page = 0;
                break;
        }
        selectorData(page);
    }
}
