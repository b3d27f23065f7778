/*
 * Lists the coupons passed in by the caller so that one can be picked. actionActivity puts a
 * CardTicketDataBean into the intent as a Serializable extra and starts this screen for a result
 * with request code 1009. initView reads that bean back and copies its result list into the
 * adapter's list. A missing bean produces a toast and an empty list, and a bean with a null result
 * list simply leaves the list empty.
 */
package com.dordatec.health.other.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.more.adapter.CardTicketAdapter;
import com.dordatec.health.other.more.bean.CardTicketDataBean;
import com.dordatec.health.other.more.bean.CardTicketItemBean;
import com.dordatec.health.other.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectorCardTicketActivity extends BaseActivity {

    @BindView(R.id.app_title_back)
    ImageView app_title_back;
    @BindView(R.id.app_title)
    TextView app_title;

    @BindView(R.id.selector_card_recycler)
    RecyclerView selector_card_recycler;
    private List<CardTicketItemBean> mList;
    private CardTicketAdapter mAdapter;

    public static void actionActivity(Context context, CardTicketDataBean dataBean) {
        Intent intent = new Intent(context, ShopSelectorCardTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardTicketDataBean",dataBean);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 1009);
    }


    @OnClick({R.id.app_title_back})
    void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_selector_card_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        app_title_back.setVisibility(View.VISIBLE);
        app_title.setText("优惠券选取");

        Intent intent = getIntent();
        // The key must match the one used in actionActivity. A mismatch returns null and takes the
        // missing-coupon branch.
        CardTicketDataBean cardTicketDataBean = (CardTicketDataBean) intent.getSerializableExtra("cardTicketDataBean");

        selector_card_recycler.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        // mList is shared with the adapter, so filling it and notifying the adapter is enough to
        // show the coupons.
        mAdapter = new CardTicketAdapter(this, mList, 3);
        selector_card_recycler.setAdapter(mAdapter);

        if (cardTicketDataBean != null) {
            List data = cardTicketDataBean.getResult();
            Log.e("TAG","优惠券信息: "+new Gson().toJson(data));
            if (data != null) {
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.show(this,"优惠券信息缺失");
        }

    }


}
