package com.dordatec.health.other.base;

import java.io.Serializable;

/**
 * Envelope of the shop routes: code "0" is success.
 */
public class BaseBean implements Serializable {
    /**
     * Compare with "0".equals(code), which also treats a missing code as failure.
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
