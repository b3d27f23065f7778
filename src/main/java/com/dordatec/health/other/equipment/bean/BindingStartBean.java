package com.dordatec.health.other.equipment.bean;

import com.dordatec.health.entity.BaseEntity;

/**
 * Reply of the bind, unbind and binding-state requests of the ambulatory blood pressure meter;
 * data is the bound device id, empty when none is bound, or the server's question when the device
 * is bound to someone else.
 */
public class BindingStartBean extends BaseEntity {

    /**
     * Read as text. Callers tell the three cases apart by its content, not by type.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
