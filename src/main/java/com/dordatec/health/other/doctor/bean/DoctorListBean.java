/*
 * Models a doctor-list response: status fields, a total count, and a result holding one exclusive
 * doctor plus three lists of doctors. DoctorItemBean carries one doctor's profile, with almost
 * every value kept as a String exactly as received. It also has an int type field, which the
 * header adapter maps to a card background. The list adapters read isOnline, isTalk, adept,
 * acceptsRate and inquiryCount and replace null or empty values with display fallbacks. resultBean
 * and DoctorItemBean are inner, not static, classes, so each instance belongs to an enclosing
 * DoctorListBean instance.
 */
package com.dordatec.health.other.doctor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DoctorListBean {
    /**
     * The status code is held as a String; nothing in this class parses or checks it.
     */
    private String code;
    private String description;
    private resultBean result;
    private String timestamp;
    /**
     * Kept as a String, so callers must parse it before using it as a number.
     */
    private String totals;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTotals() {
        return totals;
    }

    public void setTotals(String totals) {
        this.totals = totals;
    }

    /**
     * Returns the stored object itself, or null when no result has been set.
     */
    public resultBean getResult() {
        return result;
    }

    public void setResult(resultBean result) {
        this.result = result;
    }


    /**
     * Groups the payload; any of its four members is null until it is set.
     */
    public class resultBean{
        /**
         * Holds a single doctor, unlike the three list fields below.
         */
        private DoctorItemBean exclusiveDoctor;
        private ArrayList<DoctorItemBean> doctorList;
        private ArrayList<DoctorItemBean> recommendDoctorList;
        private ArrayList<DoctorItemBean> userTalkHistoryDoctor;

        public DoctorItemBean getExclusiveDoctor() {
            return exclusiveDoctor;
        }

        public void setExclusiveDoctor(DoctorItemBean exclusiveDoctor) {
            this.exclusiveDoctor = exclusiveDoctor;
        }

        /**
         * List getters return the stored ArrayList itself, so changes a caller makes to it show
         * through this bean.
         */
        public ArrayList<DoctorItemBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(ArrayList<DoctorItemBean> doctorList) {
            this.doctorList = doctorList;
        }

        public ArrayList<DoctorItemBean> getRecommendDoctorList() {
            return recommendDoctorList;
        }

        public void setRecommendDoctorList(ArrayList<DoctorItemBean> recommendDoctorList) {
            this.recommendDoctorList = recommendDoctorList;
        }

        public ArrayList<DoctorItemBean> getUserTalkHistoryDoctor() {
            return userTalkHistoryDoctor;
        }

        public void setUserTalkHistoryDoctor(ArrayList<DoctorItemBean> userTalkHistoryDoctor) {
            this.userTalkHistoryDoctor = userTalkHistoryDoctor;
        }
    }



    public class DoctorItemBean implements Serializable {
        /**
         * Both adapters compare this against "0": "0" selects the iv_li badge and any other value
         * selects the iv_zai badge.
         */
        private String isOnline;
        private String expireTime;//过期时间
        private String money;//金额
        private String dJobBeginTime;//开始时间
        private String dJobEndTime;//结束时间
        private String doctorIntroduction;//简介
        /**
         * Per-doctor totals, kept apart from the response-level totals field.
         */
        private String  totals;
        private String departmentName ;//科室名称
        private String doctorCertificationPhoto ;
        private String doctorCheckStatus ;
        private String doctorDepar;//科室id
        private String doctorHeadPic ;//头像地址
        private String doctorHospital ;//医院
        private String doctorId;//id
        private String doctorIdCard ;//身份证
        private String doctorName ;//名字
        private String doctorPassWord;
        private String doctorPhone ;//联系方式
        private String doctorPosition;//职称id
        private String doctorSex ;//性别
        private String hospitalName ;//医院名字
        /**
         * Only the value "0" makes DoctorListAdapter2 show its tv_is_Interrogation marker.
         */
        private String isTalk;
        private String positionName ;//职称名称
        /**
         * Expertise text; both adapters show null or empty as the unknown label.
         */
        private String adept;
        /**
         * DoctorListAdapter2 shows "0" when this is null or empty.
         */
        private String inquiryCount;
        /**
         * Displayed as given when present, so any percent sign must already be part of the value;
         * null or empty shows "0%".
         */
        private String acceptsRate;
        /**
         * Starts at 0, which matches no case in the header adapter's switch; only 1, 2 and 3
         * select a background there.
         */
        private int type = 0;  //前端自己定义

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public int getType() {
            return type;
        }

        /**
         * Accepts any int without checks; values outside 1 to 3 leave the header card's background
         * unchanged.
         */
        public void setType(int type) {

            this.type = type;
        }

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

        /**
         * The amount is kept as a String, so this class does no rounding or arithmetic on it.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * The begin and end times are plain Strings; this class neither parses them nor checks
         * their order.
         */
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

        /**
         * The avatar address is passed unchanged to ImageLoader in one adapter and to GlideUtils
         * in the other.
         */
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

        /**
         * Passed with the doctor name to getInquiryJudge1 when a row's ask button is tapped.
         */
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
         * DoctorListAdapter2 shows this value, not doctorHospital, in tv_hospital.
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

        /**
         * Both adapters show this as the title line with no fallback for null or empty values.
         */
        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }

}
