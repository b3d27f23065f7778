/*
 * Shows a user's blood-pressure history as a chart in a WebView list header and a paged list of
 * records below it. queryTimeStart and queryTimeEnd hold the date range, and both the chart
 * request and the list request read them. Each range change, pull-to-refresh or successful delete
 * reruns both requests, with the list restarting at offset 0. Chart data is turned into parallel
 * lists in mBloodPressureLineObject, and initWebView then reloads the local page. When the page
 * finishes loading, it receives that object as JSON through initCharts. Load-more uses the current
 * row count as the next offset, with pages of 20.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.BloodPressureLineDataResponse;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.equipment.adapter.BloodPressureReadAdapter;
import com.dordatec.health.other.equipment.bean.BloodPressureLineObject;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.SearchDate;
import com.dordatec.health.utils.DateUtils;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.ToastShow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description 血压历史测量记录
 * <p>
 */
public class BloodPressureReadActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;

    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.radio_01)
    RadioButton radioButton;
    @BindView(R.id.radio_02)
    RadioButton radioButton2;
    @BindView(R.id.radio_03)
    RadioButton radioButton3;
    @BindView(R.id.radio_04)
    RadioButton radioButton4;

    @BindView(R.id.screen_layout)
    RelativeLayout screen_layout;
    @BindView(R.id.start_time)
    TextView start_time;  // 开始时间
    @BindView(R.id.end_time)
    TextView end_time; // 结束时间
    @BindView(R.id.sure)
    TextView sure; // 确认按钮
    @BindView(R.id.cancel)
    TextView cancel; // 取消按钮

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;  // 下拉刷新
    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout; // 刷新不到数据时的自定义布局

    /**
     * Supplies the token and user id sent with every request. It is set in initView, so no request
     * can be issued before that runs.
     */
    SPUtil1 spUtil1;

    private BloodPressureReadAdapter mAdapter;
    /**
     * Rows shown by the list. The adapter holds this same instance, so it is only cleared and
     * refilled in place, never replaced. Its size is the offset for the next page.
     */
    private List<BloodPressureLineDataResponse.BloodPressure> mBloodPressureList=new ArrayList<>();
    /**
     * Chart payload. It is refilled from mBloodPressureLineList and serialized to JSON each time
     * the chart page finishes loading.
     */
    private BloodPressureLineObject mBloodPressureLineObject = new BloodPressureLineObject();

    /**
     * Both bounds start with the SearchDate(0) range, which the day button also selects. Each
     * range change rewrites them before the requests run.
     */
    private String queryTimeStart=new SearchDate(0).getStartTime(); // 开始时间，格式：yyyy-MM-dd
    private String queryTimeEnd=new SearchDate(0).getEndTime(); // 结束时间，格式：yyyy-MM-dd

    /**
     * Chart host inside the list header. It is created in addHeaderView and released in onDestroy.
     */
    private WebView mWebView;

    /**
     * Chart points are kept apart from the list rows because the chart request has no paging and
     * replaces its data as a whole.
     */
    private List<BloodPressureLineDataResponse.BloodPressure> mBloodPressureLineList = new ArrayList<>();


    @OnClick({R.id.app_title_back,
            R.id.radio_01,R.id.radio_02,R.id.radio_03,R.id.radio_04,
            R.id.start_time,R.id.end_time,
            R.id.sure,R.id.cancel})
    void click(View view) {
        // One handler serves all nine bound views. The day, month and year buttons pass 0, 1 and 2
        // to actionSelector.
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.radio_01: // 日
                actionSelector(0);
                break;
            case R.id.radio_02: // 月
                actionSelector(1);
                break;
            case R.id.radio_03: // 年
                actionSelector(2);
                break;
            case R.id.radio_04: // 自定义
                // Opening the custom panel fills both fields with the SearchDate(2) range and
                // copies them into the query bounds at once, without fetching. Cancelling keeps
                // these bounds, so a later pull-to-refresh queries this range.
                screen_layout.setVisibility(View.VISIBLE);

                start_time.setText(new SearchDate(2).getStartTime());
                end_time.setText(new SearchDate(2).getEndTime());
                queryTimeStart = start_time.getText().toString();
                queryTimeEnd = end_time.getText().toString();
                break;

            case R.id.start_time: // 自定义-开始时间
                showTimePicker(start_time);
                break;
            case R.id.end_time: // 自定义-结束时间
                showTimePicker(end_time);
                break;


            case R.id.sure:  // 自定义-确认
                screen_layout.setVisibility(View.GONE);
                // The fields are read again to pick up dates chosen in the pickers since the panel
                // opened. Both requests then rerun, with the list back at offset 0.
                queryTimeStart = start_time.getText().toString();
                queryTimeEnd = end_time.getText().toString();
                getBloodPressureLineData();
                getBloodPressureListData(0);
                break;
            case R.id.cancel:
                // Cancel only hides the panel; the query bounds are not restored.
                screen_layout.setVisibility(View.GONE);

                break;

        }
    }

    /**
     * 血压数据查询选择器
     * @param dateType
     */
    private void actionSelector(int dateType) {
        // Closing the panel here means a preset range replaces any custom one on screen. Both
        // bounds come from the same dateType, and both requests reload with the list at offset 0.
        screen_layout.setVisibility(View.GONE);

        queryTimeStart = new SearchDate(dateType).getStartTime(); // 格式：yyyy-MM-dd
        queryTimeEnd = new SearchDate(dateType).getEndTime(); // 格式：yyyy-MM-dd
        getBloodPressureLineData();
        getBloodPressureListData(0);
    }


    private void showTimePicker(TextView t){
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date goes only into the given field, as yyyy-MM-dd. The query bounds
                // change only when the confirm button copies the fields.
                t.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).build();
        pvCustomTime.show();
    }




    public static void actionActivity(Context ctx) {
        // Static launcher, so callers need no knowledge of the intent.
        ctx.startActivity(new Intent(ctx, BloodPressureReadActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_read;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This must come first, because every request reads the token and user id from spUtil1.
        spUtil1 = SPUtil1.newInstance(this);

        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("血压历史");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the same mBloodPressureList instance. In-place changes followed by
        // notifyDataSetChanged are what refresh the rows.
        mAdapter = new BloodPressureReadAdapter(mBloodPressureList, this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_delete:
                        // 删除
                        DialogUtils.currencyDialog(BloodPressureReadActivity.this, "是否删除本条血压记录？", new DialogUtils.I_currencyDialog() {
                            @Override
                            public void dialog_determine() {
                                actionDelete(position);
                            }

                            @Override
                            public void dialog_cancel() {

                            }
                        });


                        break;
                }
            }
        });

        // Order matters here. addHeaderView needs mAdapter from above, and it sets mWebView, which
        // the chart request's callback later uses through initWebView.
        addHeaderView();

        getBloodPressureLineData();
        getBloodPressureListData(0);
    }

    private void actionDelete(int position) {
        // Sends the id of the row at position in mBloodPressureList. On status "1" the chart and
        // the list both reload from offset 0. Otherwise the server's message is shown, if there is
        // a body, and the rows stay as they are.
        OkGo.<BaseEntity>get(API.GET_BLOOG_PRESSURE_DELETE)
                .tag(this)
                .params("_token", spUtil1.getToken())
                .params("bloodPressureId", mBloodPressureList.get(position).getId())
                .execute(new JsonCallback2<BaseEntity>(BloodPressureReadActivity.this, true) {
                    @Override
                    public void onSuccess(Response<BaseEntity> response) {
                        BaseEntity body = response.body();
                        if (body != null && "1".equals(body.getStatus())) {
                            getBloodPressureLineData();
                            getBloodPressureListData(0);

                            return;
                        }
                        if (body != null) {
                            ToastShow.showMessage(body.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取血压详细数据
     */
    private void getBloodPressureListData(int startNum) {
        // Loads up to 20 rows for the current range, starting at offset startNum. A value of 0
        // replaces the list and any other value appends. For example, after two full pages the
        // list holds 40 rows, so load-more asks for start 40.
        OkGo.<BloodPressureLineDataResponse>post(API.GET_BLOOD_PRESSURE_LIST_DATA)
                .tag(this)
                .params("_token", spUtil1.getToken())
                .params("loginUserId", spUtil1.getId())
                .params("queryTimeStart", queryTimeStart)
                .params("queryTimeEnd", queryTimeEnd)
                .params("start", startNum)
                .params("limit", 20)
                .execute(new JsonCallback2<BloodPressureLineDataResponse>(BloodPressureReadActivity.this, false) {
                    @Override
                    public void onSuccess(Response<BloodPressureLineDataResponse> response) {
                        if(startNum == 0){
                            // Clearing inside the callback keeps the old rows on screen until the
                            // new first page arrives.
                            mBloodPressureList.clear();
                        }
                        BloodPressureLineDataResponse body = response.body();
                        // On a null body or null data the list is left as is, so a page-0 failure
                        // leaves it empty after the clear; the adapter is told either way.
                        if (body != null && body.getData() != null) {
                            mBloodPressureList.addAll(body.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped whichever one started this request, so one
                        // callback serves refresh and load-more alike.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 获取血压数据，展示血压曲线图
     */
    private void getBloodPressureLineData() {
        Log.e("KSDKKSDL", "queryTimeStart----"+queryTimeStart);
        Log.e("KSDKKSDL", "queryTimeEnd----"+queryTimeEnd);
        // Fetches every chart point for the range in one request, with no paging. On a null body
        // or null data, the previous points and chart stay unchanged.
        OkGo.<BloodPressureLineDataResponse>post(API.GET_BLOOD_PRESSURE_LINE_DATA)
                .tag(this)
                .params("_token", spUtil1.getToken())
                .params("loginUserId", spUtil1.getId())
                .params("queryTimeStart", queryTimeStart)
                .params("queryTimeEnd", queryTimeEnd)
                .execute(new JsonCallback2<BloodPressureLineDataResponse>(BloodPressureReadActivity.this, false) {
                    @Override
                    public void onSuccess(Response<BloodPressureLineDataResponse> response) {
                        BloodPressureLineDataResponse body = response.body();
                        if (body != null && body.getData() != null) {
                            mBloodPressureLineList.clear();
                            mBloodPressureLineList.addAll(body.getData());
                            showWaveViewByBloodPressureLineList();
                        }
                    }
                });
    }

    /**
     * 根据接口数据，用于展示血压曲线图。
     */
    private void showWaveViewByBloodPressureLineList() {
        // Builds four parallel lists with one entry per point, in the same order. They hold labels
        // reformatted to MM/dd plus the hyper, hypo and heart-rate values as integers.
        List<String> dateList = new ArrayList<>();
        List<Integer> hyperList = new ArrayList<>();
        List<Integer> hypoList = new ArrayList<>();
        List<Integer> beatList = new ArrayList<>();

        for (BloodPressureLineDataResponse.BloodPressure item : mBloodPressureLineList) {
            dateList.add(DateUtils.reFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd"));
            hyperList.add(Integer.valueOf(item.getHyper()));
            hypoList.add(Integer.valueOf(item.getHypo()));
            beatList.add(Integer.valueOf(item.getHeartrate()));
        }
        mBloodPressureLineObject.setDate(dateList);
        mBloodPressureLineObject.setHyper(hyperList);
        mBloodPressureLineObject.setHypo(hypoList);
        mBloodPressureLineObject.setBeat(beatList);


        // Reloading the page is how the chart gets redrawn. The page-finished callback passes the
        // refreshed object to initCharts.
        initWebView();
    }


    /**
     * 列表头视图-血压曲线图
     */
    private void addHeaderView() {
        // Inflated without a parent, because the adapter attaches it as a header above the rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_header_time_webview, null, false);
        mWebView = headerView.findViewById(R.id.webView);

        // This first load runs before any chart data arrives, so initCharts receives the object in
        // its initial state.
        initWebView();

        mAdapter.addHeaderView(headerView);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The current row count is the offset, so the next page starts right after the rows
        // already held.
        getBloodPressureListData(mBloodPressureList.size());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the chart and restarts the list at offset 0, using the current
        // bounds.
        getBloodPressureLineData();
        getBloodPressureListData(0);

    }

    private void initWebView() {
        // Called once from addHeaderView and again after every chart update. Each call reapplies
        // the settings, installs a new client and reloads the asset page.
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // JavaScript must be on for the javascript: URL in onPageFinished to run initCharts.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.requestFocus();

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        mWebView.requestFocusFromTouch();
        mWebView.setLongClickable(false);
        // Lets pages loaded from file URLs reach any origin. Below JELLY_BEAN the setter is looked
        // up by reflection, and any failure is only printed.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN){
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }else {
            try {
                Method method = mWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), true);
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
                // Every navigation is loaded inside this same WebView. Returning true marks the
                // URL as handled here.
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The payload is serialized at page-finish time, so it reflects the object as
                // filled by the latest chart response. It is passed to initCharts as a JSON
                // literal inside a javascript: URL.
                String json = GsonUtils.getGson().toJson(mBloodPressureLineObject);
                Log.e("SDSDWRF", "---"+json);
                String jsMethod = "javascript:initCharts(" + json + ")";
                mWebView.loadUrl(jsMethod);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        mWebView.loadUrl("file:///android_asset/blood_wave.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView. The field is nulled so the destroyed instance is not reached
        // again.
        if(null != mWebView) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
