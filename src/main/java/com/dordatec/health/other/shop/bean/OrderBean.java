/*
 * Read-only order record with getters only. Its state fields are strings that OrderAdapter parses
 * with Double.parseDouble, so "0" and "0.0" count alike.
 */
package com.dordatec.health.other.shop.bean;

import java.util.List;

/**
 * One order of GET_SHOP_ORDER_LIST. payment_status "0" is unpaid, shipping_status "0" not yet
 * shipped, order_status "2" received; is_appraise tells whether it still waits for a review.
 */
public class OrderBean {
    private String id;
    private String sn;
    private String create_date;
    private String amount_paid;
    private String payment_status;
    private String shipping_status;
    private String order_status;
    /**
     * A plain boolean, so an unset value reads as false, which OrderAdapter treats as not awaiting
     * a review.
     */
    private boolean is_appraise;
    /**
     * May be null. OrderAdapter shows only the first entry but sums the quantities of all entries.
     */
    private List<ShopCartBean> order_items;

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getAmount_paid() {
        return amount_paid;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public boolean isIs_appraise() {
        return is_appraise;
    }

    public List<ShopCartBean> getOrder_items() {
        return order_items;
    }
}
