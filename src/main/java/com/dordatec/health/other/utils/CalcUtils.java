package com.dordatec.health.other.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic through BigDecimal, so sums of prices such as 0.1 + 0.2 come out exact.
 */
public class CalcUtils {

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal for the double, so 0.1 + 0.2 sums 0.1 and 0.2
        // exactly and returns 0.3, not 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
