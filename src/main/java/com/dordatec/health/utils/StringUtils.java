package com.dordatec.health.utils;

import com.dordatec.health.other.login.LoginActivity2;

import java.util.List;

public class StringUtils {

    /**
     * Joins the texts with commas, e.g. ["3", "7"] gives "3,7".
     */
    public static String getStringFromListSplitByComma(List<String> list) {
        StringBuilder builder = new StringBuilder();
        // An empty list gives "", while a null list throws.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    /**
     * The signature code sent with a phone number (the same as LoginActivity2.getHyCode).
     */
    public static String getHyCode(String phone) {
        return LoginActivity2.getHyCode(phone);
    }
}
