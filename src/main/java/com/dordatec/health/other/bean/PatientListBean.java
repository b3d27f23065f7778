package com.dordatec.health.other.bean;

import java.io.Serializable;

/**
 * The patient whose archives and prescriptions a screen shows.
 */
public class PatientListBean implements Serializable {
    /**
     * Serializable, so the patient can be passed between screens in an Intent extra.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
