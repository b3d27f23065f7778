/*
 * Shows one shop order's consignee, items and total, then pays for it through Alipay or WeChat.
 * initView reads the order id from the intent, registers with RxBus and calls getOrderData, whose
 * callback fills shopOrderInfoBean and the views. The pay button depends on that bean, because
 * getOrderInfo sends the bean's sn and id to fetch signed payment data. Alipay runs on a worker
 * thread and reports back through mHandler on the main thread. A WeChat result reaches
 * handlerWxPayResult as a PayDoneEvent, and both success paths open PaySuccessActivity and close
 * this screen.
 */
package com.dordatec.health.other.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dordatec.health.R;
import com.dordatec.health.http.API;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.other.base.BaseActivity;
import com.dordatec.health.other.bean.CurrencyBean;
import com.dordatec.health.other.shop.adapter.UpOrderShopAdapter;
import com.dordatec.health.other.shop.bean.GetWeChatBean;
import com.dordatec.health.other.shop.bean.ShopCartBean;
import com.dordatec.health.other.shop.bean.ShopOrderInfoBean;
import com.dordatec.health.other.utils.CalcUtils;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.pay.PayDoneEvent;
import com.dordatec.health.pay.PayResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayActivity extends BaseActivity {
    @BindView(R.id.app_title_back)
    ImageView mBack;
    @BindView(R.id.app_title)
    TextView mTitle;
    @BindView(R.id.pay_button)
    TextView pay_button;
    @BindView(R.id.up_order_no_address)
    TextView up_order_no_address;
    @BindView(R.id.up_order_address_layout)
    RelativeLayout up_order_address_layout;
    @BindView(R.id.up_order_user_name)
    TextView up_order_user_name;
    @BindView(R.id.up_order_user_phone)
    TextView up_order_user_phone;
    @BindView(R.id.up_order_user_address)
    TextView up_order_user_address;
    @BindView(R.id.pay_total)
    TextView pay_total;
    @BindView(R.id.shop_list_recyclerView)
    RecyclerView shop_list_recyclerView;
    private ArrayList<ShopCartBean> mShopList;
    private UpOrderShopAdapter mAdapter;
    /**
     * Order id taken from the OID intent extra; it is used only to load the order, while payment
     * requests send the loaded bean's own id.
     */
    private String oid;
    /**
     * Null until getOrderData succeeds; while it is null, getOrderInfo shows an error toast
     * instead of paying.
     */
    private ShopOrderInfoBean shopOrderInfoBean;

    @OnClick({R.id.app_title_back,R.id.pay_button})
    public void click(View view){
        switch (view.getId()){
            case R.id.app_title_back:
                finish();
                break;
            case R.id.pay_button://请求后台接口支付
                // A payment_method_name of "1" picks type 1 (Alipay endpoint); any other value, or
                // no loaded order, picks type 3 (WeChat endpoint). With no order, getOrderInfo
                // then only shows the error toast.
                getOrderInfo(shopOrderInfoBean != null && "1".equals(shopOrderInfoBean.getPayment_method_name())?1:3);
                break;
        }
    }
    /**
     * type must be 1 or 3: it chooses the endpoint and, in the callback, which SDK receives the
     * server's result. Any other value would call the WeChat endpoint and then do nothing with the
     * reply.
     */
    private void getOrderInfo(final int type){
        if (shopOrderInfoBean != null){
            HttpParams params = new HttpParams();
            params.put("sn",shopOrderInfoBean.getSn());
            params.put("oid",shopOrderInfoBean.getId());
            OkGo.<CurrencyBean>get(type == 1?API.GET_PAY_ORDER_INFO_ALI:API.GET_PAY_ORDER_INFO_WECHAT)
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<CurrencyBean>(this,true) {
                        @Override
                        public void onSuccess(Response<CurrencyBean> response) {
                            CurrencyBean bean = response.body();
                            if (bean != null){
                                // Only code "0" goes on to payment; a null body or any other code
                                // ends here with no further action in this method, leaving the
                                // user on this screen.
                                if ("0".equals(bean.getCode())){
                                    if (type == 1){
                                        // For Alipay the result is turned into a string and passed
                                        // unchanged to payV2 as the order info.
                                        String orderInfo = String.valueOf(bean.getResult());
                                        aliPay(orderInfo);
                                    }else if(type == 3){
                                        weChatPay(bean.getResult());
                                    }
                                }
                            }
                        }
                    });
        }else {
            ToastUtils.show(this,"订单信息有误！");
        }

    }
    /**
     * The what-code that ties messages from aliPay's worker thread to the matching case in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * result is an untyped Object, so it is turned back into JSON and parsed again as
     * GetWeChatBean to read its fields.
     */
    private void weChatPay(Object bean) {
        Gson gson = new Gson();
        String str = gson.toJson(bean);
        GetWeChatBean getWeChatBean = gson.fromJson(str,GetWeChatBean.class);
        Log.e("TAG", "getWeChatBean: "+gson.toJson(getWeChatBean) );
        // The request is built and sent on a new thread. sendReq only hands it to WeChat, so
        // nothing comes back here, and this activity reacts to the outcome only in
        // handlerWxPayResult.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, null);
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq payReq = new PayReq();
                payReq.appId = getWeChatBean.getAppid();
                payReq.partnerId = getWeChatBean.getPartnerid();
                payReq.prepayId = getWeChatBean.getPrepayid();
                payReq.nonceStr = getWeChatBean.getNoncestr();
                payReq.timeStamp = getWeChatBean.getTimestamp();
                // Fixed package value that the WeChat pay request expects; the other fields come
                // from the server reply.
                payReq.packageValue = "Sign=WXPay";
                payReq.sign = getWeChatBean.getSign();
                payReq.extData = "app data";
                api.sendReq(payReq);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("TAG", "支付完成");
                        ToastUtils.show(PayActivity.this,"支付完成");
                        Intent intent = new Intent(PayActivity.this,PaySuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Log.e("TAG", "支付失败");
                        ToastUtils.show(PayActivity.this,"支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the result
     * map to mHandler instead of touching the UI from the worker.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Opens the pay screen for order oid and finishes the caller, so context must be an Activity
     * or the cast throws ClassCastException.
     */
    public static void actionActivity(Context context,String oid){
        Intent intent = new Intent(context,PayActivity.class);
        intent.putExtra("OID",oid);
        context.startActivity(intent);
        ((Activity)context).finish();
    }
    /**
     * Same as actionActivity but leaves the caller open, so pressing back returns to it.
     */
    public static void actionActivity1(Context context,String oid){
        Intent intent = new Intent(context,PayActivity.class);
        intent.putExtra("OID",oid);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so handlerWxPayResult receives events
        // only while this screen exists.
        RxBus.get().register(this);
        oid = getIntent().getStringExtra("OID");
        // The request is asynchronous and its callback runs on the main thread after initView
        // returns, by which time mShopList and mAdapter below exist.
        getOrderData(oid);
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText("支付页面");
        mShopList = new ArrayList<>();
        shop_list_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UpOrderShopAdapter(this,mShopList);
        shop_list_recyclerView.setAdapter(mAdapter);
    }

    private void getOrderData(String oid) {
        OkGo.<ShopOrderInfoBean>get(API.GET_SHOP_ORDER_INFO)
                .tag(this)
                .params("oid",oid)
                .execute(new JsonCallback<ShopOrderInfoBean>(this,true) {
                    @Override
                    public void onSuccess(Response<ShopOrderInfoBean> response) {
                        shopOrderInfoBean = response.body();
                        // A missing body leaves the views as the layout set them, and
                        // shopOrderInfoBean stays null, so the pay button only shows the error
                        // toast.
                        if (shopOrderInfoBean != null){
                            up_order_address_layout.setVisibility(View.VISIBLE);
                            up_order_no_address.setVisibility(View.GONE);
                            up_order_user_name.setText(shopOrderInfoBean.getConsignee());
                            up_order_user_address.setText(shopOrderInfoBean.getAddress());
                            up_order_user_phone.setText(shopOrderInfoBean.getPhone());
                            List<ShopCartBean> order_item = shopOrderInfoBean.getOrder_item();
                            // Items are appended to the adapter's list. The total label is filled
                            // only when there is at least one item, so an empty order leaves it
                            // unset.
                            if (order_item != null && order_item.size() >0){
                                mShopList.addAll(order_item);
                                mAdapter.notifyDataSetChanged();
                                // The shown total is getAmount_paid() plus 10 via CalcUtils.add;
                                // for example, an amount_paid of 20 displays the sum of 20 and 10
                                // after the label prefix.
                                Double add = CalcUtils.add(shopOrderInfoBean.getAmount_paid(), Double.parseDouble("10"));
                                pay_total.setText("实付款:¥ "+add);
                            }
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe
    public void handlerWxPayResult(PayDoneEvent event) {
        if (event.isSuccess()) {
            setResult(Activity.RESULT_OK);
            startActivity(new Intent(getApplication(), PaySuccessActivity.class));
            finish();
        }
    }
}
