/*
 * Immutable, serializable result of a finished payment: whether it succeeded, and whether it went
 * through WeChat Pay.
 */
package com.dordatec.health.pay;

import java.io.Serializable;

public class PayDoneEvent implements Serializable {
    private final boolean success;
    private final boolean wxpay;

    public PayDoneEvent(boolean success,boolean wxpay) {
        this.success = success;
        this.wxpay = wxpay;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isWxpay() {
        return wxpay;
    }
}
