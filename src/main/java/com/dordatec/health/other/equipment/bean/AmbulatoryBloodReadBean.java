/*
 * Models the response of an ambulatory blood pressure read request as a list of DataBean readings,
 * each a flat holder of the fields returned for one measurement. Field names are in snake_case
 * with matching getters and setters. Every reading value except id is kept as a String, so callers
 * must parse the text before doing any arithmetic. The outer object holds no state of its own
 * beyond this list and whatever BaseEntity carries.
 */
package com.dordatec.health.other.equipment.bean;

import com.dordatec.health.entity.BaseEntity;

import java.util.List;

/**
 * <p><b>Description</b> 动态血压读取请求响应
 * <p>
 */
public class AmbulatoryBloodReadBean extends BaseEntity {


    /**
     * Null until setData is called. The getter returns the same list instance that was set, so
     * changes made through it are seen by every holder of this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One reading. A field that was never set stays null, or 0 for id.
     */
    public static class DataBean {

        private String fk_error_serial_no;
        private String bp_heart_rate;
        private String event_flags;
        private String bp_mean;
        private String fk_measure_base_serial_no;
        private String bp_dia;
        /**
         * Because id is a primitive int, an id that was never set reads as 0, so 0 cannot be told
         * apart from a missing id.
         */
        private int id;
        private String measure_accurate_time;
        /**
         * crc_good and is_show are strings rather than booleans, so checks on them must compare
         * text instead of testing a flag.
         */
        private String crc_good;
        private String bp_sys;
        private String is_show;
        private String bp_position;

        public String getFk_error_serial_no() {
            return fk_error_serial_no;
        }

        public void setFk_error_serial_no(String fk_error_serial_no) {
            this.fk_error_serial_no = fk_error_serial_no;
        }

        public String getBp_heart_rate() {
            return bp_heart_rate;
        }

        public void setBp_heart_rate(String bp_heart_rate) {
            this.bp_heart_rate = bp_heart_rate;
        }

        public String getEvent_flags() {
            return event_flags;
        }

        public void setEvent_flags(String event_flags) {
            this.event_flags = event_flags;
        }

        public String getBp_mean() {
            return bp_mean;
        }

        public void setBp_mean(String bp_mean) {
            this.bp_mean = bp_mean;
        }

        public String getFk_measure_base_serial_no() {
            return fk_measure_base_serial_no;
        }

        public void setFk_measure_base_serial_no(String fk_measure_base_serial_no) {
            this.fk_measure_base_serial_no = fk_measure_base_serial_no;
        }

        public String getBp_dia() {
            return bp_dia;
        }

        public void setBp_dia(String bp_dia) {
            this.bp_dia = bp_dia;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMeasure_accurate_time() {
            return measure_accurate_time;
        }

        public void setMeasure_accurate_time(String measure_accurate_time) {
            this.measure_accurate_time = measure_accurate_time;
        }

        public String getCrc_good() {
            return crc_good;
        }

        public void setCrc_good(String crc_good) {
            this.crc_good = crc_good;
        }

        public String getBp_sys() {
            return bp_sys;
        }

        public void setBp_sys(String bp_sys) {
            this.bp_sys = bp_sys;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getBp_position() {
            return bp_position;
        }

        public void setBp_position(String bp_position) {
            this.bp_position = bp_position;
        }
    }
}
