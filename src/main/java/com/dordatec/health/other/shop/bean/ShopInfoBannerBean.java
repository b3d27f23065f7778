package com.dordatec.health.other.shop.bean;

/**
 * One picture of a product's banner (GET_SHOP_INFO_BANNER): the image file name.
 */
public class ShopInfoBannerBean {
    /**
     * This holds the file name only, not a full address.
     */
    private String name;

    public String getName() {
        return name;
    }
}
