/*
 * Holds one points product in result. Only the inner ResultBean is Serializable, so that part, not
 * the whole reply, can be passed on in an extra.
 */
package com.dordatec.health.other.shop.bean;

import java.io.Serializable;

/**
 * Reply of GET_INTEGRAL_SHOP_INFO: one points product.
 */
public class IntegralShopInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * Plain int, unlike the Integer in IntegralShopBean, so an unset value reads as 0 rather
         * than null.
         */
        private int product;
        private int spec_value_id;
        private String name;
        private String image;
        private String number;
        private String introduction;

        public int getProduct() {
            return product;
        }

        public int getSpec_value_id() {
            return spec_value_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
