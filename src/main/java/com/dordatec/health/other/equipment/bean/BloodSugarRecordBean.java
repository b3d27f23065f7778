package com.dordatec.health.other.equipment.bean;

import com.dordatec.health.entity.BaseEntity;

import java.util.List;

/**
 * The user's blood sugar readings; bloodSugar is the value in mmol/L as text, createTime
 * "yyyy-MM-dd HH:mm:ss", flag the server's verdict on the reading.
 */
public class BloodSugarRecordBean extends BaseEntity {

    /**
     * May be null or empty when the user has no readings.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The names of these fields are the reply's keys, and renaming one leaves it unfilled.
         */
        private String createTime;
        /**
         * Text rather than a number, so it must be parsed before any comparison or charting.
         */
        private String bloodSugar;
        private String flag;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBloodSugar() {
            return bloodSugar;
        }

        public void setBloodSugar(String bloodSugar) {
            this.bloodSugar = bloodSugar;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
