package com.dordatec.health.other.shop.bean;

import java.util.List;

/**
 * The recent shop searches, newest first, as kept by MMKVUtils.
 */
public class SearchOldBean {
    private List<String> list;

    /**
     * The list is stored as given, not copied. Later changes by the caller show through.
     */
    public SearchOldBean(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
