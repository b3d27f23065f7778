/*
 * Entity extending BaseEntity whose type is fixed when it is constructed, with two flags,
 * completion and start of the result animation, that both begin false and change only through
 * their setters.
 */
package com.dordatec.health.other.healthplan.bean;

import com.dordatec.health.entity.BaseEntity;

public class HealthPlanItemBean2 extends BaseEntity {
    private int type;

    //是否完成,默认false
    private boolean isCompleted = false;
    //是否开始结果动画，默认false
    private boolean isAnimStart = false;

    public HealthPlanItemBean2(int type) {
        this.type = type;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isAnimStart() {
        return isAnimStart;
    }

    public void setAnimStart(boolean animStart) {
        isAnimStart = animStart;
    }
}
