// Stand-in for OkGo 3.x com.lzy.okgo.model.HttpParams: the text and file parameters of a request.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /**
     * Sets the value of key, replacing those already there unless isReplace is false; a File goes in as a
     * file part, anything else as its text. Null values are left out.
     */
    public void put(String key, Object value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace.length == 0 || isReplace[0];
        if (value instanceof File) {
            add(fileParamsMap, key, (File) value, replace);
        } else {
            add(urlParamsMap, key, String.valueOf(value), replace);
        }
    }

    private static <V> void add(Map<String, List<V>> map, String key, V value, boolean replace) {
        List<V> values = map.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }

    public void putUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            urlParamsMap.put(key, new ArrayList<>(values));
        }
    }

    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null) {
            fileParamsMap.put(key, new ArrayList<>(files));
        }
    }

    public void putAll(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
}
