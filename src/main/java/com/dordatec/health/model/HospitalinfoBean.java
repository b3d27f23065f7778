package com.dordatec.health.model;

import com.dordatec.health.entity.HospitalListResponse;

/**
 * One row of the hospital detail list: type picks the row kind (1 name and address, 2 booking,
 * 3 description), all rows show the same hospital.
 */
public class HospitalinfoBean {

    /**
     * One of the row kinds 1, 2 or 3 named above. All rows of a detail list hold the same
     * HospitalBean.
     */
    private int type;
    private HospitalListResponse.HospitalBean hospitalBean;

    public HospitalinfoBean(int type, HospitalListResponse.HospitalBean hospitalBean) {
        this.type = type;
        this.hospitalBean = hospitalBean;
    }

    public int getType() {
        return type;
    }

    public HospitalListResponse.HospitalBean getHospitalBean() {
        return hospitalBean;
    }
}
