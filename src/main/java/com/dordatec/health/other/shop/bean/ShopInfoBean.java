/*
 * Holds a product's details read from JSON, with the prices, stock and introduction kept as text.
 * Being Serializable, the whole object can be put into an intent extra or a Bundle.
 */
package com.dordatec.health.other.shop.bean;

import java.io.Serializable;

/**
 * Product details (GET_SHOP_INFO).
 */
public class ShopInfoBean implements Serializable {
    private int id;
    private String name;
    private String market_price;
    private String allocated_stock;
    private String introduction;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getAllocated_stock() {
        return allocated_stock;
    }

    public String getIntroduction() {
        return introduction;
    }
}
