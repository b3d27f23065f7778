/*
 * Holds one page of points products as a list of ResultBean. ResultBean is Serializable and all
 * its fields are Integer or String, so a product can be passed whole in an Intent extra.
 */
package com.dordatec.health.other.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the points mall.
 */
public class IntegralShopBean extends com.dordatec.health.other.base.BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A points-mall product; the detail screen loads it by product and spec_value_id.
     */
    public static class ResultBean implements Serializable {
        /**
         * Integer rather than int, so a product with no value here holds null, and unboxing that
         * to int would throw.
         */
        private Integer product;
        private Integer spec_value_id;
        private String name;
        private String image;
        private String number;

        public Integer getProduct() {
            return product;
        }

        /**
         * Only product and spec_value_id can be set after parsing; name, image and number have
         * getters only.
         */
        public void setProduct(Integer product) {
            this.product = product;
        }

        public Integer getSpec_value_id() {
            return spec_value_id;
        }

        public void setSpec_value_id(Integer spec_value_id) {
            this.spec_value_id = spec_value_id;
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
    }
}
