package com.dordatec.health.utils;

public class SexUtils {

    /**
     * The title of a profile sex code: "0" 男, "1" 女, anything else 未设置.
     */
    public static String getSexTitleByType(String type) {
        // Null and every other code fall through to 未设置.
        if ("0".equals(type)) {
            return "男";
        } else if ("1".equals(type)) {
            return "女";
        }
        return "未设置";
    }
}
