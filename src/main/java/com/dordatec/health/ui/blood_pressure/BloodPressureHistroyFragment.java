/*
 * Shows blood pressure history for one date range: a chart drawn by a local HTML page in a WebView
 * sits in the list header, and the readings below it load page by page from the presenter. The
 * range comes from the type argument (today, this week, this month, or a picked range that starts
 * as this month). requestData asks the presenter for both the chart data and the first list page.
 * The presenter answers through the view callbacks, which fill two separate lists; the chart list
 * becomes an object handed to the page's initCharts function once the page loads. Deleting a row
 * or confirming new dates reruns requestData.
 */
package com.dordatec.health.ui.blood_pressure;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseFragment;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.equipment.adapter.BloodPressureReadAdapter;
import com.dordatec.health.other.equipment.bean.BloodPressureLineObject;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.presenter.BloodPressurePresenter;
import com.dordatec.health.ui.health.view.IGetBloodPressureLineDataView;
import com.dordatec.health.ui.health.view.IGetBloodPressureListDataView;
import com.dordatec.health.utils.DateUtils;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.LogUtils;
import com.dordatec.health.utils.PresenterUtils;
import com.dordatec.health.utils.ToastShow;
import com.dordatec.health.views.CustomRecyclerView;
import com.dordatec.health.views.DividerItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血压页面 历史从数据,经过不同的参数改变生成 今日 本周 本月 选择数据
 */
public class BloodPressureHistroyFragment extends BaseFragment implements IGetBloodPressureLineDataView, IGetBloodPressureListDataView, View.OnClickListener {

    private static final String TAG = "BloodPressureHistroyFragment";

    /**
     * Range types read from the arguments; TYPE_SELECT_DATE also makes the header's date row
     * visible.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_SELECT_DATE = 3;

    @BindView(R.id.recyclerview)
    CustomRecyclerView mRecyclerview;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private int type = TYPE_TODAY;

    private LinearLayout llayout_select_date;

    private TextView tv_start_date;

    private TextView tv_end_date;

    private TextView tv_confirm_date;

    /**
     * Range bounds as year-month-day text, shared by every request, the picker dialogs and the
     * header labels; empty means not chosen, which blocks confirmation.
     */
    private String startDate = "";

    private String endDate = "";

    private DatePickerDialog mDatePickerDialog;

    private BloodPressurePresenter mBloodPressurePresenter;

    /**
     * Rows shown by the adapter, appended page by page; its size is also the value sent when
     * loading more.
     */
    private List<BloodPressureLineDataResponse.BloodPressure> mBloodPressureList = new ArrayList<>();

    private BloodPressureReadAdapter mBloodPressureReadAdapter;

    private WebView mWebView;
    /**
     * Filled only by showWaveView, keyed by date, hypo, hyper and beat with the raw split strings.
     */
    Map<String, Object> scoapMap = new HashMap<>();

    /**
     * Fragments must be made through this factory, since initView reads the type back from this
     * arguments bundle.
     */
    public static BloodPressureHistroyFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        BloodPressureHistroyFragment fragment = new BloodPressureHistroyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Readings for the chart, replaced as a whole by each line-data response.
     */
    private List<BloodPressureLineDataResponse.BloodPressure> mBloodPressureLineList = new ArrayList<>();

    /**
     * Turned into JSON and passed to initCharts whenever the chart page finishes loading.
     */
    private BloodPressureLineObject mBloodPressureLineObject = new BloodPressureLineObject();

