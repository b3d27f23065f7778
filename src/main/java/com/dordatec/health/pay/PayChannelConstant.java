/*
 * Integer codes that tell the two payment channels, Alipay and WeChat, apart.
 */
package com.dordatec.health.pay;

public class PayChannelConstant {
    public static final int PAY_CHANNEL_ALIPAY = 0;
    public static final int PAY_CHANNEL_WECHAT = 1;
}
