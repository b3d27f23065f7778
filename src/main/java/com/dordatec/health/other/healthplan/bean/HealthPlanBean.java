/*
 * Row model for a multi-type list: getItemType returns the type fixed by the constructor, and a
 * multi-item BaseQuickAdapter uses that value to pick the row layout. A rich-text row is built
 * with a reason and a completion flag, while a recommendation row is built with a list of
 * recommended results. Each constructor leaves the other kind of row's fields unset.
 */
package com.dordatec.health.other.healthplan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HealthPlanBean implements MultiItemEntity {

    //富文本展示
    public static final int TYPE_HP_RICH_TEXT = 3;
    //推荐内容展示
    public static final int TYPE_HP_RECOMMEND = 4;
    //展示商品列表
    public static final int TYPE_HP_SHOP = 5;

    private int itemType;

    private String reason;
    //健康计划完成状态
    private boolean planStatus;

    //推荐文章或课程
    private List<HPRecommendBean.RecommendResultBean> resultRecommend;

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(boolean planStatus) {
        this.planStatus = planStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Used for text rows; resultRecommend stays null.
     */
    public HealthPlanBean(int itemType, String reason, boolean planStatus) {
        this.itemType = itemType;
        this.reason = reason;
        this.planStatus = planStatus;
    }

    /**
     * reason stays null and planStatus false here.
     */
    public HealthPlanBean(int itemType, List<HPRecommendBean.RecommendResultBean> resultRecommend) {
        this.itemType = itemType;
        this.resultRecommend = resultRecommend;
    }

    public List<HPRecommendBean.RecommendResultBean> getResultRecommend() {
        return resultRecommend;
    }

    public void setResultRecommend(List<HPRecommendBean.RecommendResultBean> resultRecommend) {
        this.resultRecommend = resultRecommend;
    }
}
