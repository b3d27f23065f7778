/*
 * Holds one specification group of a product. Each value carries its own id, name and price. Outer
 * and nested classes are both Serializable, so the group can travel whole in an intent.
 */
package com.dordatec.health.other.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product's specification group with its priced values.
 */
public class ShopSpeBean implements Serializable {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    /**
     * The int id identifies the chosen value. The price is per value, so picking another value
     * changes the shown price.
     */
    public static class ValueBean implements Serializable {
        private int id;
        private String name;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
