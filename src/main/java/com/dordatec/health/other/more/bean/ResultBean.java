/*
 * Carries one prescription's fields as read-only values, with getters and no setters. It
 * implements Serializable, so a whole record can be written out with Java serialization.
 */
package com.dordatec.health.other.more.bean;

import java.io.Serializable;

/**
 * One prescription; sex "0" is male.
 */
public class ResultBean implements Serializable {
    /**
     * The only int field. It reads 0 when never assigned, while the String fields read null.
     */
    private int id;
    private String pNumber;
    private String addTime;
    private String sex;
    private String departmentName;
    private String userName;
    private String doctorName;
    private String doctorHeadPic;
    /**
     * Age is kept as text, not as a number.
     */
    private String age;
    private String diagnosisResult;
    private String diagnosePrescription;
    private String doctorAdvice;

    public int getId() {
        return id;
    }

    /**
     * The getter is getPNumber, with a capital P, for the field pNumber.
     */
    public String getPNumber() {
        return pNumber;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSex() {
        return sex;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getUserName() {
        return userName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorHeadPic() {
        return doctorHeadPic;
    }

    public String getAge() {
        return age;
    }

    public String getDiagnosisResult() {
        return diagnosisResult;
    }

    public String getDiagnosePrescription() {
        return diagnosePrescription;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }
}
