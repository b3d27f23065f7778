/*
 * Holds a list of blood pressure readings, each with a creation time string, three int values and
 * an id.
 */
package com.dordatec.health.entity;

import java.util.List;

public class BloodPressureLineDataResponse extends BaseEntity {


    private List<BloodPressure> data;

    public List<BloodPressure> getData() {
        return data;
    }

    public void setData(List<BloodPressure> data) {
        this.data = data;
    }

    /**
     * One reading. The int fields default to 0 and the strings to null when never set, so a stored
     * zero cannot be told apart from an absent value.
     */
    public static class BloodPressure {

        /**
         * Kept as text, so callers that order or plot readings by time must parse it themselves.
         */
        private String createTime;
        private int heartrate;
        private int hyper;
        private int hypo;
        private String id;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getHeartrate() {
            return heartrate;
        }

        public void setHeartrate(int heartrate) {
            this.heartrate = heartrate;
        }

        public int getHyper() {
            return hyper;
        }

        public void setHyper(int hyper) {
            this.hyper = hyper;
        }

        public int getHypo() {
            return hypo;
        }

        public void setHypo(int hypo) {
            this.hypo = hypo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
