/*
 * One page of articles in BaseEntity's status and message envelope, one ArticleBean per row.
 * setIsCollect is the only setter, so a row's collected flag can change locally while the other
 * fields stay as read.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of health articles.
 */
public class ArticleListResponse extends BaseEntity {
    private List<ArticleBean> data;

    public List<ArticleBean> getData() {
        return data;
    }

    public static class ArticleBean implements Serializable {
        private String id;
        private String title;
        private String pic;
        private String createTime;
        /**
         * Kept as text, so a caller must parse it before any arithmetic.
         */
        private String reportTotal;
        /**
         * "1" when the user has collected the article, "0" otherwise.
         */
        private String isCollect;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReportTotal() {
            return reportTotal;
        }

        public String getIsCollect() {
            return isCollect;
        }

        /**
         * Expects the same "1" or "0" text as the reply, since callers compare against those
         * values.
         */
        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }
    }
}
