/*
 * Wraps a single doctor in the same bean the recommended doctor list uses, so both responses share
 * one doctor model.
 */
package com.dordatec.health.entity;

public class DoctorInfoResponse extends BaseEntity_M {


    private RecommendDoctorListResponse.ResultBean.RecommendDoctorBean result;

    public RecommendDoctorListResponse.ResultBean.RecommendDoctorBean getResult() {
        return result;
    }

    public void setResult(RecommendDoctorListResponse.ResultBean.RecommendDoctorBean result) {
        this.result = result;
    }


}
