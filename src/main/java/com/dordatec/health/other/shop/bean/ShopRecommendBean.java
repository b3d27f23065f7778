/*
 * Wraps one page of goods read from JSON. The result list holds one ResultBean per goods tile,
 * with the prices and image kept as text.
 */
package com.dordatec.health.other.shop.bean;

import java.util.List;

/**
 * Goods list (GET_SHOP_RECOMMEND, GET_SHOP_LIST, GET_SHOP_SEARCH).
 */
public class ShopRecommendBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One goods entry. Its id is text here, while ShopInfoBean gives the product id as an int, so
     * matching the two needs a conversion.
     */
    public static class ResultBean {
        private String id;
        private String name;
        private String price;
        private String marketPrice;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getImage() {
            return image;
        }
    }
}
