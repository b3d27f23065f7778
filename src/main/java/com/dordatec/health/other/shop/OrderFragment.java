/*
 * Shows one tab of the shop order list, filtered by an order status code derived from the tab
 * name. Pull-to-refresh and the lazy-load hook call getData, which fetches page 1 and replaces the
 * list. Loading more calls getMoreData, which advances currentPage and passes each further page to
 * the adapter. Both parse the JSON into maps, re-serialize the "result" array and parse it into
 * OrderBean objects. getData must run before getMoreData, because it creates the spUtil1 that both
 * requests read.
 */
package com.dordatec.health.other.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.other.base.LazyloadFragment;
import com.dordatec.health.other.shop.adapter.OrderAdapter;
import com.dordatec.health.other.shop.bean.OrderBean;
import com.dordatec.health.other.utils.SPUtil1;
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

import org.json.JSONArray;

public class OrderFragment extends LazyloadFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;
    /**
     * Anonymous subclass whose getName callback reloads the first page.
     */
    OrderAdapter adapter;
    SPUtil1 spUtil1;
    /**
     * Set in onViewCreated from the tab name; it stays null for any name not listed there.
     */
    String status;
    /**
     * Last page serialized by either request; it is overwritten each time.
     */
    String jsonString;
    /**
     * 1 after each getData, then raised by one per load-more. For example, a refresh followed by
     * two load-mores requests pages 1, 2 and 3.
     */
    private int currentPage;
    /**
     * Starts false, so onResume refetches only after setUserVisibleHint has reported the tab
     * visible.
     */
    private boolean isVisibleToUser;

    /**
     * The tab name is stored under "index", and onViewCreated maps it to a status code.
     */
    public static OrderFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("index", name);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init() {
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        rvOrders.setHasFixedSize(true);
        adapter = new OrderAdapter(getActivity()) {
            @Override
            public void getName() {
                getData();
            }
        };
        rvOrders.setAdapter(adapter);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // One listener handles both gestures, calling onRefresh and onLoadMore below.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden tabs in the same pager skip the reload on resume.
        if (isVisibleToUser){
            getData();
        }
    }

    @Override
    protected void lazyLoad() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Requests the next page of 10 with the same status, member and token as getData.
     */
    private void getMoreData() {
        // The page advances before the request is sent.
        currentPage++;
        OkGo.<String>get(API.GET_SHOP_ORDER_LIST).tag(this)
                .params("order_status", status)
                .params("member", spUtil1.getId())
                .params("page", currentPage)
                .params("size", 10)
                .params("_token", spUtil1.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            // Success requires code to print exactly as "0"; anything else ends
                            // loading with no more data.
                            if (String.valueOf(map.get("code")).equals("0")) {
                                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("result");
                                Gson gson = new Gson();
                                // The untyped list is written back to JSON once, used both to
                                // count entries and to build OrderBean objects.
                                jsonString = gson.toJson(list);
                                JSONArray jsonArray = new JSONArray(jsonString);
                                // An empty page marks the footer as having no more data, so
                                // further load-more gestures stop.
                                if (jsonArray.length() == 0) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    smartRefreshLayout.finishLoadMore();
                                    List<OrderBean> getList = new Gson().fromJson(jsonString, new TypeToken<List<OrderBean>>() {
                                    }.getType());
                                    // The page goes to setOrderBeans without the removeAll that
                                    // getData calls first.
                                    adapter.setOrderBeans(getList);
                                }

                            } else {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } catch (Exception e) {
                            // A missing or malformed result also ends paging.
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (smartRefreshLayout != null) {
                            // A network failure ends the load-more animation with a failed state.
                            smartRefreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Reloads page 1 and replaces the adapter contents. It is called from refresh, from onResume
     * and from the adapter's getName callback.
     */
    private void getData() {
        // Recreated on each reload, and getMoreData relies on this instance existing.
        spUtil1 = SPUtil1.newInstance(getActivity());
        currentPage = 1;
        OkGo.<String>get(API.GET_SHOP_ORDER_LIST).tag(this)
                .params("order_status", status)
                .params("member", spUtil1.getId())
                .params("page", 1)
                .params("size", 10)
                .params("_token", spUtil1.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            if (String.valueOf(map.get("code")).equals("0")) {
                                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("result");
                                Gson gson = new Gson();
                                jsonString = gson.toJson(list);
                                JSONArray jsonArray = new JSONArray(jsonString);
                                // An empty result hides the list and shows the no-data layout.
                                if (jsonArray.length() == 0) {
                                    try {
                                        smartRefreshLayout.finishRefresh();
                                        rvOrders.setVisibility(View.GONE);
                                        smart_no_data_layout.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    rvOrders.setVisibility(View.VISIBLE);
                                    smart_no_data_layout.setVisibility(View.GONE);
                                    smartRefreshLayout.finishRefresh();
                                    List<OrderBean> getList = new Gson().fromJson(jsonString, new TypeToken<List<OrderBean>>() {
                                    }.getType());
                                    // Existing beans are cleared before the first page is set, so
                                    // a refresh does not duplicate orders.
                                    adapter.removeAll();
                                    adapter.setOrderBeans(getList);
                                }

                            } else {
                                // A non-"0" code hides the list without showing the no-data
                                // layout.
                                smartRefreshLayout.finishRefresh();
                                rvOrders.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A missing "result" is serialized as "null", which JSONArray rejects,
                            // so the code ends up here and hides the list.
                            e.printStackTrace();
                            smartRefreshLayout.finishRefresh();
                            rvOrders.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (smartRefreshLayout != null) {
                            // A network failure ends the refresh animation with a failed state.
                            smartRefreshLayout.finishRefresh(false);
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Maps the five known tab names to status codes "1" through "5".
        String name = getArguments().getString("index");
        switch (name) {
            case "全部":
                //全部
                status = "1";
                break;
            case "待支付":
                //待支付
                status = "2";
                break;
            case "待发货":
                //待发货
                status = "3";
                break;
            case "待收货":
                //待收货
                status = "4";
                break;
            case "待评价":
                //待评价
                status = "5";
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the requests tagged with this fragment so their callbacks do not run against
        // views that are being released.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
}
