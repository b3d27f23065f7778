/*
 * Lists the signed-in member's delivery addresses and can return the chosen one to the caller.
 * initView sets up the pull-to-refresh list and loads the addresses. Refresh, load-more and any
 * RESULT_OK from a child screen all reload the whole list into mList, which the adapter shares.
 * The adapter reports row taps and set-default taps through I_AddressItemClick. A row tap in shop
 * mode, or the title back button, ends the screen with the chosen AddressBean under the "POSITION"
 * extra.
 */
package com.dordatec.health.other.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.address.adapter.AddressListAdapter;
import com.dordatec.health.other.address.bean.AddressBean;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity implements OnRefreshLoadMoreListener, AddressListAdapter.I_AddressItemClick {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.smart_refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.smart_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_no_data_layout)
    RelativeLayout smart_no_data_layout;
    @BindView(R.id.address_add)
    TextView address_add;
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    private ArrayList<AddressBean> mList;
    private AddressListAdapter mAdapter;
    /**
     * When true, tapping a row picks that address and closes the screen. It is read from the
     * launch intent and defaults to true.
     */
    private boolean is_shop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("收货地址");
        // IS_SELECTOR carries the id of the address to mark as selected, and is 0 when absent. The
        // adapter keeps this id, and the back handler and row taps compare it with item ids.
        int isSelector = getIntent().getIntExtra("IS_SELECTOR", 0);
        is_shop = getIntent().getBooleanExtra("IS_SHOP", true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new AddressListAdapter(this, mList);
        mAdapter.setShop(is_shop);
        mAdapter.setIsSelector(isSelector);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);
        getAddressData();
    }

    @OnClick({R.id.iv_back, R.id.app_title_back, R.id.address_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.app_title_back:
                // Finds the item whose id matches the adapter's selected id; if several match, the
                // last one wins. With no match the screen closes without setting a result.
                AddressBean addressBean = null;
                int isSelector = mAdapter.getIsSelector();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId() == isSelector) {
                        addressBean = mList.get(i);
                    }
                }
                if (addressBean != null) {
                    // The result is the launch intent itself, with the address added under
                    // "POSITION".
                    setResult(RESULT_OK, getIntent().putExtra("POSITION", addressBean));
                }
                finish();
                break;
            case R.id.address_add:
                // Opens the form in add mode. When the form ends with RESULT_OK, onActivityResult
                // reloads the list.
                AddOrEditAddressActivity.actionActivity(this, true, null);
                break;
        }
    }

    /**
     * Starts the list for a result with request code 1007. The context is cast to Activity.
     */
    public static void actionActivity(Context context, int isSelector, boolean is_shop) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("IS_SELECTOR", isSelector);
        intent.putExtra("IS_SHOP", is_shop);
        ((Activity) context).startActivityForResult(intent, 1007);
    }

    private void getAddressData() {
        // Loads every address of the current member. The same full reload serves the first load,
        // refresh and load-more.
        OkGo.<ArrayList<AddressBean>>get(API.GET_SHOP_ADDRESS)
                .tag(this)
                .params("memberid", HealthApp.getUserData().getId())
                .execute(new JsonCallback<ArrayList<AddressBean>>(this, true) {
                    @Override
                    public void onSuccess(Response<ArrayList<AddressBean>> response) {
                        if (response != null) {
                            ArrayList<AddressBean> data = response.body();
                            // On a response the list is replaced, and a null body leaves it empty.
                            // The empty-state view is then shown whenever mList has no items.
                            mList.clear();
                            if (data != null) {
                                mList.addAll(data);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        smart_no_data_layout.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure and stops both indicators, since
                        // either gesture may have started this load.
                        super.onFinish();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getAddressData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getAddressData();
    }

    @Override
    public void onItemClick(View v, int position) {
        // Outside shop mode a row tap does nothing here.
        if (is_shop) {
            mAdapter.setIsSelector(mList.get(position).getId());
            mAdapter.notifyDataSetChanged();
            setResult(RESULT_OK, getIntent().putExtra("POSITION", mList.get(position)));
            finish();
        }
    }

    @Override
    public void onSetDefaultClick(View view, int position) {
        // Marks one address as the member's default on the server. On code "0" the local list is
        // updated without a reload; any other code shows the server's message.
        OkGo.<CurrencyBean>get(API.POST_SHOP_SET_DEFAULT_ADDRESS)
                .tag(this)
                .params("id", mList.get(position).getId())
                .params("member", HealthApp.getUserData().getId())
                .execute(new JsonCallback<CurrencyBean>(this, true) {
                    @Override
                    public void onSuccess(Response<CurrencyBean> response) {
                        CurrencyBean data = response.body();
                        if (data != null) {
                            if ("0".equals(data.getCode())) {
                                // State 0 marks the default and -1 marks the others, matching the
                                // state 0 the form sends when its default box is ticked. Tapping
                                // the third of three rows, for example, leaves states -1, -1, 0.
                                for (int i = 0; i < mList.size(); i++) {
                                    mList.get(i).setState(-1);
                                }
                                mList.get(position).setState(0);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(AddressListActivity.this, data.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result of RESULT_OK triggers a reload, whatever the request code. This covers
        // both a successful save and the form's title back button.
        if (resultCode == RESULT_OK) {
            getAddressData();
        }
    }
}
