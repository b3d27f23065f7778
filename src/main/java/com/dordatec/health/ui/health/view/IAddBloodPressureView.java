/*
 * Callback contract a view implements to receive the result of adding a blood pressure record.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BaseEntity;

public interface IAddBloodPressureView extends IBaseView {

    /**
     * 添加血压成功
     */
    void addBloodPressureSuccess(BaseEntity baseEntity);

}
