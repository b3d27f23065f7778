/*
 * Shows the user's inspection appointments in a paged, pull-to-refresh list. initView sets up the
 * refresh layout, list and adapter, then asks for the first page. getData sends the user id,
 * token, id card, a start offset and a limit of 10. A successful reply at offset 0 replaces the
 * shared list, and a reply at any other offset is appended to it; the list is then pushed into the
 * adapter. Refresh and the adapter's get hook restart at offset 0, and load-more uses the current
 * list size as the next offset. An empty first page or an unparseable reply shows the no-data
 * layout.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.inspect.adapter.InspectOrderAdapter;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

public class InspectOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;
    SPUtil1 spUtil1;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    public int getResLayoutId() {
        return R.layout.activity_inspect_order;
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
    InspectOrderAdapter adapter;
    /**
     * Holds every row loaded so far. Offset-0 replies replace it, later replies append to it, and
     * its size is the next load-more offset.
     */
    List<Map<String , Object>> list;//结果
    @Override
    public void initView() {

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("我的预约");

        spUtil1 = SPUtil1.newInstance(this);

        // Must exist before getData first runs, because both the success callback and the error
        // callback dismiss it.
        loadingDialog = DialogUtils.loadingDialog(this);


        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Anonymous subclass. Whenever the adapter calls get(), the list reloads from offset 0
        // with the loading dialog shown.
        adapter = new InspectOrderAdapter(this) {
            @Override
            public void get() {
                getData(0);
                loadingDialog.show();
            }
        };
        recyclerView.setAdapter(adapter);
        // page is still 0, so this first request takes the replace path. The dialog can be shown
        // after the call because the reply arrives asynchronously.
        getData(page);

        loadingDialog.show();


    }
    private void getData(final int page){
        // tag(this) labels the request with this activity, so OkGo can cancel it by tag.
        OkGo.<String>get(API.GET_INSPECT_ORDER_LIST)
                .params("userId",spUtil1.getId())
                .params("_token",spUtil1.getToken())
                .params("idCard",spUtil1.getIdCard())
                .params("start",page)
                .params("limit",10)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try{
                            loadingDialog.dismiss();
                            // Both indicators are finished on every reply, whichever gesture
                            // started the request, so neither spinner is left running.
                            smart_refresh_Layout.finishLoadMore();
                            smart_refresh_Layout.finishRefresh();
                            String body = response.body();
                            Gson g = new Gson();
                            Map map = g.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
                            // The code value is turned into a string and compared with "0". Any
                            // other value shows the server's description as a toast and leaves the
                            // list unchanged.
                            if (String.valueOf(map.get("code"))
                                    .equals("0")) {
                                // Offset 0 is a fresh load and the reply becomes the list. For
                                // example, 3 rows make the list show 3 and hide the no-data
                                // layout, while 0 rows or a missing result show the no-data layout
                                // instead.
                                if (page == 0){
                                    list = (List<Map<String, Object>>) map.get("result");
                                    if (list != null&&list.size()>0){
                                        smart_no_data_layout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.setDataList(list);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        smart_no_data_layout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                }else {
                                    // A later page is appended. With 10 rows held, load-more asks
                                    // for start=10, and if 4 rows come back the list grows to 14.
                                    // A missing result leaves the list as it was, but the adapter
                                    // is still refreshed.
                                    List<Map<String, Object>> list1 = (List<Map<String, Object>>) map.get("result");
                                    if (list1 != null) {
                                        list.addAll(list1);
                                    }
                                    adapter.setDataList(list);
                                    adapter.notifyDataSetChanged();
                                }
                            }else {
                                ToastUtils.show(InspectOrderActivity.this,String.valueOf(map.get("description")));
                            }
                        }catch (Exception e){
                            // Any parse or cast failure ends loading as a success does, but then
                            // shows the no-data layout in place of the list.
                            loadingDialog.dismiss();
                            smart_refresh_Layout.finishLoadMore();
                            smart_refresh_Layout.finishRefresh();
                            smart_no_data_layout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The dialog and the refresh and load-more indicators are finished on
                        // network error.
                        loadingDialog.dismiss();
                        smart_refresh_Layout.finishLoadMore();
                        smart_refresh_Layout.finishRefresh();
                    }
                });
    }
    @Override
    public void initData() {

    }




    /**
     * Read only by initView for the first request. Nothing changes it, so that request starts at
     * offset 0.
     */
    int page = 0;

    private AlertDialog loadingDialog;
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before any list exists, load-more falls back to offset 0, which takes the replace path
        // instead of appending to a null list.
        getData(list == null ? 0 : list.size());

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads from offset 0, so the whole list is replaced by the new first page.
        getData(0);



    }

}
