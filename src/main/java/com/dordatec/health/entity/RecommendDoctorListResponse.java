/*
 * Response carrying a list of recommended doctors together with a user id, all under a single
 * result object. RecommendDoctorBean is a flat record of doctor profile strings.
 * DoctorInfoResponse reuses it for one doctor, so changing it affects both responses. Every doctor
 * field, including flags, counts and money, is a String, so callers must compare or parse text
 * rather than test booleans or numbers.
 */
package com.dordatec.health.entity;

import java.io.Serializable;
import java.util.List;

public class RecommendDoctorListResponse extends BaseEntity_M {


    /**
     * Null until set; callers reach the doctors through getResult().getDoctorList().
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Does not implement Serializable, so only the inner doctor bean can be written by Java
     * serialization.
     */
    public static class ResultBean {

        /**
         * An int, unlike doctorId, which is a String, so comparing the two needs a conversion.
         */
        private int userId;
        /**
         * No default list is created, so this is null until set and may also be empty.
         */
        private List<RecommendDoctorBean> doctorList;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<RecommendDoctorBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<RecommendDoctorBean> doctorList) {
            this.doctorList = doctorList;
        }

        /**
         * Serializable on its own, so a single doctor can be written and passed without its
         * enclosing list; each field is a String.
         */
        public static class RecommendDoctorBean implements Serializable {

            /**
             * All profile values are plain strings with no validation or defaults, and unset ones
             * stay null.
             */
            private String adept;
            private String departmentName;
            /**
             * Status and sex are strings, so checks against them must use equals rather than ==.
             */
            private String doctorCheckStatus;
            private String doctorDepar;
            private String doctorHeadPic;
            private String doctorHospital;
            private String doctorId;
            private String doctorIntroduction;
            private String doctorName;
            private String doctorPassWord;
            private String doctorPhone;
            private String doctorPosition;
            private String doctorSex;
            private String hospitalName;
            private String positionName;
            /**
             * isTalk, isOnline and isAttention read like flags but are stored as strings, so their
             * meaning depends on the exact text stored.
             */
            private String isTalk;

            private String doctorCertificationPhoto;
            private String doctorIdCard;
            /**
             * dJobBeginTime and dJobEndTime start with a lowercase d, so their accessors are
             * getdJobBeginTime and setdJobBeginTime rather than the usual capitalized form.
             */
            private String dJobBeginTime;
            private String dJobEndTime;
            /**
             * totals is a string count; parse it before any arithmetic.
             */
            private String totals;
            /**
             * These accessors come before isOnline is declared, which Java allows because field
             * order does not affect access.
             */
            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            private String isOnline;
            /**
             * Rates, counts and money are text. A value such as "12.5" must be parsed, and parsing
             * fails on null or non-numeric text.
             */
            private String acceptsRate;

            public String getAcceptsRate() {
                return acceptsRate;
            }

            public void setAcceptsRate(String acceptsRate) {
                this.acceptsRate = acceptsRate;
            }

            public String getAdept() {
                return adept;
            }

            public void setAdept(String adept) {
                this.adept = adept;
            }

            /**
             * The isAttention field is declared further down, with inquiryCount, expireTime and
             * money.
             */
            public String getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(String isAttention) {
                this.isAttention = isAttention;
            }

            private String isAttention;
            private String inquiryCount;
            /**
             * expireTime is kept as an unparsed string, so comparing it to a clock needs parsing
             * by the caller.
             */
            private String expireTime;
            private String money;

            public String getInquiryCount() {
                return inquiryCount;
            }

            public void setInquiryCount(String inquiryCount) {
                this.inquiryCount = inquiryCount;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
            public String getdJobBeginTime() {
                return dJobBeginTime;
            }

            public void setdJobBeginTime(String dJobBeginTime) {
                this.dJobBeginTime = dJobBeginTime;
            }

            public String getdJobEndTime() {
                return dJobEndTime;
            }

            public void setdJobEndTime(String dJobEndTime) {
                this.dJobEndTime = dJobEndTime;
            }

            public String getDoctorIntroduction() {
                return doctorIntroduction;
            }

            public void setDoctorIntroduction(String doctorIntroduction) {
                this.doctorIntroduction = doctorIntroduction;
            }

            public String getDoctorHeadPic() {
                return doctorHeadPic;
            }

            public void setDoctorHeadPic(String doctorHeadPic) {
                this.doctorHeadPic = doctorHeadPic;
            }
            public String getTotals() {
                return totals;
            }

            public void setTotals(String totals) {
                this.totals = totals;
            }


            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            /**
             * The certification photo and head picture are strings, and this bean neither loads
             * nor checks them.
             */
            public String getDoctorCertificationPhoto() {
                return doctorCertificationPhoto;
            }

            public void setDoctorCertificationPhoto(String doctorCertificationPhoto) {
                this.doctorCertificationPhoto = doctorCertificationPhoto;
            }

            public String getDoctorCheckStatus() {
                return doctorCheckStatus;
            }

            public void setDoctorCheckStatus(String doctorCheckStatus) {
                this.doctorCheckStatus = doctorCheckStatus;
            }

            public String getDoctorDepar() {
                return doctorDepar;
            }

            public void setDoctorDepar(String doctorDepar) {
                this.doctorDepar = doctorDepar;
            }

            public String getDoctorHospital() {
                return doctorHospital;
            }

            public void setDoctorHospital(String doctorHospital) {
                this.doctorHospital = doctorHospital;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getDoctorIdCard() {
                return doctorIdCard;
            }

            public void setDoctorIdCard(String doctorIdCard) {
                this.doctorIdCard = doctorIdCard;
            }

            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            public String getDoctorPassWord() {
                return doctorPassWord;
            }

            public void setDoctorPassWord(String doctorPassWord) {
                this.doctorPassWord = doctorPassWord;
            }

            public String getDoctorPhone() {
                return doctorPhone;
            }

            public void setDoctorPhone(String doctorPhone) {
                this.doctorPhone = doctorPhone;
            }

            public String getDoctorPosition() {
                return doctorPosition;
            }

            public void setDoctorPosition(String doctorPosition) {
                this.doctorPosition = doctorPosition;
            }

            public String getDoctorSex() {
                return doctorSex;
            }

            public void setDoctorSex(String doctorSex) {
                this.doctorSex = doctorSex;
            }

            /**
             * hospitalName and doctorHospital, like departmentName and doctorDepar, are separate
             * fields with no link between them.
             */
            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getIsTalk() {
                return isTalk;
            }

            public void setIsTalk(String isTalk) {
                this.isTalk = isTalk;
            }

            public String getPositionName() {
                return positionName;
            }

            /**
             * positionName sits beside doctorPosition, but they are independent strings, and
             * setting one does not update the other.
             */
            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

        }
    }
}
