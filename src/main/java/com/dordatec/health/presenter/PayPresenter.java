/*
 * Requests payment data from PayManage and hands the raw response string to the view. The WeChat
 * variants also parse that string and launch the WeChat Pay client. Each public method has a short
 * overload and a longer one that takes transaction details; both share the same callback logic.
 * StringCallback delivers plain strings, so getPayData checks no success code. The WeChat path
 * requires code "0" and a non-null result before it builds a PayReq. The target needs to be a
 * Fragment or Activity for callWxPay to get a Context. onDestroy cancels the manager's pending
 * calls.
 */
package com.dordatec.health.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.model.PayManage;
import com.dordatec.health.pay.WxPayDataResponse;
import com.dordatec.health.ui.health.view.IGetPayDataView;
import com.dordatec.health.ui.health.view.IGetWXPayDataView;
import com.dordatec.health.utils.GsonUtils;
import com.dordatec.health.utils.LogUtils;
import com.dordatec.health.utils.ToastShow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class PayPresenter extends BasePresenter {
    /**
     * Log tag used for the raw responses below.
     */
    private static final String TAG = "PayPresenter";
    private PayManage mPayManage = new PayManage();

    public PayPresenter(IBaseView target) {
        super(target);
    }

    /**
     * The server's reply goes to the view as an unparsed string. Any parsing and success check are
     * left to the view.
     */
    public void getPayData(String type, String memberCarId) {
        mPayManage.getPayData(type, memberCarId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ((IGetPayDataView) target).getPayDataFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(TAG, "onResponse: " + response);
                ((IGetPayDataView) target).getPayDataSuccess(response);
            }
        });
    }
    /**
     * Same flow as the two-argument overload, with the transaction id, price and pay type added to
     * the request.
     */
    public void getPayData(String type, String memberCarId,String transactionId,String payPrice,String payType) {
        mPayManage.getPayData(type, memberCarId, transactionId, payPrice, payType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ((IGetPayDataView) target).getPayDataFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(TAG, "onResponse: " + response);
                ((IGetPayDataView) target).getPayDataSuccess(response);
            }
        });
    }

    /**
     * Hands the raw reply to the view and then, when the reply is valid, starts a WeChat payment
     * from it.
     */
    public void getWXPayData(String type, String memberCarId) {
        mPayManage.getWXPayData(type, memberCarId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ((IGetWXPayDataView) target).getWXPayDataFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(TAG, "onResponse: " + response);
                // An empty reply is dropped silently: the view gets neither the success nor the
                // failure callback.
                if (!TextUtils.isEmpty(response)) {
                    ((IGetWXPayDataView) target).getWXPayDataSuccess(response);
                    WxPayDataResponse wxPayDataResponse = GsonUtils.getGson().fromJson(response, WxPayDataResponse.class);
                    // All three conditions must hold. A reply with code "1", or with code "0" but
                    // no result, only shows the toast.
                    if (null!= wxPayDataResponse && "0".equals(wxPayDataResponse.getCode())&& wxPayDataResponse.getResult()!=null) {
                        callWxPay(wxPayDataResponse.getResult());
                    } else {
                        ToastShow.showMessage("微信支付数据不合法");
                    }
                }
            }
        });
    }
    /**
     * Same flow as the two-argument WeChat overload, with typeId, payPoint and transactionId
     * added.
     */
    public void getWXPayData(String type, String memberCarId,String typeId,String payPoint,String transactionId) {
        mPayManage.getWXPayData(type, memberCarId, typeId, payPoint, transactionId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ((IGetWXPayDataView) target).getWXPayDataFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e(TAG, "onResponse: " + response);
                if (!TextUtils.isEmpty(response)) {
                    ((IGetWXPayDataView) target).getWXPayDataSuccess(response);
                    WxPayDataResponse wxPayDataResponse = GsonUtils.getGson().fromJson(response, WxPayDataResponse.class);
                    if (null!= wxPayDataResponse && "0".equals(wxPayDataResponse.getCode())&& wxPayDataResponse.getResult()!=null) {
                        callWxPay(wxPayDataResponse.getResult());
                    } else {
                        ToastShow.showMessage("微信支付数据不合法");
                    }
                }
            }
        });
    }
    // 调用微信支付
    private void callWxPay(WxPayDataResponse.ResultBean result) {
        // The Context comes from the view itself. A target that is neither a Fragment nor an
        // Activity leaves it null.
        Context context = null;
        if (target instanceof Fragment) {
            // Fragment.getContext returns null once the fragment is detached.
            context = ((Fragment) target).getContext();
        } else if (target instanceof Activity) {
            context = (Activity) target;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // Every PayReq field is copied from the server result, including appId and sign. No
        // signing happens on the device.
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = result.getPackageX();
        request.nonceStr = result.getNoncestr();
        request.timeStamp = result.getTimestampX();
        request.sign = result.getSign();
        // The boolean returned by sendReq is ignored. The payment outcome is not handled in this
        // method.
        msgApi.sendReq(request);
    }


    @Override
    public void onDestroy() {
        // Cancels PayManage's outstanding requests so their callbacks stop reaching the view.
        mPayManage.cancelAllRequestCall();
    }
}
