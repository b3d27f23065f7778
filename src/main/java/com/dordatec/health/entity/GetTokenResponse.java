package com.dordatec.health.entity;

/**
 * The IM token of a user.
 */
public class GetTokenResponse extends IMBaseEntity {
    /**
     * Meaningful only when getCode() is 200.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
