/*
 * Holds six string values of the pay-order reply behind getters only, so code can read them but
 * not change them; the timestamp is kept as a string as well.
 */
package com.dordatec.health.other.shop.bean;

/**
 * WeChat pay order fields returned by GET_PAY_ORDER_INFO_WECHAT, copied into a PayReq.
 */
public class GetWeChatBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
