package com.dordatec.health.other.more.bean;

import java.util.List;

/**
 * Page of prescriptions (GET_PRESCRIPTION_DATA); totals is the full count.
 */
public class PrescriptionBean {
    /**
     * A string as sent; parse it before comparing it with the size of result.
     */
    private String totals;
    private List<ResultBean> result;

    public String getTotals() {
        return totals;
    }

    public List<ResultBean> getResult() {
        return result;
    }
}
