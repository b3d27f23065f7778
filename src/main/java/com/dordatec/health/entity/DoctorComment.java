/*
 * One page of doctor reviews in BaseEntity_M's code and description envelope. result holds the
 * total count, the good-review rate and the review rows. Unlike most replies here, every field has
 * a setter, so the structure can also be filled or changed in code.
 */
package com.dordatec.health.entity;

import java.util.List;

/**
 * One page of patient comments on a doctor, with the total count and the good-review rate.
 */
public class DoctorComment extends BaseEntity_M {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Total across all pages, so it can exceed the number of rows in doctorEvaluate.
         */
        private int count;
        /**
         * The rate is text, not a number, so a caller shows it as is or parses it first.
         */
        private String rate;
        /**
         * Rows of the current page only, each with the reviewer's name, the star level and the
         * text.
         */
        private List<DoctorEvaluateBean> doctorEvaluate;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public List<DoctorEvaluateBean> getDoctorEvaluate() {
            return doctorEvaluate;
        }

        public void setDoctorEvaluate(List<DoctorEvaluateBean> doctorEvaluate) {
            this.doctorEvaluate = doctorEvaluate;
        }

        /**
         * level is the star score as text, e.g. "4.5".
         */
        public static class DoctorEvaluateBean {

            private String userName;
            private String level;
            private String content;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
