/*
 * Holds the list of uploaded ECG records inside the BaseEntity envelope. Each DataBean carries one
 * record's fields, mostly as strings, and nothing here parses or checks them.
 */
package com.dordatec.health.other.equipment.bean;

import com.dordatec.health.entity.BaseEntity;

import java.util.List;

/**
 * The user's uploaded ECG records. Times are "yyyy-MM-dd HH:mm:ss"; ecg is the uploaded zip's file
 * name, ecgUrl where it can be downloaded, result_type "false" while no report exists.
 */
public class HttpEcgRecord extends BaseEntity {

    /**
     * Left null when the reply has no data list, since nothing here initialises it.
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
         * The only field not kept as text; it reads as 0 when the reply leaves it out.
         */
        private int id;
        private String ecg;
        private String ecgUrl;
        /**
         * The field name is used as it stands; it holds the start of the recording.
         */
        private String conlectTime;
        private String endTime;
        /**
         * Heart rate and size arrive as text, so any arithmetic on them needs parsing first.
         */
        private String averageHeartRate;
        private String fileSize;
        /**
         * Kept as a string and never turned into a boolean here, so callers compare it against
         * "false" themselves.
         */
        private String result_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEcg() {
            return ecg;
        }

        public void setEcg(String ecg) {
            this.ecg = ecg;
        }

        public String getEcgUrl() {
            return ecgUrl;
        }

        public void setEcgUrl(String ecgUrl) {
            this.ecgUrl = ecgUrl;
        }

        public String getConlectTime() {
            return conlectTime;
        }

        public void setConlectTime(String conlectTime) {
            this.conlectTime = conlectTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAverageHeartRate() {
            return averageHeartRate;
        }

        public void setAverageHeartRate(String averageHeartRate) {
            this.averageHeartRate = averageHeartRate;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public String getResult_type() {
            return result_type;
        }

        public void setResult_type(String result_type) {
            this.result_type = result_type;
        }
    }
}
