/*
 * Wraps one private SharedPreferences file per name, with "sp_default" when no name is given. Each
 * getInstance call builds a new wrapper over the application context, and every write uses apply,
 * so the change is visible at once but saved to disk in the background.
 */
package com.dordatec.health.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordatec.health.myapp.HealthApp;

/**
 * Named SharedPreferences files of the older screens (login data, saved account, first-run
 * flags).
 */
public class SPUtils {
    private final SharedPreferences preferences;

    private SPUtils(String name) {
        preferences = HealthApp.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance("sp_default");
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Removes every key in this named file, not just one.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
