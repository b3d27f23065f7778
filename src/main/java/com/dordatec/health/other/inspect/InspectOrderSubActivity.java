/*
 * Confirms and submits an inspection order for one package, then hands off to
 * PersonInformationActivity. initView registers with RxBus and loads an order preview for the
 * comboId intent extra. The submit button opens a confirm dialog, and its confirm button calls
 * Submit. Submit stores the returned order id and opens PersonInformationActivity for a result; if
 * that screen returns result code 16, this screen also returns 16 and finishes. Until onDestroy, a
 * successful WeChat pay event reopens that screen with the stored order id, and toPay turns a
 * server pay reply into a WeChat pay request.
 */
package com.dordatec.health.other.inspect;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.http.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.other.view.StatusBarUtil;
import com.dordatec.health.pay.PayDoneEvent;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

//提交订单
public class InspectOrderSubActivity extends BaseActivity {

    @Override
    public int getResLayoutId() {
        return R.layout.activity_inspect_order_sub;
    }
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick({R.id.iv_back,R.id.btn_submit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // Back returns result code 100. This differs from the 16 returned after the
                // follow-up screen completes, so the caller can tell the two exits apart.
                setResult(100,new Intent());
                finish();
                break;case R.id.btn_submit:
                getDialog();

                break;
        }
    }

