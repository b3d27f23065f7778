/*
 * Holds one page of points history from GET_INTEGRAL_LIST, with each entry's source, time and
 * amount.
 */
package com.dordatec.health.other.integralmall.bean;

import java.util.List;

/**
 * Page of points history (GET_INTEGRAL_LIST); totals is the full count.
 */
public class IntegralItemBean {
    /**
     * totals is the count across all pages, so it can be larger than result.size() for the current
     * page.
     */
    private String totals;
    private List<ResultBean> result;

    public String getTotals() {
        return totals;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String source;
        private String addTime;
        private String num;

        public String getSource() {
            return source;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getNum() {
            return num;
        }
    }
}
