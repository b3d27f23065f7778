/*
 * Shows a shop category screen with a vertical list of categories and a three-column grid of
 * products for the selected category. actionActivity wraps the category list in a serializable
 * bean so initView can unpack it from the Intent. initTypeRecyclerView selects the first category
 * and fetches its products. Tapping a category re-marks the selection and calls getData with that
 * category's id, and the response refills mShopList, which the grid adapter shares. Tapping a
 * product opens its detail screen by indexing that same list.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class ShopTypeActivity extends BaseActivity implements I_OnItemClickListener {
    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.layout_type_search)
    RelativeLayout layout_type_search;
    @BindView(R.id.type_RecyclerView)
    RecyclerView mTypeRecyclerView;
    @BindView(R.id.shop_RecyclerView)
    RecyclerView mShopRecyclerView;
    /**
     * Page number sent with each request. Nothing shown changes it, so it stays 1 and every
     * response replaces the grid contents.
     */
    private int mPage = 1;
    private ShopAdapter mShopAdapter;
    private ShopTypeAdapter mTypeAdapter;
    /**
     * Backing list owned by this activity and handed to mShopAdapter. It is changed in place, so
     * the adapter shows the changes after notifyDataSetChanged.
     */
    private List<ShopRecommendBean.ResultBean> mShopList;
    @OnClick({R.id.app_title_back,R.id.layout_type_search})
    public void click(View v){
        switch (v.getId()){
            case R.id.app_title_back:
                finish();
                break;
            case R.id.layout_type_search:
                ShopSearchActivity.actionActivity(this);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_type;
    }

    /**
     * Wraps the categories in a ShopTypeBean because the Intent carries them as one serializable
     * extra under TypeList. initView reads it back with the same key.
     */
    public static void actionActivity(Context context, List<ShopTypeBean.ResultBean> typeName, int position) {
        Intent intent = new Intent(context, ShopTypeActivity.class);
        ShopTypeBean shopTypeBean = new ShopTypeBean();
        shopTypeBean.setResult(typeName);
        intent.putExtra("TypeList", shopTypeBean);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText("全部分类");

        ShopTypeBean shopTypeBean = (ShopTypeBean) getIntent().getSerializableExtra("TypeList");
        final List<ShopTypeBean.ResultBean> result = shopTypeBean.getResult();
        int position = getIntent().getIntExtra("position", 0);

        // The grid adapter must exist before the category list is set up, because
        // initTypeRecyclerView calls getData right away and its callback writes to mShopList and
        // mShopAdapter.
        initShopRecyclerView();

        initTypeRecyclerView(result);
    }

    private void initShopRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mShopRecyclerView.setLayoutManager(gridLayoutManager);
        mShopList = new ArrayList<>();
        mShopAdapter = new ShopAdapter(ShopTypeActivity.this, mShopList, 2);
        mShopRecyclerView.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(ShopTypeActivity.this);
    }

    private void initTypeRecyclerView(final List<ShopTypeBean.ResultBean> result) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mTypeRecyclerView.setLayoutManager(linearLayoutManager);
        mTypeAdapter = new ShopTypeAdapter(ShopTypeActivity.this, result, 3);
        mTypeRecyclerView.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener(new I_OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped row as selected and redraws the whole list so the old selection
                // is cleared, then loads that category's products.
                mTypeAdapter.setIsSelector(position);
                mTypeAdapter.notifyDataSetChanged();
                getData(result.get(position).getId());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // With a null or empty list no request is made and the grid stays empty.
        if (result != null && result.size() > 0) {
            //默认选中第一个item
            mTypeAdapter.setIsSelector(0);
            mTypeAdapter.notifyDataSetChanged();
            getData(result.get(0).getId());
        }
    }

    private void getData(String id) {
        // Requests up to 10 products for page mPage whose pid is the category id. The request is
        // tagged with this activity so it can be looked up by that tag.
        OkGo.<ShopRecommendBean>get(API.GET_SHOP_LIST)
                .tag(this)
                .params("page", mPage)
                .params("rows", 10)
                .params("pid", id)
                .execute(new JsonCallback<ShopRecommendBean>(this, false) {
                    @Override
                    public void onSuccess(Response<ShopRecommendBean> response) {
                        ShopRecommendBean bean = response.body();
                        if (bean != null) {
                            List<ShopRecommendBean.ResultBean> result = bean.getResult();
                            // On page 1 the old items are dropped first, so switching categories
                            // shows only the new category's products. A null result leaves the
                            // grid empty after that clear.
                            if (mPage == 1) {
                                mShopList.clear();
                            }
                            if (result != null) {
                                mShopList.addAll(result);
                            }
                            mShopAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mShopList, which matches the grid's items because the adapter was built
        // on that same list.
        ShopInfoActivity.actionActivity(1, ShopTypeActivity.this, mShopList.get(position).getId());
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
