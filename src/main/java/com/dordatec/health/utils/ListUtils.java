package com.dordatec.health.utils;

import java.util.List;

/**
 * Paging of the older lists, which load ten items a page.
 */
public class ListUtils {
    public static final int PAGE_SIZE = 10;

    /**
     * True when a page came back full, so a next page may follow.
     */
    public static boolean isPagingEnough(List<?> page) {
        // A short or null page means no more pages; a full page may still be the last one.
        return page != null && page.size() >= PAGE_SIZE;
    }
}