    @BindView(R.id.tv_hospital) TextView tv_hospital;
    @BindView(R.id.tv_combo_name) TextView tv_combo_name;
    @BindView(R.id.tv_combo_price) TextView tv_combo_price;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_data) TextView tv_data;
    @BindView(R.id.tv_total_price) TextView tv_total_price;

    SPUtil1 spUtil1;
    @Override
    public void initView() {


        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#31847E"));
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        iv_back.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        initToolbar("提交订单");
        spUtil1 = SPUtil1.newInstance(this);
        // Registration lets handlerWxPayResult receive PayDoneEvent posts. onDestroy undoes it.
        RxBus.get().register(this);
        // comboId is kept in a field because Submit sends it again as the id parameter.
        // getStringExtra gives null if the extra is missing.
        comboId = getIntent().getStringExtra("comboId");
        getData(comboId);
    }
    private void getData(String comboId){
        // Sends comboId as recordId. On code "0", the result map fills the combo name, price, user
        // name, phone and appointment date, and the price is shown both as the item price and the
        // total.
        OkGo.<String>get(API.GET_ORDER_READY)
                .params("userId",spUtil1.getId())
                .params("_token",spUtil1.getToken())
                .params("recordId",comboId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Gson g = new Gson();
                            Map map = g.fromJson(body,
                                    new TypeToken<Map<String, Object>>() {
                                    }.getType());
                            Log.e("KSKSKFNWF11", "---" + map);
                            if (String.valueOf(map.get("code")).equals("0")) {
                                Map map1 = (Map) map.get("result");
                                tv_combo_name.setText(String.valueOf(map1.get("comboName")));
                                tv_combo_price.setText("¥"+map1.get("comboPrice"));
                                tv_name.setText("体检人姓名："+map1.get("userName"));
                                tv_phone.setText("体检人手机："+map1.get("phone"));
                                tv_data.setText("预约日期："+map1.get("appointTime"));
                                tv_total_price.setText("¥"+map1.get("comboPrice"));
                            }else {
                                ToastUtils.show(InspectOrderSubActivity.this,String.valueOf(map.get("description")));
                            }

                        }catch (Exception e){
                            // A failure here, such as a result that is not a map, is only logged,
                            // so the views keep their layout text.
                            e.printStackTrace();
                        }
                    }
                });

    }


    private void Submit() {
        // orderType and payMethod are both fixed at 1, and id carries the same comboId used for
        // the preview.
        OkGo.<String>get(API.GET_ADD_ORDER)
                .params("userId", spUtil1.getId())
                .params("_token", spUtil1.getToken())
                .params("id", comboId)
                .params("orderType", 1)
                .params("payMethod", 1)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Gson g = new Gson();
                            Map map = g.fromJson(body,
                                    new TypeToken<Map<String, Object>>() {
                                    }.getType());
                            Log.e("KSKSKFNWF11", "---" + map);
                            if (String.valueOf(map.get("code")).equals("0")) {

                                // String.valueOf turns whatever result holds into the order id
                                // stored in the field, so handlerWxPayResult can reuse it later.
                                orderId = String.valueOf(map.get("result"));
                                Intent intent = new Intent(InspectOrderSubActivity.this, PersonInformationActivity.class);
                                intent.putExtra("orderId", orderId);
                                // REQUEST_CODE marks this launch so onActivityResult can recognise
                                // the reply.
                                startActivityForResult(intent, REQUEST_CODE);
                            } else {
                                ToastUtils.show(InspectOrderSubActivity.this, String.valueOf(map.get("description")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }






    private void getDialog() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.inspect_dialog_sub, null);
        //对话框
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() comes first because an AlertDialog installs its own content when it is first
        // shown, which would replace a content view set earlier.
        dialog.show();
        dialog.getWindow().setContentView(linearLayout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //手动设置宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog width is 80% of the screen width, truncated to int. On a 1080-pixel-wide
        // screen that is 864 pixels.
        params.width = (int) (dm.widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
        // Clearing this flag lets the soft keyboard open for editable views inside the custom
        // layout.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Button btn_cancel = linearLayout.findViewById(R.id.btn_cancel);
        Button btn_true = linearLayout.findViewById(R.id.btn_true);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only starts the request, so the dialog closes at once without waiting for
                // the reply.
                Submit();

                dialog.dismiss();
            }
        });

    }

    //支付
    private void toPay(String orderNo){
        // On code "0", the result supplies appid, partnerid, prepayid, noncestr, timestamp,
        // package and sign, which are copied into the WeChat PayReq. Any other code produces
        // nothing visible.
        OkGo.<String>get(API.GET_ORDER_PAY)
                .params("userId",spUtil1.getId())
                .params("_token",spUtil1.getToken())
                .params("orderNo",orderNo)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String body = response.body();
                            Gson g = new Gson();
                            Map map = g.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
                            Log.e("KSKSKFNWF11","---"+map);
                            if (String.valueOf(map.get("code")).equals("0")){
                                final Map result = (Map) map.get("result");
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        IWXAPI api = WXAPIFactory.createWXAPI(InspectOrderSubActivity.this,null);
                                        api.registerApp("YOUR_WECHAT_APP_ID");
                                        PayReq req = new PayReq();
                                        req.appId = String.valueOf(result.get("appid"));
                                        req.partnerId = String.valueOf(result.get("partnerid"));
                                        req.prepayId = String.valueOf(result.get("prepayid"));
                                        req.nonceStr = String.valueOf(result.get("noncestr"));
                                        req.timeStamp = String.valueOf(result.get("timestamp"));
                                        req.packageValue = String.valueOf(result.get("package"));
                                        req.sign = String.valueOf(result.get("sign"));
                                        req.extData = "app data"; // optional
                                        api.sendReq(req);
                                    }
                                };
                                // The pay request is built and sent on a new thread started from
                                // this callback, not on the callback's own thread.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();

                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }



    String comboId = "";
    /**
     * Serves both as the request code for PersonInformationActivity and as the result code that
     * closes this screen.
     */
    public static final int  REQUEST_CODE = 16;
    @Override
    public void initData() {

    }


    //微信支付返回
    @Subscribe
    public void handlerWxPayResult(PayDoneEvent eventObject) {
        // Only a successful payment acts here. It sets RESULT_OK and opens
        // PersonInformationActivity again with orderId, which is still empty if no Submit has
        // succeeded.
        if (eventObject.isSuccess()) {
            setResult(RESULT_OK);


            Intent intent = new Intent(InspectOrderSubActivity.this, PersonInformationActivity.class);
            intent.putExtra("orderId", orderId);
            startActivityForResult(intent, REQUEST_CODE);

        }
    }
    String orderId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must be 16. A reply with RESULT_OK or any other code leaves this screen open,
        // while 16 is passed on to this screen's caller before it finishes.
        if (requestCode == REQUEST_CODE && resultCode == REQUEST_CODE) {
            setResult(REQUEST_CODE,new Intent());
             finish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching this destroyed activity.
        RxBus.get().unregister(this);
    }
}
