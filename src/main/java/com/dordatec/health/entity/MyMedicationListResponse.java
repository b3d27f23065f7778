/*
 * Response holding the user's medication entries as a list of plain string records; data is null
 * until set.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

public class MyMedicationListResponse extends BaseEntity {


    private List<MyMedicationBean> data;

    public List<MyMedicationBean> getData() {
        return data;
    }

    public void setData(List<MyMedicationBean> data) {
        this.data = data;
    }


    /**
     * Serializable, so one entry can be written whole by Java serialization; every field is a
     * String, which is serializable too.
     */
    public static class MyMedicationBean implements Serializable {

        /**
         * The accessors for this field come before the other fields' declarations, which Java
         * allows.
         */
        private String ddds;

        public String getDdds() {
            return ddds;
        }

        public void setDdds(String ddds) {
            this.ddds = ddds;
        }

        /**
         * Dose and time are kept as strings, so any arithmetic, or sorting by time, needs parsing
         * by the caller.
         */
        private String single_dose;
        private String id;
        private String medicine_name;
        private String medicine_time;

        public String getSingle_dose() {
            return single_dose;
        }

        public void setSingle_dose(String single_dose) {
            this.single_dose = single_dose;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMedicine_name() {
            return medicine_name;
        }

        public void setMedicine_name(String medicine_name) {
            this.medicine_name = medicine_name;
        }

        public String getMedicine_time() {
            return medicine_time;
        }

        public void setMedicine_time(String medicine_time) {
            this.medicine_time = medicine_time;
        }


    }
}
