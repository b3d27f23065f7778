package com.dordatec.health.other.equipment.bean;

import com.dordatec.health.entity.BaseEntity;

/**
 * Reply of the ambulatory blood pressure report request; data is the URL of the generated PDF.
 */
public class GeneratePdfBean extends BaseEntity {

    /**
     * The report's URL, not a local path.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
