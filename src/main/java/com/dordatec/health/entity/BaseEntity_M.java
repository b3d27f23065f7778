package com.dordatec.health.entity;

import java.io.Serializable;

/**
 * Envelope of the doctor routes: code "0" is success, description the server's text.
 */
public class BaseEntity_M implements Serializable {
    /**
     * A string, where success is "0", unlike the int code of IMBaseEntity.
     */
    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
