package com.dordatec.health.other.shop.bean;

/**
 * One parameter row of a product (GET_SHOP_PARAMS).
 */
public class ShopParamsBean {
    /**
     * Both fields are strings: the option text and its value.
     */
    private String options;
    private String param_value;

    public String getOptions() {
        return options;
    }

    public String getParam_value() {
        return param_value;
    }
}
