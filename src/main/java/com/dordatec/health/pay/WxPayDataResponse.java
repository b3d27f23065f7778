/*
 * Plain holder that Gson fills from a JSON reply. The outer object carries a status code and a
 * nested ResultBean with the fields used to build a WeChat pay request.
 */
package com.dordatec.health.pay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay data of PayManage; code "0" is success.
 */
public class WxPayDataResponse {
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * ResultBean has only getters and no setters, so its values come solely from deserialization,
     * and any key missing from the JSON leaves its field null.
     */
    public static class ResultBean {
        /**
         * The JSON key package is a Java keyword, so the annotation maps it onto packageX; without
         * it Gson would look for a key literally named packageX.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * The field is renamed the same way, so the wire key stays timestamp while the Java name
         * differs.
         */
        @SerializedName("timestamp")
        private String timestampX;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String sign;

        public String getPackageX() {
            return packageX;
        }

        public String getTimestampX() {
            return timestampX;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getSign() {
            return sign;
        }
    }
}
