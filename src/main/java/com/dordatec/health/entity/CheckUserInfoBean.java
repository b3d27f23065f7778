package com.dordatec.health.entity;

/**
 * Which parts of the health profile the user still has to fill in.
 */
public class CheckUserInfoBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Names of the missing items; empty when the profile is complete.
         */
        private String un_known_user_info;

        /**
         * The name keeps the JSON key as it is.
         */
        public String getUn_known_user_info() {
            return un_known_user_info;
        }
    }
}