    @Override
    public void initView() {
        // The presenter reports back through this fragment's view callbacks, so it must exist
        // before any request.
        mBloodPressurePresenter = new BloodPressurePresenter(this);
        Bundle args = getArguments();
        type = args.getInt("type", 0);
        Calendar calendar = Calendar.getInstance();

        // 第一次默认显示的数据的开始时间和结束时间
        switch (type) {
            // Today uses the same day for both bounds; week and month bounds come from DateUtils,
            // and an unknown type leaves both empty.
            case TYPE_TODAY:
                startDate = DateUtils.getFormatDateString(calendar.getTime(), "yyyy-MM-dd");
                endDate = startDate;
                break;
            case TYPE_WEEK:
                startDate = DateUtils.getWeekStart();
                endDate = DateUtils.getWeekEnd();
                break;
            case TYPE_MONTH:
            // A picked range starts out as the current month until the user confirms other dates.
            case TYPE_SELECT_DATE:
                startDate = DateUtils.getMonthStart();
                endDate = DateUtils.getMonthEnd();
                break;
        }

        // 初始化刷新
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Pull-to-refresh reloads the chart and the first list page for the current range.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes the number of rows already loaded, so with 20 rows shown the request
                // carries 20.
                mBloodPressurePresenter.getBloodPressureListData(startDate, endDate, mBloodPressureList.size());
            }
        });



        // 初始化适配器
        mBloodPressureReadAdapter = new BloodPressureReadAdapter(mBloodPressureList, getContext());
        // The adapter must exist before addHeader, which attaches the header to it; type and both
        // dates must already be set because the header reads them.
        addHeader();
        mRecyclerview.setAdapter(mBloodPressureReadAdapter);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_shadow_1));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mBloodPressureReadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_delete) {
                    // Asks for confirmation first; only the confirm button reaches actionDelete
                    // with the tapped position.
                    DialogUtils.currencyDialog(getContext(), "是否删除本条血压记录？", new DialogUtils.I_currencyDialog() {
                        @Override
                        public void dialog_determine() {
                            actionDelete(position);
                        }

                        @Override
                        public void dialog_cancel() {

                        }
                    });
                }
            }
        });


    }

    /**
     * 请求删除血压
     */
    private void actionDelete(final int position) {
        SPUtil1 instance = SPUtil1.newInstance(getActivity());
        // Deletes the row at position by the id in mBloodPressureList, sending the stored token;
        // status "1" reloads everything, any other status shows the returned message, and a null
        // body does nothing.
        OkGo.<BaseEntity>get(API.GET_BLOOG_PRESSURE_DELETE)
                .tag(getContext())
                .params("_token", instance.getToken())
                .params("bloodPressureId", mBloodPressureList.get(position).getId())
                .execute(new JsonCallback2<BaseEntity>(getContext(), true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if (body!=null&& "1".equals(body.getStatus())) {
                            requestData();
                        }else if (body != null) {
                            ToastShow.showMessage(body.getMessage());
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // The first load uses the range set up in initView.
        requestData();
    }


    private void addHeader() {
        // The header holds the date row and the chart container; all of its click listeners go to
        // this fragment's onClick.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_blood_pressure_histroy, null, false);
        llayout_select_date = headerView.findViewById(R.id.llayout_select_date);
        tv_start_date = headerView.findViewById(R.id.tv_start_date);
        tv_end_date = headerView.findViewById(R.id.tv_end_date);
        tv_confirm_date = headerView.findViewById(R.id.tv_confirm_date);
        headerView.findViewById(R.id.cancel).setOnClickListener(this);
        if (type == TYPE_SELECT_DATE) {
            llayout_select_date.setVisibility(View.VISIBLE);
            updateSelectDateTextByMemberValue();
        } else {
            llayout_select_date.setVisibility(View.GONE);
        }
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        tv_confirm_date.setOnClickListener(this);

        FrameLayout flayout_webview = headerView.findViewById(R.id.flayout_webview);
        // The WebView is built in code and placed into the header frame, so it scrolls with the
        // list.
        mWebView = new WebView(getContext());
        initWebView();
        flayout_webview.addView(mWebView);


        // 把头部的view 添加到 adapter 中
        mBloodPressureReadAdapter.addHeaderView(headerView);
    }

    /**
     * Configures the WebView and loads the chart page from the app's assets; it runs once from
     * addHeader and again after each line-data response, and that reload makes onPageFinished push
     * the new data.
     */
    private void initWebView() {
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true); // 激活DOM 存储API

        mWebView.getSettings().setAllowFileAccess(true);

        //启用javascript
        mWebView.getSettings().setJavaScriptEnabled(true);

        //如何获得焦点
        mWebView.requestFocus();

        //设置支持缩放
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false); //设置是否显示原生控制控件
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.requestFocusFromTouch();
        mWebView.setLongClickable(false);

        // From API 16 the setting is called directly; older versions look the method up by
        // reflection and only print a stack trace if it is missing or fails.
        if (Build.VERSION.SDK_INT >= 16) {
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        } else {
            try {
                Method ignoreSSLError = mWebView.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
                if (null != ignoreSSLError) {
                    ignoreSSLError.invoke(mWebView.getSettings(), true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the default
                // handling.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The current line object is read when the page finishes, turned into JSON and
                // passed to initCharts, so whatever data is held at that moment is what gets
                // drawn.
                String execStr = "javascript:initCharts(" + GsonUtils.getGson().toJson(mBloodPressureLineObject) + ")";
                mWebView.loadUrl(execStr);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load.
                handler.cancel();
            }
        });
        mWebView.loadUrl("file:///android_asset/blood_wave.html");
    }

    /**
     * Turns label/value pairs into scoapMap: each value is split on commas, the date label keeps
     * its strings, and any other label must hold integers, since Integer.valueOf throws
     * NumberFormatException otherwise. The diastolic, systolic and heart-rate labels are stored
     * under hypo, hyper and beat; null or empty input changes nothing.
     */
    protected void showWaveView(List<KeyValue> keyValues) {

        if (keyValues == null || keyValues.size() <= 0) {
            return;
        } else {
            for (KeyValue v : keyValues) {
                String key = v.getKey();
                String valueStr = v.getValue();
                // 获取 , 分割的数据
                String[] split = valueStr.split(",");
                if ("date" == key || "date".equals(key)) {
                    scoapMap.put("date", split);
                } else {
                    for (int i = 0; i < split.length; i++) {
                        // 每个值都必须是数字
                        Integer.valueOf(split[i]);
                    }
                    if ("舒张压" == key || "舒张压".equals(key)) {
                        scoapMap.put("hypo", split);
                    }
                    if ("收缩压" == key || "收缩压".equals(key)) {
                        scoapMap.put("hyper", split);
                    }
                    if ("心率" == key || "心率".equals(key)) {
                        scoapMap.put("beat", split);
                    }

                }
            }
        }
    }

    private void requestData() {
        // Both requests use the same bounds; the list starts at 0, so its response replaces the
        // rows instead of appending.
        mBloodPressurePresenter.getBloodPressureLineData(startDate, endDate);
        mBloodPressurePresenter.getBloodPressureListData(startDate, endDate, 0);
    }

    @Override
    public void getBloodPressureLineDataSuccess(BloodPressureLineDataResponse response) {
        // Replaced, not merged, so the chart shows only the latest response.
        mBloodPressureLineList.clear();
        mBloodPressureLineList.addAll(response.getData());
        showWaveViewByBloodPressureLineList();
    }

    @Override
    public void getBloodPressureLineDataFailed() {

    }

    private void showWaveViewByBloodPressureLineList() {
        List<String> dateList = new ArrayList<>();
        List<Integer> hyperList = new ArrayList<>();
        List<Integer> hypoList = new ArrayList<>();
        List<Integer> beatList = new ArrayList<>();
        for (BloodPressureLineDataResponse.BloodPressure bloodPressure : mBloodPressureLineList) {
            // Each reading adds one entry to each of four index-aligned lists; the time is
            // shortened from yyyy-MM-dd HH:mm:ss to MM/dd for the axis, and the three measurements
            // are parsed as integers.
            dateList.add(DateUtils.reFormat(bloodPressure.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd"));
            hyperList.add(Integer.valueOf(bloodPressure.getHyper()));
            hypoList.add(Integer.valueOf(bloodPressure.getHypo()));
            beatList.add(Integer.valueOf(bloodPressure.getHeartrate()));
        }
        // Once the object holds the new lists, initWebView reloads the chart page so they reach
        // initCharts.
        mBloodPressureLineObject.setDate(dateList);
        mBloodPressureLineObject.setHyper(hyperList);
        mBloodPressureLineObject.setHypo(hypoList);
        mBloodPressureLineObject.setBeat(beatList);
        // 调用加载图片的方法
        initWebView();
    }


    @Override
    public void getBloodPressureListDataSuccess(BloodPressureLineDataResponse response, int page) {
        // Page 0 means a fresh load, so old rows are dropped; any other page is appended.
        if (page == 0) {
            mBloodPressureList.clear();
        }
        mBloodPressureList.addAll(response.getData());
        mBloodPressureReadAdapter.notifyDataSetChanged();
        // Both indicators are closed, whichever one started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getBloodPressureListDataFailed() {
        // Failure only stops the indicators and leaves the current rows in place.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_blood_pressure_histroy;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter, then clears and destroys the WebView and drops the reference to
        // it.
        PresenterUtils.destroyPresenter(mBloodPressurePresenter);
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Used only for the fallback values when a bound is not three dash-separated parts.
        Calendar calendar = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.cancel:  // 点击关闭自定义展示
                llayout_select_date.setVisibility(View.GONE);
                break;
            case R.id.tv_start_date:  // 显示 date picker dialog
                // 判断 starttime 有没有值
                int year;
                int month;
                int day;
                // A stored bound splits into year, a month from 1 to 12 and day, which is the form
                // showDatePickDialog expects.
                String[] date = startDate.split("-");
                if (date != null && date.length == 3) {
                    year = Integer.parseInt(date[0]);
                    month = Integer.parseInt(date[1]);
                    day = Integer.parseInt(date[2]);
                } else {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                }
                showDatePickDialog(year, month, day, true);
                break;
            case R.id.tv_end_date:  // 显示 date picker dialog
                // 判断 endtime 有没有值
                String[] dates = endDate.split("-");
                if (dates != null && dates.length == 3) {
                    year = Integer.parseInt(dates[0]);
                    month = Integer.parseInt(dates[1]);
                    day = Integer.parseInt(dates[2]);
                } else {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                }
                showDatePickDialog(year, month, day, false);

                break;
            case R.id.tv_confirm_date: // 确定修改开始日期和结束日期
                // 关闭自定义选择框  重新请求数据
                llayout_select_date.setVisibility(View.GONE);
                clickConfirmDateAndRequest();
                break;

        }
    }

    /**
     * 点击确定日期 进行判断  并且 重新请求数据
     */
    private void clickConfirmDateAndRequest() {
        // Both bounds must be set and the start must not be after the end; if either fails to
        // parse, the order check is skipped and the request goes ahead.
        if (TextUtils.isEmpty(startDate)) {
            showWarnDialog("请先选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endDate)) {
            showWarnDialog("请先选择结束时间");
            return;
        }
        Date start = DateUtils.getDateByFormate(startDate, "yyyy-MM-dd");
        Date end = DateUtils.getDateByFormate(endDate, "yyyy-MM-dd");
        if (start != null && end != null && start.getTime() > end.getTime()) {
            showWarnDialog("结束时间不能早于开始时间");
            return;
        }
        // 参数通过判断 , 重新请求数据
        requestData();
    }


    private void updateSelectDateTextByMemberValue() {
        tv_start_date.setText(startDate);
        tv_end_date.setText(endDate);
    }

    /**
     * 显示时间选择dialog
     *
     * @param year
     * @param month
     * @param day
     */
    private void showDatePickDialog(int year, int month, int day, final boolean isStart) {

        // 先隐藏之前显示的 dialog
        hideDatePickerDialog();

        // Any open picker is dismissed first so only one is kept; the month passed in is 1-based
        // and lowered by one for the dialog.
        mDatePickerDialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                LogUtils.e(TAG, "onDateSet: year=" + year);
                LogUtils.e(TAG, "onDateSet: month=" + monthOfYear);
                LogUtils.e(TAG, "onDateSet: day=" + dayOfMonth);
                // 赋值 ,    0-11
                if (isStart) {
                    // The picker's month is 0-based, so one is added; parts are joined without
                    // zero padding, so monthOfYear 4 and day 3 end in -5-3.
                    startDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                } else {
                    endDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                }

                // Only the labels change here; no data is requested until the confirm button is
                // tapped.
                updateSelectDateTextByMemberValue();
            }
        }, year, month - 1, day);
        mDatePickerDialog.show();
    }

    /**
     * 隐藏选择时间的 dialog
     */
    private void hideDatePickerDialog() {
        if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
            mDatePickerDialog.dismiss();
        }
    }

    /**
     * Opens the date row; before the header exists the call does nothing.
     */
    public void showDataTime() {
        if (llayout_select_date != null) {
            llayout_select_date.setVisibility(View.VISIBLE);
        }
    }
}
