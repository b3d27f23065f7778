/*
 * Holds one order read from JSON: its id and sn, the delivery contact and address, the payment
 * method, the amount and the ordered items.
 */
package com.dordatec.health.other.shop.bean;

import java.util.List;

/**
 * An order waiting for payment (GET_SHOP_ORDER_INFO); payment_method_name "1" is Alipay.
 */
public class ShopOrderInfoBean {
    private String id;
    private String sn;
    private String consignee;
    private String phone;
    private String address;
    private String payment_method_name;
    /**
     * The amount is a double, unlike the text prices of the item rows.
     */
    private double amount_paid;
    /**
     * Items reuse the cart row type, so they can be parcelled and shown like cart rows.
     */
    private List<ShopCartBean> order_item;

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPayment_method_name() {
        return payment_method_name;
    }

    public double getAmount_paid() {
        return amount_paid;
    }

    public List<ShopCartBean> getOrder_item() {
        return order_item;
    }
}
