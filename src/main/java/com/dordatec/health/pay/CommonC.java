package com.dordatec.health.pay;

/**
 * Reply to an Alipay order request; result is the signed order string.
 */
public class CommonC {
    private String code;
    private String description;
    /**
     * Typed Object, so callers convert it to the order string themselves.
     */
    private Object result;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Object getResult() {
        return result;
    }
}
