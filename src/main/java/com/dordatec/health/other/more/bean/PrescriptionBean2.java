/*
 * Wraps a single ResultBean in result, read through getResult.
 */
package com.dordatec.health.other.more.bean;

/**
 * One prescription (GET_PRESCRIPTION_INFO).
 */
public class PrescriptionBean2 {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }
}
