package com.dordatec.health.entity;

/**
 * Reply to the SMS-code request.
 */
public class LoginEntity extends BaseEntity {
    /**
     * Plain text, not an object.
     */
    private String data;

    public String getData() {
        return data;
    }
}
