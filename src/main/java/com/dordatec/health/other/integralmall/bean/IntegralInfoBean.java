/*
 * Holds the points summary that Gson reads from GET_INTEGRAL_INFO, with the current balance, the
 * amount recently received and the amount consumed.
 */
package com.dordatec.health.other.integralmall.bean;

/**
 * Points summary of GET_INTEGRAL_INFO.
 */
public class IntegralInfoBean {
    /**
     * This is null when the reply has no result object.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String presentNum;
        private String recentlyReceived;
        private String consume;

        public String getPresentNum() {
            return presentNum;
        }

        public String getRecentlyReceived() {
            return recentlyReceived;
        }

        public String getConsume() {
            return consume;
        }
    }
}
