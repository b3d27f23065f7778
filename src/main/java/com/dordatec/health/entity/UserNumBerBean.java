/*
 * Counts arrive as strings under data, so a caller must parse them before doing arithmetic.
 */
package com.dordatec.health.entity;

/**
 * The user's coupon and points counters.
 */
public class UserNumBerBean extends BaseEntity {
    private dataBean data;

    public dataBean getData() {
        return data;
    }

    public static class dataBean {
        private String discountNum;
        private String presentNum;

        public String getDiscountNum() {
            return discountNum;
        }

        public String getPresentNum() {
            return presentNum;
        }
    }
}
