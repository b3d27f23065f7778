/*
 * Loads the parameter rows of the product whose id arrives in the id extra, with one
 * GET_SHOP_PARAMS request made in initView, and shows them in a vertical list. The adapter is
 * built over mList, so the reply is copied into that same list and announced with
 * notifyDataSetChanged. A null body leaves the list as it is.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.shop.adapter.ShopParamsAdapter;
import com.dordatec.health.other.shop.bean.ShopParamsBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of one product (GET_SHOP_PARAMS), one "option：value" row each.
 */
public class ShopParamsActivity extends BaseActivity {
    /**
     * Shared with ShopParamsAdapter and filled in place rather than reassigned; otherwise the
     * adapter would keep showing the old list.
     */
    private final List<ShopParamsBean> mList = new ArrayList<>();
    private ShopParamsAdapter mAdapter;

    /**
     * The id extra is the screen's only input; initView sends it as the request's id parameter.
     */
    public static void actionActivity(Context context, String productId) {
        Intent intent = new Intent(context, ShopParamsActivity.class);
        intent.putExtra("id", productId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c3_activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.app_title)).setText("商品参数");
        findViewById(R.id.app_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.c3_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopParamsAdapter(mList);
        list.setAdapter(mAdapter);
        OkGo.<ArrayList<ShopParamsBean>>get(API.GET_SHOP_PARAMS)
                .tag(this)
                .params("id", getIntent().getStringExtra("id"))
                .execute(new JsonCallback<ArrayList<ShopParamsBean>>(this, true) {
                    @Override
                    public void onSuccess(Response<ArrayList<ShopParamsBean>> response) {
                        if (response.body() != null) {
                            mList.clear();
                            mList.addAll(response.body());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the request if the screen closes before the reply arrives.
        OkGo.getInstance().cancelTag(this);
    }
}
