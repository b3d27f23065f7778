/*
 * Searches doctors by keyword and shows the matches in a refreshable list. It uses the
 * famous-doctor endpoint when the TYPE extra is 1 and the general endpoint otherwise. A search
 * starts when the keyboard's search action fires, and the submitted text is kept in inputContent
 * for reuse by pull-to-refresh (offset 0) and load-more (offset equal to the current row count). A
 * first page replaces the rows, later pages append to them, and tapping a row opens the doctor
 * detail screen.
 */
package com.dordatec.health.other.doctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dordatec.health.other.doctor.bean.DoctorListBean;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.ui.doctor.DoctorInfoActivity;
import com.dordatec.health.utils.KeyBordUtil;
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

public class DoctorSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, OnRefreshLoadMoreListener {

    /**
     * Mode from the TYPE extra, defaulting to 1; it only chooses which endpoint getData calls.
     */
    private int mType;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.app_title)
    TextView app_title;
    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.doctor_search_input)
    EditText doctor_search_input;

    /**
     * The last text submitted from the keyboard, null until the first search. Refresh and
     * load-more reuse it, so editing the box without submitting does not change what they fetch.
     */
    private String inputContent;

    private List<DoctorListBean.DoctorItemBean> mContentList;
    private DoctorListAdapter2 mContentAdapter;

    private int start = 0;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;

    /**
     * Both back controls only close the screen.
     */
    @OnClick({R.id.iv_back, R.id.app_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.app_title_back:
                finish();
                break;
        }
    }

    /**
     * Starts the search screen for a mode; DoctorListActivity passes its own mode here.
     */
    public static void actionActivity(Context packageContext, int type) {
        Intent intent = new Intent(packageContext, DoctorSearchActivity.class);
        intent.putExtra("TYPE", type);
        packageContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mType = getIntent().getIntExtra("TYPE", 1);

        //根布局适配系统窗口
        StatusBarUtil.setRootViewFitsSystemWindows(DoctorSearchActivity.this, true);
        //设置状态栏颜色
        StatusBarUtil.setStatusBarColor(DoctorSearchActivity.this, Color.parseColor("#31847E"));
        //设置状态栏字体为深色
        StatusBarUtil.setStatusBarDarkTheme(DoctorSearchActivity.this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("搜索");

        doctor_search_input.setOnEditorActionListener(this);
        // Focus goes to the input at once. No request is sent until a search is submitted, so the
        // list starts empty.
        doctor_search_input.requestFocus();

        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        smart_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentList = new ArrayList<>();
        mContentAdapter = new DoctorListAdapter2(mContentList);
        smart_recyclerView.setAdapter(mContentAdapter);
        mContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps pass the position and an empty string to the detail screen.
                DoctorListBean.DoctorItemBean doctorItemBean = mContentList.get(position);
                DoctorInfoActivity.actionStart(DoctorSearchActivity.this, doctorItemBean.getDoctorId(),
                        position, doctorItemBean.getInquiryCount(), doctorItemBean.getAcceptsRate(), "");
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBordUtil.hideSoftKeyboard(this);
            inputContent = doctor_search_input.getText().toString();
            if (TextUtils.isEmpty(inputContent)) {
                ToastShow.showMessage("关键字不能为空，请输入");
            } else {
                getData(0, inputContent);
            }
            return true;
        }
        return false;
    }

    private void getData(final int start, String serchKeyWord) {
        // An empty or null keyword, for example from a pull-to-refresh before any search, sends no
        // request. It shows the prompt toast and stops both spinners here, because no callback's
        // onFinish will run to do it.
        if (TextUtils.isEmpty(serchKeyWord)) {
            ToastShow.showMessage("关键字不能为空，请输入");
            smart_refresh_Layout.finishRefresh();
            smart_refresh_Layout.finishLoadMore();
        } else {
            // Uses the same endpoints as the list screen, but adds searchKeyWord, uses a page size
            // of 10 and takes the user id from HealthApp's user data.
            OkGo.<DoctorListBean>get(mType == 1 ? API.GET_FAMOUS_DOCTOR_LIST : API.GET_DOCTOR_LIST)
                    .tag(this)
                    .params("userId", HealthApp.getUserData().getId())
                    .params("start", start)
                    .params("searchKeyWord", serchKeyWord)
                    .params("limit", 10)
                    .execute(new JsonCallback<DoctorListBean>(this, start == 0) {
                        @Override
                        public void onSuccess(Response<DoctorListBean> response) {
                            DoctorListBean listBean = response.body();
                            if (listBean != null && "0".equals(listBean.getCode())) {
                                DoctorListBean.resultBean resultBean = listBean.getResult();
                                if (resultBean != null) {
                                    // Only a first page clears the rows; later pages are appended
                                    // after them.
                                    if (start == 0) {
                                        mContentList.clear();
                                    }
                                    ArrayList<DoctorListBean.DoctorItemBean> result1 = resultBean.getDoctorList();
                                    if (result1 != null && result1.size() > 0) {
                                        mContentList.addAll(result1);
                                        mContentAdapter.notifyDataSetChanged();
                                    } else {//无更多数据
                                        ToastShow.showMessage("暂无更多数据");
                                        // Notifying even when there are no results lets a first
                                        // page that was just cleared show as empty, instead of
                                        // keeping stale rows on screen.
                                        mContentAdapter.notifyDataSetChanged();
                                    }

                                }
                            } else {
                                ToastShow.showMessage("数据请求失败");
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            smart_refresh_Layout.finishRefresh();
                            smart_refresh_Layout.finishLoadMore();
                        }
                    });
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset equals the rows already shown, so after one full page of 10 the next request
        // asks for start 10.
        getData(mContentList.size(), inputContent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(0, inputContent);
    }
}
