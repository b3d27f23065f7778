/*
 * Reads and writes three entries of the default MMKV store, each under its own constant key: a
 * random UUID string, an ECG record holder saved as Gson JSON, and the search history saved as a
 * JSON list of strings. Each save replaces the whole entry, so callers read the full list, change
 * it and save it back. Both list getters turn a missing or empty entry into a new empty list, so
 * they never return null.
 */
package com.dordatec.health.other.utils;

import android.content.Context;

import com.dordatec.health.other.equipment.bean.EcgDataBean;
import com.dordatec.health.other.equipment.bean.RecordBean3;
import com.dordatec.health.other.shop.bean.SearchOldBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Values kept in MMKV: the login's device number, the local ECG records and the recent shop
 * searches.
 */
public class MMKVUtils {
    private static final String UUID_KEY = "UUID";
    private static final String ECG_KEY = "ECG_DATA";
    private static final String SEARCH_KEY = "SEARCH_OLD";

    /**
     * A new number for this login, sent with the user's counters.
     */
    public static void saveUUID() {
        // Each call replaces the earlier number, so a value read before this call is no longer the
        // stored one.
        MMKV.defaultMMKV().encode(UUID_KEY, UUID.randomUUID().toString());
    }

    public static String getUUID() {
        return MMKV.defaultMMKV().decodeString(UUID_KEY, "");
    }

    public static void saveEcgData(Context context, EcgDataBean ecgDataBean) {
        MMKV.defaultMMKV().encode(ECG_KEY, new Gson().toJson(ecgDataBean));
    }

    public static ArrayList<RecordBean3> getEcgData() {
        String json = MMKV.defaultMMKV().decodeString(ECG_KEY, "");
        // An empty string means nothing was saved, so Gson is skipped; stored JSON null also
        // leaves bean null and ends in an empty list.
        EcgDataBean bean = json.isEmpty() ? null : new Gson().fromJson(json, EcgDataBean.class);
        ArrayList<RecordBean3> list = bean == null ? null : bean.getList();
        return list == null ? new ArrayList<RecordBean3>() : list;
    }

    public static void saveSearchData(Context context, SearchOldBean searchOldBean) {
        MMKV.defaultMMKV().encode(SEARCH_KEY, new Gson().toJson(searchOldBean.getList()));
    }

    public static ArrayList<String> getSearchData() {
        String json = MMKV.defaultMMKV().decodeString(SEARCH_KEY, "");
        List<String> list = json.isEmpty() ? null : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        // The copy is needed because the type token only promises a List, while the method returns
        // an ArrayList.
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public static void deleteSearchOld() {
        MMKV.defaultMMKV().remove(SEARCH_KEY);
    }
}
