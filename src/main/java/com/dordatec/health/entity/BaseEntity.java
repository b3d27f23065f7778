package com.dordatec.health.entity;

import java.io.Serializable;

/**
 * Envelope of the older routes: status "1" is success, message the server's text; type and number carry list totals.
 */
public class BaseEntity implements Serializable {
    /**
     * Compared as text, so success is "1" and not the number 1.
     */
    private String status;
    private String message;
    private String type;
    /**
     * Also text; parse it before using it as a count.
     */
    private String number;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
