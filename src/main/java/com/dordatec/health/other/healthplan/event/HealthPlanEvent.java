/*
 * Holds a list position and the updated HPResultBean for it; the no-argument constructor leaves
 * position at 0 and the bean null until the setters fill them.
 */
package com.dordatec.health.other.healthplan.event;

import com.dordatec.health.other.healthplan.bean.HPResultBean;

public class HealthPlanEvent {

    //返回时的位置
    private int position;
    //更新的结果
    private HPResultBean hpResultBean;

    public HealthPlanEvent() {
    }

    /**
     * Both values are stored as given, with no checks.
     */
    public HealthPlanEvent(int position, HPResultBean hpResultBean) {
        this.position = position;
        this.hpResultBean = hpResultBean;
    }

    public HPResultBean getHpResultBean() {
        return hpResultBean;
    }

    public void setHpResultBean(HPResultBean hpResultBean) {
        this.hpResultBean = hpResultBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
