package com.dordatec.health.other.utils;

import com.dordatec.health.other.shop.bean.ShopSpeBean;

import java.util.Comparator;

/**
 * Orders the specs of a product from the highest price to the lowest, so the price range reads
 * "last - first" from low to high.
 */
public class SortComparator implements Comparator<ShopSpeBean.ValueBean> {

    @Override
    public int compare(ShopSpeBean.ValueBean o1, ShopSpeBean.ValueBean o2) {
        // o2 comes first so the order is descending, e.g. 12.5 before 9.9, which puts the cheapest
        // spec last.
        return Double.compare(price(o2), price(o1));
    }

    private static double price(ShopSpeBean.ValueBean bean) {
        // A price that does not parse counts as 0, so such a spec sorts after every positive
        // price.
        try {
            return Double.parseDouble(String.valueOf(bean.getPrice()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
