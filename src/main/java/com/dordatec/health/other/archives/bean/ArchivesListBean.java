/*
 * Holds one page of records plus the count of all of them. Only the nested record type is
 * Serializable, so single records can be passed through an Intent, but the whole page cannot.
 */
package com.dordatec.health.other.archives.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of uploaded condition records (GET_DESCRIPTION_LIST); totals is the full count.
 */
public class ArchivesListBean {
    /**
     * A string, so parse it before comparing it with result's size.
     */
    private String totals;
    private List<ResultBean> result;

    public String getTotals() {
        return totals;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int id;
        private String description;
        private String addTime;
        private List<String> imgList;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getAddTime() {
            return addTime;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
