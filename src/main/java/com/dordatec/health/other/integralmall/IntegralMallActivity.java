/*
 * Shows a paged two-column grid of mall items and opens an item's detail screen when it is tapped.
 * initView sets up the title bar, the refresh layout and the grid. It registers this activity as
 * the adapter's item click listener, then calls getData. getData requests page mPage with ten
 * items and appends the result to mList, clearing the list first when mPage is 1. Refresh resets
 * mPage to 1, load-more increments it, and onFinish stops both animations after each request.
 */
package com.dordatec.health.other.integralmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.integralmall.adapter.IntegralShopAdapter;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.shop.bean.IntegralShopBean;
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
 * 积分商城
 */
public class IntegralMallActivity extends BaseActivity implements OnRefreshLoadMoreListener, I_OnItemClickListener {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout smart_refresh_Layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView smart_recyclerView;

    /**
     * Sent as the "page" parameter. The value 1 also makes the callback clear mList first.
     */
    private int mPage = 1;
    private IntegralShopAdapter mShopAdapter;
    /**
     * The same list is shared with mShopAdapter and read again in onItemClick, so its positions
     * match the grid.
     */
    private List<IntegralShopBean.ResultBean> mList;


    @OnClick({R.id.app_title_back})
    public void click(View view) {
        if (view.getId() == R.id.app_title_back) {
            finish();
        }
    }

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, IntegralMallActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("积分商城");

        smart_refresh_Layout.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_Layout.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_Layout.setOnRefreshLoadMoreListener(this);

        // Two items per row.
        smart_recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mList = new ArrayList<>();
        mShopAdapter = new IntegralShopAdapter(this, mList);
        smart_recyclerView.setAdapter(mShopAdapter);

        // Taps on grid items arrive in onItemClick and onItemLongClick below.
        mShopAdapter.setOnItemClickListener(this);
        getData();
    }

    private void getData() {
        // Unlike the points screen, this request sends no user id, only paging parameters.
        OkGo.<IntegralShopBean>get(API.GET_INTEGRAL_SHOP_LIST)
                .tag(this)
                .params("page", mPage)
                .params("size", 10)
                .execute(new JsonCallback<IntegralShopBean>(this, false) {
                    @Override
                    public void onSuccess(Response<IntegralShopBean> response) {
                        IntegralShopBean body = response.body();
                        if (body != null) {
                            if (body.getResult() != null) {
                                List<IntegralShopBean.ResultBean> result = body.getResult();

                                if (mPage == 1) {
                                    mList.clear();
                                }
                                // Every non-null result is appended without comparing it to a
                                // total, so an empty page adds nothing and mPage still advances.
                                mList.addAll(result);
                                mShopAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both are stopped because the request does not know which gesture started
                        // it.
                        smart_refresh_Layout.finishRefresh();
                        smart_refresh_Layout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mPage is not rolled back if the request fails.
        mPage++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        getData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter that displays mList, so it indexes the same item the
        // user tapped.
        ShopInfoActivity.actionActivity(2, this, mList.get(position));
    }

    /**
     * Long presses are accepted but do nothing.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
