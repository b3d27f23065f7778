package com.dordatec.health.http;

/**
 * App constants: extra keys, image and page addresses, the request-signature secret.
 */
public class Constants {
    /**
     * Intent extra carrying a web page's URL or HTML
     */
    public static final String WEB_URL = "web_url";
    /**
     * Prefix of shop image names
     */
    public static final String SHOP_IMAGE_HTTP = "http://images.example/";
    /**
     * Shop order page, followed by the user id
     */
    public static final String SHOP_ORDER = "http://app.example:9999/shop/order.html?userId=";
    /**
     * Shared 智慧中医 page, followed by the user id
     */
    public static final String UM_SHARE_CHINA_DOCTOR = "http://app.example:9999/wisdomchinese/index.html?userId=";
    /**
     * Secret appended to the phone number before hashing the request code
     */
    public static final String REQUEST_SERCET = "YOUR_REQUEST_SECRET";
}
