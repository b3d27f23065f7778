/*
 * Shows shop search results for a keyword. The keyword arrives as the "content" extra, is copied
 * into the search box, and is sent as the seo_keywords parameter of a GET to API.GET_SHOP_SEARCH,
 * whose list of items fills a two-column grid. Pull-to-refresh, load-more and the keyboard's
 * search action all resend the current box text through getData, and each response replaces the
 * whole list. Tapping a result opens ShopInfoActivity for that item's id.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dordatec.health.other.shop.adapter.ShopAdapter;
import com.dordatec.health.other.shop.bean.ShopRecommendBean;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.utils.KeyBordUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchListActivity extends BaseActivity implements I_OnItemClickListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {

    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView mShopListRecyclerView;

    @BindView(R.id.layout_search_back)
    ImageView layout_search_back;
    @BindView(R.id.layout_search_input)
    EditText layout_search_input;
    @BindView(R.id.layout_search_cancel)
    TextView layout_search_cancel;

    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;

    private ShopAdapter mShopAdapter;
    /**
     * Shared by reference with mShopAdapter, so results are cleared and refilled in place.
     */
    private List<ShopRecommendBean.ResultBean> mShopList;


    @OnClick({R.id.layout_search_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.layout_search_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The keyword travels under the "content" key, which initView reads back.
     */
    public static void actionActivity(Context context, String content) {
        Intent intent = new Intent(context, ShopSearchListActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search_list;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");

        layout_search_back.setVisibility(View.VISIBLE);
        // Cancel is hidden here, so only the back button closes the screen, and it is the only
        // view with a click handler.
        layout_search_cancel.setVisibility(View.GONE);
        // A null or empty extra shows an empty box.
        layout_search_input.setText(TextUtils.isEmpty(content)?"":content);

        // The header and footer enable the pull-down refresh and pull-up load-more gestures, and
        // both are reported to this activity.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mShopListRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mShopList = new ArrayList<>();
        mShopAdapter = new ShopAdapter(this, mShopList, 3);
        mShopListRecyclerView.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(this);

        layout_search_input.setOnEditorActionListener(this);

        // The first query uses the extra as received. Later queries read the box text instead.
        getData(content );
    }

    @Override
    public void onItemClick(View view, int position) {
        ShopInfoActivity.actionActivity(1,this, mShopList.get(position).getId());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * No page or offset is sent, so loading more reruns the same query and the success handler
     * replaces the list with the returned items.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(layout_search_input.getText().toString());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(layout_search_input.getText().toString());
    }


    private void getData(String content ) {
        // Tagging the request with the activity lets OkGo find or cancel it by that tag.
        OkGo.<List<ShopRecommendBean.ResultBean>>get(API.GET_SHOP_SEARCH).tag(this).params("seo_keywords",content)
                .execute(new JsonCallback<List<ShopRecommendBean.ResultBean>>(this, false) {
            @Override
            public void onSuccess(Response<List<ShopRecommendBean.ResultBean>> response) {
                List<ShopRecommendBean.ResultBean> dataList = response.body();
                // An empty or null response clears the previous results, shows a toast and the
                // no-data view.
                if (dataList != null && dataList.size() > 0) {
                    mShopList.clear();
                    mShopList.addAll(dataList);
                    mShopAdapter.notifyDataSetChanged();
                } else {
                    mShopList.clear();
                    mShopAdapter.notifyDataSetChanged();
                    ToastUtils.show(ShopSearchListActivity.this,"暂无数据");
                }
                // Worked case: a response of three items hides the no-data view. An empty response
                // leaves mShopList empty, so the view is shown.
                smart_no_data_layout.setVisibility(mShopList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action reruns the query with the box text, and returning true
        // marks the action as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyBordUtil.hideSoftKeyboard(this);
            getData(layout_search_input.getText().toString());
            return true;
        }
        return false;
    }

}
