package com.dordatec.health.entity;

import java.io.Serializable;

/**
 * Envelope of the IM routes: code 200 is success.
 */
public class IMBaseEntity implements Serializable {
    /**
     * An int, unlike the string codes; it reads 0 when the reply lacks it.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
