/*
 * Shows the signed-in member's shopping cart in a pull-to-refresh list and lets the user select
 * rows, change quantities and pass the selected rows on to ShopUpOrderActivity. The cart is
 * fetched on every onResume and on pull-down, and each fetch replaces the contents of mList. The
 * adapter reports row taps and quantity buttons back through the I_Shop_Cart_Price callbacks.
 * Selection lives in the adapter's map, keyed by row position. Every change to the selection, or
 * to a selected row's quantity, ends in priceTotal, which rebuilds the total shown at the bottom.
 */
package com.dordatec.health.other.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.shop.adapter.ShopCartAdapter;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.utils.CalcUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCartActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        ShopCartAdapter.I_Shop_Cart_Price {
    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.action_all_selector_layout)
    LinearLayout action_all_selector_layout;
    @BindView(R.id.action_all_image)
    ImageView action_all_image;
    @BindView(R.id.action_all_price_show)
    TextView action_all_price_show;
    @BindView(R.id.action_payment)
    TextView action_payment;

    /**
     * Cart rows in server order, handed to the adapter at construction and cleared and refilled by
     * getData; indexes here are the positions used as selection keys.
     */
    private ArrayList<ShopCartBean> mList = new ArrayList<>();
    private ShopCartAdapter mAdapter;
    /**
     * Scratch value written only by editCart.
     */
    private int quantity;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    /**
     * Handles the back arrow, the select-all row and the pay button, wired through the binding
     * class.
     */
    @OnClick({R.id.app_title_back, R.id.action_all_selector_layout, R.id.action_payment})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.app_title_back:
                finish();
                break;
            case R.id.action_all_selector_layout://全选
                // Passes true unless every row is already selected, so the row acts as a toggle:
                // with 3 rows and 1 selected it passes true, and with all 3 selected it passes
                // false.
                mAdapter.allSelector(mAdapter.getHashMap().size() != mList.size());
                // The icon is read back from the map after the adapter call, so it reflects
                // whatever allSelector left there.
                action_all_image.setImageResource(mAdapter.getHashMap().size() == mList.size() ?
                        R.mipmap.ic_shop_cart_true : R.mipmap.ic_check_box_false2);
                priceTotal();
                break;
            case R.id.action_payment:
                HashMap<Integer, Integer> hashMap = mAdapter.getHashMap();
                // An empty selection shows a toast and returns before any screen is opened.
                if (hashMap.size() == 0) {
                    ToastUtils.show(this, "请选择商品！");
                    return;
                }
                // Copies the selected rows in list order, not in the order they were tapped.
                ArrayList<ShopCartBean> list = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (hashMap.containsKey(i)) {
                        list.add(mList.get(i));
                    }
                }
                ShopUpOrderActivity.actionActivity2(this, 2, list);
                // Selection, total label and icon are reset once the order screen has been
                // started.
                hashMap.clear();
                action_all_price_show.setText("");
                action_all_image.setImageResource(R.mipmap.ic_check_box_false2);
                break;
        }
    }

    /**
     * 计算价格
     */
    private void priceTotal() {
        // Adds price times quantity through CalcUtils for each selected row and shows the result
        // prefixed with ¥. With nothing selected the total stays 0.0 and the label reads "¥0.0".
        // Quantity reaches Double.valueOf through its string form.
        Double total = 0.0;
        for (int i = 0; i < mList.size(); i++) {
            if (mAdapter.getHashMap().containsKey(i)) {
                total = CalcUtils.add(total, CalcUtils.multiply(Double.valueOf(mList.get(i).getPrice()),
                        Double.valueOf(String.valueOf(mList.get(i).getQuantity()))));
            }
        }
        action_all_price_show.setText("¥" + total);
    }

    /**
     * Starts the cart screen from any Context with a plain intent and no extras.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText("购物车");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more is off because the cart arrives as one list, so only a pull-down refresh calls
        // getData.
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and its callback are set here; initView must run before click, onItemClick
        // or getData use mAdapter.
        mAdapter = new ShopCartAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setiShopCartPrice(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more is disabled in initView, so this only closes the footer.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        // Fetches the whole cart for the member id stored through SPUtil1; the request is tagged
        // with this activity.
        OkGo.<ArrayList<ShopCartBean>>get(API.GET_SHOP_CART)
                .tag(this)
                .params("memberid", spUtil1.getId())
                .execute(new JsonCallback<ArrayList<ShopCartBean>>(this, false) {
                    @Override
                    public void onSuccess(Response<ArrayList<ShopCartBean>> response) {
                        // The list is cleared before the null check, so a null body leaves the
                        // cart empty instead of showing the previous rows.
                        mList.clear();
                        ArrayList<ShopCartBean> list = response.body();
                        if (list != null)
                            mList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after success or error, so the refresh header closes
                        // in both cases.
                        super.onFinish();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onEditQuantityClick(int position, boolean add) {
        editCart(position, add);
    }

    @Override
    public void onItemClick(int position) {
        // Toggles the tapped position in the selection map, storing the position as its own value.
        // It then redraws only that row and updates the select-all icon and the total.
        HashMap<Integer, Integer> hashMap = mAdapter.getHashMap();
        if (hashMap.containsKey(position)) {
            hashMap.remove(position);
        } else {
            hashMap.put(position, position);
        }
        mAdapter.notifyItemChanged(position);
        action_all_image.setImageResource(hashMap.size() == mList.size() ?
                R.mipmap.ic_shop_cart_true : R.mipmap.ic_check_box_false2);
        priceTotal();
    }

    private void editCart(int position, boolean add) {
        // The new count is held in a field; the callback writes a copy taken before the request.
        quantity = mList.get(position).getQuantity();

        // A decrease at 1 shows a toast and sends no request, so the count never drops below 1
        // from here.
        if (quantity == 1 && !add) {
            ToastUtils.show(this, "已经是最低数量了");
            return;
        }

        if (add) quantity++;
        else quantity--;
        final int newQuantity = quantity;

        // Sends the new count with the row's cart and product ids; the local row changes only
        // after the server answers.
        OkGo.<CurrencyBean>get(API.GET_SHOP_EDIT_CART)
                .tag(this)
                .params("cid", mList.get(position).getCart())
                .params("pid", mList.get(position).getProduct())
                .params("quantity", quantity)
                .execute(new JsonCallback<CurrencyBean>(this, false) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean bean = response.body();
                        if (bean != null) {
                            // Code "0" is treated as success. For example, a row at 3 tapped up
                            // sends 4, and on "0" the row is set to 4 and redrawn. The total is
                            // recalculated only when that row is selected, since unselected rows
                            // are not counted.
                            if ("0".equals(bean.getCode())) {
                                mList.get(position).setQuantity(newQuantity);
                                mAdapter.notifyDataSetChanged();
                                if (mAdapter.getHashMap().containsKey(position)) {
                                    priceTotal();
                                }
                            } else {
                                // Any other code shows the server's message and leaves the row
                                // unchanged; a null body does nothing.
                                ToastUtils.show(ShopCartActivity.this, bean.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the cart whenever the screen comes to the front,
        // including the first time it opens.
        getData();
    }
}
