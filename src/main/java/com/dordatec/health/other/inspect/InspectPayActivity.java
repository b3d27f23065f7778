/*
 * Lets the user pay an unpaid check-up booking through WeChat. initView shows the booking from the
 * intent extras and wires the pay button to toPay, which asks the server for signed pay parameters
 * and hands them to the WeChat app as a PayReq. The outcome arrives later as a PayDoneEvent on
 * RxBus, so the activity registers in initView and unregisters in onDestroy; a successful event
 * shows a toast and closes the screen.
 */
package com.dordatec.health.other.inspect;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.pay.PayDoneEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Pays an unpaid check-up booking (extras comboName, userName, phone, time, orderId) by WeChat:
 * GET_ORDER_PAY gives the pay request, and WXPayEntryActivity reports back as a PayDoneEvent.
 */
public class InspectPayActivity extends BaseActivity {

    @Override
    public int getResLayoutId() {
        // The shared list layout is reused; only the info text and the button are made visible
        // below, and the list stays empty.
        return R.layout.c3_activity_inspect_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付订单");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView info = findViewById(R.id.c3_info);
        info.setVisibility(View.VISIBLE);
        // getStringExtra returns null for an absent extra, and string concatenation prints that as
        // "null" in the summary.
        info.setText("套餐：" + getIntent().getStringExtra("comboName")
                + "\n姓名：" + getIntent().getStringExtra("userName")
                + "\n电话：" + getIntent().getStringExtra("phone")
                + "\n体检时间：" + getIntent().getStringExtra("time")
                + "\n订单号：" + getIntent().getStringExtra("orderId"));
        Button button = findViewById(R.id.c3_button);
        button.setVisibility(View.VISIBLE);
        button.setText("微信支付");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPay(getIntent().getStringExtra("orderId"));
            }
        });
        // Registration must happen before a payment can finish, and it is paired with the
        // unregister in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public void initData() {

    }

    private void toPay(String orderNo) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(this);
        OkGo.<String>get(API.GET_ORDER_PAY)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("orderNo", orderNo)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is read as an untyped map, and the pay parameters count as
                        // present only when the string form of code is exactly "0".
                        Map<String, Object> map = new Gson().fromJson(response.body(), new TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            Map<String, Object> result = (Map<String, Object>) map.get("result");
                            // The API object is created without an app id, and registerApp then
                            // supplies the appid taken from the server reply.
                            IWXAPI api = WXAPIFactory.createWXAPI(InspectPayActivity.this, null);
                            api.registerApp(String.valueOf(result.get("appid")));
                            PayReq req = new PayReq();
                            // Each field is copied with String.valueOf, so a key missing from the
                            // result becomes the text "null" in the request.
                            req.appId = String.valueOf(result.get("appid"));
                            req.partnerId = String.valueOf(result.get("partnerid"));
                            req.prepayId = String.valueOf(result.get("prepayid"));
                            req.nonceStr = String.valueOf(result.get("noncestr"));
                            req.timeStamp = String.valueOf(result.get("timestamp"));
                            req.packageValue = String.valueOf(result.get("package"));
                            req.sign = String.valueOf(result.get("sign"));
                            // sendReq only opens WeChat; success or failure is reported back
                            // through handlerWxPayResult, not here.
                            api.sendReq(req);
                        } else if (map != null) {
                            // On any other code the server's description is toasted; a null map,
                            // as from an empty body, shows nothing.
                            ToastUtils.show(InspectPayActivity.this, String.valueOf(map.get("description")));
                        }
                    }
                });
    }

    @Subscribe
    public void handlerWxPayResult(PayDoneEvent event) {
        // A failed or cancelled payment leaves the screen open, so the user can tap the pay button
        // again.
        if (event.isSuccess()) {
            ToastUtils.show(this, "支付成功");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
