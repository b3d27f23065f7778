/*
 * Shows a paged list of records fetched from the binding device data endpoint for the user id kept
 * in SPUtil1, with pull-down refresh and pull-up load-more. initView builds the adapter over mList
 * and loads the first page. Each gesture then calls getData with an offset: 0 for refresh, or the
 * current row count for more. One shared callback either replaces or extends mList and notifies
 * the adapter. Its onFinish stops both refresh animations.
 */
package com.dordatec.health.other.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.dordatec.health.other.equipment.adapter.AmbulatoryBloodReadAdapter;
import com.dordatec.health.other.equipment.bean.AmbulatoryBloodReadBean;
import com.dordatec.health.other.utils.SPUtil1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AmbulatoryBloodReadActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;

    private AmbulatoryBloodReadAdapter ambulatoryBloodReadAdapter;

    /**
     * Rows loaded so far, handed to the adapter in initView. Its size is the offset for the next
     * page request in onLoadMore.
     */
    private List<AmbulatoryBloodReadBean.DataBean> mList;

    private int start = 0;

    @OnClick({R.id.app_title_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Opens this screen from any context with no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context,AmbulatoryBloodReadActivity.class);
        context.startActivity(intent);
    }

    /**
     * Created in initView before the first getData call, which reads the user id from it.
     */
    SPUtil1 spUtil1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambulatory_blood_pressure_recording;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        spUtil1 = SPUtil1.newInstance(this);
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("动态血压记录");

        // The header and footer let the layout show both gestures, and setting this activity as
        // listener routes them to onRefresh and onLoadMore.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mList = new ArrayList<>();
        ambulatoryBloodReadAdapter = new AmbulatoryBloodReadAdapter(mList, this);
        mRecyclerView.setAdapter(ambulatoryBloodReadAdapter);

        ambulatoryBloodReadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
        // Loads the first page on open, the same request a pull-down refresh makes.
        getData(0);
    }

    /**
     * Asks for up to 20 rows starting at offset start, sending the session token and the stored
     * user id. The callback reads this parameter, not the field of the same name, to choose
     * between clearing and appending.
     */
    private void getData(int start) {
        Log.e("SDDW","----"+ API.GET_BINDING_DEVICE_DATA);
        OkGo.<AmbulatoryBloodReadBean>get(API.GET_BINDING_DEVICE_DATA)
                .params("_token", HealthApp.getToken())
                .params("userId",spUtil1.getId())
                .params("start", start)
                .params("limit", 20)
                .execute(new JsonCallback<AmbulatoryBloodReadBean>(this,false) {
                    @Override
                    public void onSuccess(Response<AmbulatoryBloodReadBean> response) {
                        AmbulatoryBloodReadBean readBean = response.body();
                        // Only a non-null body with status "1" changes the list. Any other reply
                        // leaves the rows already shown.
                        if (null!= readBean && "1".equals(readBean.getStatus()) ) {
                            List<AmbulatoryBloodReadBean.DataBean> list = readBean.getData();
                            // An empty page is ignored before the clear step, so a refresh that
                            // returns nothing keeps the old rows on screen.
                            if (null != list && list.size() > 0) {
                                // Offset 0 means refresh, so old rows are dropped before the new
                                // page is added. Any other offset appends to the end.
                                if (start == 0) {
                                    mList.clear();
                                }
                                mList.addAll(list);
                                ambulatoryBloodReadAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        //结束刷新
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * The offset is the number of rows already shown. After two full pages mList.size() is 40, so
     * the next request starts at 40.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        getData(mList.size());
    }

    /**
     * Restarts from offset 0, which makes getData's callback replace the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        getData(0);
    }
}
