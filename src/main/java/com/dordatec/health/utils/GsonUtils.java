/*
 * Hands out one shared Gson instance with default settings.
 */
package com.dordatec.health.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }
}
