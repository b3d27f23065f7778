package com.dordatec.health.other.bean;

/**
 * Common doctor/shop reply: code "0" is success; result is whatever the route returns.
 */
public class CurrencyBean {
    private String code;
    private String message;
    private String description;
    private String oid;
    /**
     * The type of result depends on the route; cast or re-parse it to match. Compare code with
     * "0".equals so a null code counts as failure.
     */
    private Object result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return description;
    }

    public String getOid() {
        return oid;
    }

    public Object getResult() {
        return result;
    }
}
