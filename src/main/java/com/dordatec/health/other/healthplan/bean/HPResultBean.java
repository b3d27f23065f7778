/*
 * Serializable holder for one health plan result: the parent and child plan ids, award amounts,
 * display image and names, a completion flag and a result type, plus a screen-side flag for
 * whether its result animation is running. HealthPlanModel.getFinishHealthPlan reads classId, id,
 * awardCurrency and awardExper from it to build the finish request, and HealthPlanEvent carries it
 * together with a list position.
 */
package com.dordatec.health.other.healthplan.bean;

import java.io.Serializable;

public class HPResultBean implements Serializable {
    /**
     * Kept as a string and sent unchanged as the "currency" parameter of the finish request;
     * awardExper below goes out as "exper" in the same way.
     */
    private String awardCurrency;
    private String awardExper;
    private String classId; //健康计划id
    private String id; //子健康计划id
    private String image;
    private String name;
    private String planName; //健康计划名称
    private boolean planStatus; //健康计划完成状态
    /**
     * Stays 0 unless setResultType is called.
     */
    private int resultType = 0; //结果类型

    //是否正在动画中
    private boolean isAnim = false;

    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAwardExper() {
        return awardExper;
    }

    public void setAwardExper(String awardExper) {
        this.awardExper = awardExper;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getAwardCurrency() {
        return awardCurrency;
    }

    public void setAwardCurrency(String awardCurrency) {
        this.awardCurrency = awardCurrency;
    }

    public boolean isPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(boolean planStatus) {
        this.planStatus = planStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
