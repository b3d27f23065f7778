package com.dordatec.health.entity;

/**
 * The IM token of a user (result), from the app's own server.
 */
public class GetTokenFromOwnServerResponse extends BaseEntity_M {
    /**
     * Meaningful only when getCode() is "0".
     */
    private String result;

    public String getResult() {
        return result;
    }
}
