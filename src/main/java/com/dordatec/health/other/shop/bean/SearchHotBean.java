/*
 * Holds the hot terms as a list of ResultBean whose only field is name; SearchHotAdapter shows
 * them with rank numbers.
 */
package com.dordatec.health.other.shop.bean;

import java.util.List;

/**
 * Hot search terms (GET_SHOP_SEARCH_HOT).
 */
public class SearchHotBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
