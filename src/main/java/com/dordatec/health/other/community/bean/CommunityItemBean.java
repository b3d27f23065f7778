/*
 * Serializable post record with author details, text, images and counters. Only userId, applaudNum
 * and isApplaud have setters, so a list row can be changed in place after an action without
 * building a new bean.
 */
package com.dordatec.health.other.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the square.
 */
public class CommunityItemBean implements Serializable {
    private int id;
    private String userId;
    private String userName;
    private String headPic;
    private String lv;
    private String title;
    private String content;
    private String address;
    private String createTime;
    private List<String> imgList;
    /**
     * applaudNum is an int while reportNum is a string, so only the applaud count can be stepped
     * directly.
     */
    private int applaudNum;
    private String reportNum;
    private boolean doctor;
    private boolean isApplaud;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getLv() {
        return lv;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getApplaudNum() {
        return applaudNum;
    }

    public void setApplaudNum(int applaudNum) {
        this.applaudNum = applaudNum;
    }

    public String getReportNum() {
        return reportNum;
    }

    public boolean isDoctor() {
        return doctor;
    }

    public boolean isIsApplaud() {
        return isApplaud;
    }

    /**
     * Nothing ties this flag to applaudNum, so a caller changing one must change the other itself.
     */
    public void setIsApplaud(boolean isApplaud) {
        this.isApplaud = isApplaud;
    }
}
