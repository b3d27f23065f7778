/*
 * Alipay payment. Stand-in for the Alipay SDK (com.alipay.sdk, host billing service not rebuilt):
 * it never pays; every payV2 answers as a payment the user cancelled, resultStatus "6001".
 * Only a test may set a payment paid: after its own call to paidByTest(orderInfo), the one payV2 of that order
 * string answers "9000" (the app never calls it).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String paidByTest;

    public PayTask(Activity activity) {
    }

    /** Test-only: the next payV2 of this order string answers paid. */
    public static void paidByTest(String orderInfo) {
        paidByTest = orderInfo;
    }

    /**
     * This returns at once with no pay screen, unlike Alipay, whose call shows one and blocks
     * until it closes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo != null && orderInfo.equals(paidByTest)) {
            paidByTest = null;
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            result.put("memo", "");
            return result;
        }
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
