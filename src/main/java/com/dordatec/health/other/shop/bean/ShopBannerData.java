/*
 * Holds the banner entries in result, each one an image name plus string fields that tell what a
 * tap on it opens.
 */
package com.dordatec.health.other.shop.bean;

import java.util.List;

/**
 * Shop banner (GET_SHOP_BANNER_IMAGES); productType "0" web page, "1" product list, "2" one product.
 */
public class ShopBannerData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String img;
        /**
         * A string rather than a number; the codes listed above are its text values.
         */
        private String productType;
        private String productPara;
        private String productShop;
        private String introduction;

        public String getImg() {
            return img;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductPara() {
            return productPara;
        }

        public String getProductShop() {
            return productShop;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
