/*
 * List of home banners in BaseEntity_M's envelope. Each entry holds the picture, its text and the
 * product fields that are read when the banner is tapped.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Home banners; productType says where a tap goes ("0" web page, "1" shop list, "2" shop, "3" health test).
 */
public class HomeBannerData extends BaseEntity_M {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable so one banner can be handed to the next screen in an Intent.
     */
    public static class ResultBean implements Serializable {
        private String img;
        private String introduction;
        private String productType;
        private String productPara;
        private String productShop;

        public String getImg() {
            return img;
        }

        public String getIntroduction() {
            return introduction;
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
    }
}
