/*
 * Shows a paged list of doctors in one of two modes chosen by the TYPE extra. Mode 1 queries the
 * famous-doctor endpoint and offers a search entry, while any other value queries the general
 * doctor endpoint and shows the yindao view instead. The content RecyclerView carries a header
 * view holding a horizontal list, and one response can fill both lists: a first-page request
 * (start 0) clears both and rebuilds the header from the exclusive, history and recommended
 * doctors, then every page appends its doctorList to the content list. Pull-to-refresh reloads
 * from offset 0 and load-more asks for the next page at the current content size. Tapping an entry
 * opens the doctor detail screen, and an OK result for request 1002 marks the returned content row
 * as talked.
 */
package com.dordatec.health.other.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.doctor.adapter.DoctorListAdapter2;
import com.dordatec.health.other.doctor.adapter.DoctorListHeaderAdapter;
import com.dordatec.health.other.doctor.bean.DoctorListBean;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.yindao)
    RelativeLayout yindao;
    @BindView(R.id.doctor_list_search_layout)
    LinearLayout doctor_list_search_layout;
    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;



    /**
     * Bound to the two back buttons and the search layout. Both back ids just close the screen,
     * while the search layout opens DoctorSearchActivity with the same mode, so the search hits
     * the same endpoint as this list.
     */
    @OnClick({R.id.iv_back, R.id.app_title_back, R.id.doctor_list_search_layout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.app_title_back:
                finish();
                break;

            case R.id.doctor_list_search_layout:
                DoctorSearchActivity.actionActivity(DoctorListActivity.this, mType);
                break;
        }
    }


    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;

    /**
     * Doctors shown in the horizontal header list; they are cleared and rebuilt on each successful
     * first-page response.
     */
    private List<DoctorListBean.DoctorItemBean> mHeaderList;
    /**
     * Backing list of the main adapter. Load-more uses its size as the next offset, so it has to
     * hold exactly the rows loaded so far.
     */
    private List<DoctorListBean.DoctorItemBean> mContentList;
    private DoctorListHeaderAdapter mHeaderAdapter;
    private DoctorListAdapter2 mContentAdapter;
    /**
     * Header view inflated in addHeaderView and attached to mContentAdapter.
     */
    View view;

    /**
     * Only read for the initial request in initView; getData's own start parameter shadows this
     * field.
     */
    private int start = 0;
    /**
     * Mode from the TYPE extra, defaulting to 1 when absent. A value of 1 selects the
     * famous-doctor endpoint, header layout and title, and any other value selects the general
     * ones.
     */
    private int mType;
    /**
     * Extra forwarded unchanged to DoctorInfoActivity when a content row is tapped; header taps
     * pass an empty string instead.
     */
    private String str;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Starts this screen with the mode and the string that content-row taps pass on to the detail
     * screen.
     */
    public static void actionActivity(Context packageContext, int type, String str) {
        Intent intent = new Intent(packageContext, DoctorListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("str", str);
        packageContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_list;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The doctor dialog is shown only while the app-wide flag is set, and the flag is cleared
        // straight after, so the dialog appears once until something sets the flag again.
        if (HealthApp.getInstance().isShowDialog()) {
            DialogUtils.doctorDialog(DoctorListActivity.this);
            HealthApp.getInstance().setShowDialog(false);//弹出后关闭标记
        }
        mType = getIntent().getIntExtra("TYPE", 1);
        str = getIntent().getStringExtra("str");
        //根布局适配系统窗口
        StatusBarUtil.setRootViewFitsSystemWindows(DoctorListActivity.this, true);
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(DoctorListActivity.this, Color.parseColor("#31847E"));
        //设置状态栏字体为深色
        StatusBarUtil.setStatusBarDarkTheme(DoctorListActivity.this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        // The title depends only on the mode: type 1 gets one title and every other value gets the
        // other.
        initToolbar(mType == 1 ? "连线名医" : "快速问诊");
        app_title.setText(mType == 1 ? "连线名医" : "快速问诊");
        // Type 1 shows the search entry and hides yindao; other types swap the two.
        if (mType == 1) {
            yindao.setVisibility(View.GONE);
            doctor_list_search_layout.setVisibility(View.VISIBLE);
        } else {
            yindao.setVisibility(View.VISIBLE);
            doctor_list_search_layout.setVisibility(View.GONE);
        }

        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        // This activity handles both gestures, which route to getData with offset 0 for refresh or
        // the current list size for load-more.
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        smart_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentList = new ArrayList<>();
        // The adapter holds the same list instance that getData mutates, so notifyDataSetChanged
        // is enough to redraw after rows are added or cleared.
        mContentAdapter = new DoctorListAdapter2(mContentList);
        smart_recyclerView.setAdapter(mContentAdapter);
        mContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row position so that the detail screen's result can name this row;
                // onActivityResult uses it to index mContentList.
                DoctorListBean.DoctorItemBean doctorItemBean = mContentList.get(position);
                DoctorInfoActivity.actionStart(DoctorListActivity.this, doctorItemBean.getDoctorId(),
                        position, doctorItemBean.getInquiryCount(), doctorItemBean.getAcceptsRate(), str);
            }
        });
        // Has to run after mContentAdapter exists, because it attaches the header to that adapter.
        // The first load then fills both lists from offset 0.
        addHeaderView();
        getData(start);
    }

    /**
     * Builds the header from a mode-specific layout, turning its item_recycler into a horizontal
     * list backed by mHeaderList.
     */
    private void addHeaderView() {
        if (mType == 1) {
            view = LayoutInflater.from(this).inflate(R.layout.item_doctor_recycler, null, false);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_doctor_recycler_new, null, false);
        }
        RecyclerView itemRecycler = view.findViewById(R.id.item_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemRecycler.setLayoutManager(layoutManager);
        mHeaderList = new ArrayList<>();
        mHeaderAdapter = new DoctorListHeaderAdapter(mHeaderList, this);
        itemRecycler.setAdapter(mHeaderAdapter);
        mHeaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header taps send position -1, which is the value onActivityResult skips, so a
                // result for a header doctor never touches the content list.
                DoctorListBean.DoctorItemBean doctorItemBean = mHeaderList.get(position);
                DoctorInfoActivity.actionStart(DoctorListActivity.this, doctorItemBean.getDoctorId(),
                        -1, doctorItemBean.getInquiryCount(), doctorItemBean.getAcceptsRate(), "");
            }
        });

        mContentAdapter.addHeaderView(view);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset equals the rows already loaded. With a page size of 20, after two full pages
        // the next request asks for start 40.
        getData(mContentList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0);
    }


    /**
     * Requests one page of up to 20 doctors at the given offset, from the endpoint chosen by
     * mType. start is final so that the callback can tell a first page from a later one.
     */
    private void getData(final int start) {
        SPUtil1 spUtil = SPUtil1.newInstance(this);
        OkGo.<DoctorListBean>get(mType == 1 ? API.GET_FAMOUS_DOCTOR_LIST : API.GET_DOCTOR_LIST)
                .tag(this)
                .params("userId", spUtil.getId())
                .params("start", start)
                .params("limit", 20)
                .execute(new JsonCallback<DoctorListBean>(this, start==0) {
                    @Override
                    public void onSuccess(Response<DoctorListBean> response) {
                        DoctorListBean listBean = response.body();
                        // Only a non-null body with code "0" is processed, and anything else shows
                        // the failure toast. A null result inside a good response is ignored
                        // without any message.
                        if (listBean != null && "0".equals(listBean.getCode())) {
                            DoctorListBean.resultBean resultBean = listBean.getResult();
                            if (resultBean != null) {
                                // A first page replaces everything. Both lists are cleared and the
                                // header is rebuilt in the order exclusive doctor, history
                                // doctors, recommended doctors, with each item tagged type 1, 3 or
                                // 2. For example, one exclusive, two history and three recommended
                                // doctors give six header items typed 1, 3, 3, 2, 2, 2.
                                if (start == 0) {
                                    mHeaderList.clear();
                                    mContentList.clear();
                                    DoctorListBean.DoctorItemBean exclusiveDoctor = resultBean.getExclusiveDoctor();
                                    ArrayList<DoctorListBean.DoctorItemBean> userTalkHistoryDoctor = resultBean.getUserTalkHistoryDoctor();
                                    ArrayList<DoctorListBean.DoctorItemBean> recommendDoctorList = resultBean.getRecommendDoctorList();
                                    if (exclusiveDoctor != null) {
                                        exclusiveDoctor.setType(1);
                                        mHeaderList.add(exclusiveDoctor);
                                    }
                                    if (userTalkHistoryDoctor != null && userTalkHistoryDoctor.size() > 0) {
                                        for (int i = 0; i < userTalkHistoryDoctor.size(); i++) {
                                            userTalkHistoryDoctor.get(i).setType(3);
                                        }
                                        mHeaderList.addAll(userTalkHistoryDoctor);
                                    }
                                    if (recommendDoctorList != null && recommendDoctorList.size() > 0) {
                                        for (int i = 0; i < recommendDoctorList.size(); i++) {
                                            recommendDoctorList.get(i).setType(2);
                                        }
                                        mHeaderList.addAll(recommendDoctorList);
                                    }
                                    mHeaderAdapter.notifyDataSetChanged();
                                    // Notified right after clearing, so the old rows disappear
                                    // even if the page below turns out empty.
                                    mContentAdapter.notifyDataSetChanged();
                                }
                                // Rows are appended for every page. An empty or missing doctorList
                                // only shows the no-more-data toast and leaves the loaded rows in
                                // place.
                                ArrayList<DoctorListBean.DoctorItemBean> result1 = resultBean.getDoctorList();
                                if (result1 != null && result1.size() > 0) {
                                    mContentList.addAll(result1);
                                    mContentAdapter.notifyDataSetChanged();
                                } else {
                                    ToastShow.showMessage("暂无更多数据");
                                }

                            }
                        } else {
                            ToastShow.showMessage("数据请求失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            smart_refresh_Layout.finishRefresh();
                            smart_refresh_Layout.finishLoadMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1002 is handled. The position defaults to 0 when the extra
        // is absent, and -1 (sent for header doctors) is skipped. The matching content row gets
        // isTalk set to "0" and the list is redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            int position = data.getIntExtra("position", 0);
            if (position != -1) {
                mContentList.get(position).setIsTalk("0");
                mContentAdapter.notifyDataSetChanged();
            }

        }

    }
}
