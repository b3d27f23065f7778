/*
 * Keeps the last JSON reply of each list in one private SharedPreferences file named "data_cache",
 * one key per list. Each save overwrites the previous reply for its key. Each get returns "" when
 * nothing was ever saved, so callers must handle an empty string before parsing.
 */
package com.dordatec.health.other.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Last JSON replies of the home, square and shop lists, shown when a reload fails.
 */
public class DataCache {
    private final SharedPreferences preferences;

    /**
     * Every newInstance call builds a new wrapper, but all of them read and write the same
     * preferences file.
     */
    private DataCache(Context context) {
        preferences = context.getSharedPreferences("data_cache", Context.MODE_PRIVATE);
    }

    public static DataCache newInstance(Context context) {
        return new DataCache(context);
    }

    private void save(String key, String json) {
        // apply writes to disk in the background; the new value is readable from the preferences
        // at once.
        preferences.edit().putString(key, json).apply();
    }

    private String get(String key) {
        // "" stands in for a key never saved.
        return preferences.getString(key, "");
    }

    public void savebanner(String json) {
        save("banner", json);
    }

    public String getbanner() {
        return get("banner");
    }

    public void saveVideo(String json) {
        save("video", json);
    }

    public String getVideo() {
        return get("video");
    }

    public void saveInformation(String json) {
        save("information", json);
    }

    public String getInformation() {
        return get("information");
    }

    public void saveCommunity(String json) {
        save("community", json);
    }

    public String getCommunity() {
        return get("community");
    }

    public void saveShopBanner(String json) {
        save("shopBanner", json);
    }

    public String getShopBanner() {
        return get("shopBanner");
    }

    public void saveShopType(String json) {
        save("shopType", json);
    }

    public String getShopType() {
        return get("shopType");
    }

    public void saveRecommend(String json) {
        save("recommend", json);
    }

    public String getRecommend() {
        return get("recommend");
    }
}
