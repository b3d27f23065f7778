package com.dordatec.health.other.utils;

import java.util.List;

/**
 * Conversions for values read from untyped JSON, where Gson gives every number as a double.
 */
public class AndroidUtils {

    /**
     * "12.0" (a JSON number as Gson's double prints it) becomes 12.
     */
    public static int getdouletoInt(String value) {
        // The cast truncates toward zero, so "12.7" gives 12 and "-1.5" gives -1. Text that is not
        // a number throws NumberFormatException.
        return (int) Double.parseDouble(value);
    }

    /**
     * Joins the items with commas: [a, b] becomes "a,b".
     */
    public static String listToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        // An empty list gives "", and a single item has no comma.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
