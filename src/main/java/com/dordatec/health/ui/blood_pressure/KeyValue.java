package com.dordatec.health.ui.blood_pressure;

/**
 * One chart series: key names it (date, 收缩压, 舒张压, 心率), value holds its points comma-separated.
 */
public class KeyValue {
    private String key;
    /**
     * All points in one string; split on "," to get them.
     */
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
