/*
 * Fetches pay data for an order as a GET whose query carries sn and oid, plus the payment details
 * in the longer overloads. All four methods hand their builder to execute, which builds, starts
 * and records the call for cancelAllRequestCall. The URLs come from com.dordatec.health.http.API,
 * not from the myapp API used by the other models.
 */
package com.dordatec.health.model;

import com.dordatec.health.http.API;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Pay data for the web pages' orders: the Alipay order string (GET_PAY_ORDER_INFO_ALI) or the
 * WeChat pay request (GET_PAY_ORDER_INFO_WECHAT) of order sn / oid.
 */
public class PayManage extends BaseManage {

    public void getPayData(String sn, String oid, Callback callback) {
        execute(OkHttpUtils.get().url(API.GET_PAY_ORDER_INFO_ALI)
                .addParams("sn", sn)
                .addParams("oid", oid), callback);
    }

    /**
     * Same URL as the two-argument form, with transactionId, payPrice and payType added to the
     * query.
     */
    public void getPayData(String sn, String oid, String transactionId, String payPrice, String payType, Callback callback) {
        execute(OkHttpUtils.get().url(API.GET_PAY_ORDER_INFO_ALI)
                .addParams("sn", sn)
                .addParams("oid", oid)
                .addParams("transactionId", transactionId)
                .addParams("payPrice", payPrice)
                .addParams("payType", payType), callback);
    }

    public void getWXPayData(String sn, String oid, Callback callback) {
        execute(OkHttpUtils.get().url(API.GET_PAY_ORDER_INFO_WECHAT)
                .addParams("sn", sn)
                .addParams("oid", oid), callback);
    }

    /**
     * Same WeChat URL as the short form, with typeId, payPoint and transactionId added.
     */
    public void getWXPayData(String sn, String oid, String typeId, String payPoint, String transactionId, Callback callback) {
        execute(OkHttpUtils.get().url(API.GET_PAY_ORDER_INFO_WECHAT)
                .addParams("sn", sn)
                .addParams("oid", oid)
                .addParams("typeId", typeId)
                .addParams("payPoint", payPoint)
                .addParams("transactionId", transactionId), callback);
    }

    /**
     * Takes the builder unbuilt so each caller only adds parameters; no token is added here.
     */
    private void execute(GetBuilder builder, Callback callback) {
        RequestCall requestCall = builder.build();
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
