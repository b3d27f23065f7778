/*
 * One page of hospitals in BaseEntity's status and message envelope, one HospitalBean per row.
 * Every field has both getter and setter, so a row's booking fields can be updated in place and
 * the whole bean passed on.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of bookable hospitals near the user.
 */
public class HospitalListResponse extends BaseEntity {

    private List<HospitalBean> data;

    public List<HospitalBean> getData() {
        return data;
    }

    /**
     * Stores the list as given, without copying it.
     */
    public void setData(List<HospitalBean> data) {
        this.data = data;
    }

    /**
     * Serializable so a hospital can go to the detail screen; status is true once the user booked
     * it, appointTime then holds the booked time.
     */
    public static class HospitalBean implements Serializable {

        private String id;
        private String hospitalName;
        private String hospitalLogo;
        private String hospitalTag;
        private String hospitalLocation;
        private String hospitalDesc;
        /**
         * Distance comes as a ready label string, not a number, so it is shown as is.
         */
        private String distanceLabel;
        /**
         * A primitive boolean, so it reads false, not booked, until set.
         */
        private boolean status;
        private String appointTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getHospitalLogo() {
            return hospitalLogo;
        }

        public void setHospitalLogo(String hospitalLogo) {
            this.hospitalLogo = hospitalLogo;
        }

        public String getHospitalTag() {
            return hospitalTag;
        }

        public void setHospitalTag(String hospitalTag) {
            this.hospitalTag = hospitalTag;
        }

        public String getHospitalLocation() {
            return hospitalLocation;
        }

        public void setHospitalLocation(String hospitalLocation) {
            this.hospitalLocation = hospitalLocation;
        }

        public String getHospitalDesc() {
            return hospitalDesc;
        }

        public void setHospitalDesc(String hospitalDesc) {
            this.hospitalDesc = hospitalDesc;
        }

        public String getDistanceLabel() {
            return distanceLabel;
        }

        public void setDistanceLabel(String distanceLabel) {
            this.distanceLabel = distanceLabel;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }
    }
}
