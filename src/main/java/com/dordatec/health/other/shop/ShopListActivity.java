/*
 * Shows goods for the category id held in mPid in a two-column grid driven by a
 * SmartRefreshLayout. Pulling down calls getData(1), which replaces the rows, and load-more calls
 * getData(mPage + 1), which appends. mShopList is shared by reference with ShopAdapter, so every
 * change happens in place and is followed by notifyDataSetChanged. When the screen has a category
 * strip, tapping a category sets mPid and triggers a refresh. Requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.adapter.ShopAdapter;
import com.dordatec.health.other.shop.adapter.ShopTypeAdapter;
import com.dordatec.health.other.shop.bean.ShopRecommendBean;
import com.dordatec.health.other.shop.bean.ShopTypeBean;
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
 * Goods of one category (GET_SHOP_LIST by pid), 10 a page. Type 1 comes with the category list and
 * shows it as a strip to switch category; type 2 lists the goods of one id given by a banner or a
 * coupon.
 */
public class ShopListActivity extends BaseActivity implements OnRefreshLoadMoreListener, I_OnItemClickListener {
    private SmartRefreshLayout mRefresh;
    private ShopAdapter mShopAdapter;
    /**
     * Backs ShopAdapter directly, so it is only cleared or appended to and never reassigned; a new
     * list object would leave the adapter showing the old one.
     */
    private final List<ShopRecommendBean.ResultBean> mShopList = new ArrayList<>();
    /**
     * Sent as the pid parameter; set once in initView and again on each strip tap, before the
     * refresh that uses it.
     */
    private String mPid;
    /**
     * Last page that loaded successfully, and only onSuccess updates it. Example: with pages 1 and
     * 2 loaded, mPage is 2 and load-more requests 3; if that fails, mPage stays 2 and the retry
     * asks for 3 again.
     */
    private int mPage = 1;

    /**
     * The list is wrapped in a ShopTypeBean so it travels as the single TypeList extra, which
     * initView reads back with TYPE and position. position must be a valid index into types,
     * because it picks the starting category.
     */
    public static void actionActivity(Context context, int type, List<ShopTypeBean.ResultBean> types, int position) {
        Intent intent = new Intent(context, ShopListActivity.class);
        ShopTypeBean bean = new ShopTypeBean();
        bean.setResult(types);
        intent.putExtra("TYPE", type);
        intent.putExtra("TypeList", bean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Opens the list for a single id without the strip; the id extra becomes mPid in initView.
     */
    public static void actionActivity2(Context context, int type, String id) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_refresh_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        final TextView title = findViewById(R.id.app_title);
        title.setText("商品列表");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefresh = findViewById(R.id.c3_refresh);
        mRefresh.setRefreshHeader(new ClassicsHeader(this));
        mRefresh.setRefreshFooter(new ClassicsFooter(this));
        mRefresh.setOnRefreshLoadMoreListener(this);
        RecyclerView list = findViewById(R.id.c3_list);
        // Click positions index mShopList directly, because the adapter is built over that same
        // list.
        list.setLayoutManager(new GridLayoutManager(this, 2));
        mShopAdapter = new ShopAdapter(this, mShopList, 1);
        mShopAdapter.setOnItemClickListener(this);
        list.setAdapter(mShopAdapter);

        // TYPE defaults to 2, so an intent without it takes the id branch; only 1 shows the strip.
        if (getIntent().getIntExtra("TYPE", 2) == 1) {
            ShopTypeBean typeBean = (ShopTypeBean) getIntent().getSerializableExtra("TypeList");
            final List<ShopTypeBean.ResultBean> types = typeBean.getResult();
            int position = getIntent().getIntExtra("position", 0);
            RecyclerView strip = findViewById(R.id.c3_strip);
            strip.setVisibility(View.VISIBLE);
            strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            final ShopTypeAdapter typeAdapter = new ShopTypeAdapter(this, types, 3);
            strip.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new I_OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // setIsSelector does not redraw by itself, so notifyDataSetChanged follows to
                    // move the highlight.
                    typeAdapter.setIsSelector(position);
                    typeAdapter.notifyDataSetChanged();
                    title.setText(types.get(position).getName());
                    mPid = types.get(position).getId();
                    // autoRefresh runs the load through onRefresh, which resets the no-more-data
                    // state and fetches page 1 of the new mPid.
                    mRefresh.autoRefresh();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // Marks the starting category before the strip is first laid out, so no notify is
            // needed here.
            typeAdapter.setIsSelector(position);
            strip.scrollToPosition(position);
            title.setText(types.get(position).getName());
            mPid = types.get(position).getId();
        } else {
            mPid = getIntent().getStringExtra("id");
        }
        // The first load is started directly, without the refresh header animation.
        getData(1);
    }

    private void getData(final int page) {
        // rows=10 must match the size check in onSuccess, which decides whether more pages exist.
        OkGo.<ShopRecommendBean>get(API.GET_SHOP_LIST)
                .tag(this)
                .params("page", page)
                .params("rows", 10)
                .params("pid", mPid)
                .execute(new JsonCallback<ShopRecommendBean>(this, false) {
                    @Override
                    public void onSuccess(Response<ShopRecommendBean> response) {
                        ShopRecommendBean bean = response.body();
                        List<ShopRecommendBean.ResultBean> result = bean == null ? null : bean.getResult();
                        // Page 1 (first load or refresh) replaces the rows; later pages append.
                        if (page == 1) {
                            mShopList.clear();
                        }
                        if (result != null) {
                            mShopList.addAll(result);
                        }
                        mPage = page;
                        mShopAdapter.notifyDataSetChanged();
                        mRefresh.finishRefresh();
                        // A short page ends paging: 7 results mark no more data. Exactly 10 keep
                        // load-more enabled, and an empty page after that ends it.
                        if (result == null || result.size() < 10) {
                            mRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefresh.finishLoadMore();
                        }
                    }

                    // Stops whichever spinner is running; mPage and the rows stay as they were.
                    @Override
                    public void onError(Response<ShopRecommendBean> response) {
                        super.onError(response);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears an earlier no-more-data state so load-more works again after this refresh.
        refreshLayout.resetNoMoreData();
        getData(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last one that succeeded.
        getData(mPage + 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        ShopInfoActivity.actionActivity(1, this, mShopList.get(position).getId());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
