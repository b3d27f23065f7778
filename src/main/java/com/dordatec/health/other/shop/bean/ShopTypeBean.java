/*
 * Holds the goods categories read from JSON, each with an id, a name and an image. Outer and
 * nested classes are Serializable, so the whole list can be passed as one extra.
 */
package com.dordatec.health.other.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Goods categories (GET_SHOP_TYPE_DATA); travels whole as one extra.
 */
public class ShopTypeBean implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Must stay Serializable as well: serializing the outer list with elements that are not
     * Serializable fails with NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }
    }
}
