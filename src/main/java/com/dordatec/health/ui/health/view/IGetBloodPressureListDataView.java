/*
 * Callback contract for blood pressure list data: success delivers the response plus an int
 * position, failure passes nothing.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BloodPressureLineDataResponse;

public interface IGetBloodPressureListDataView extends IBaseView {

    /**
     * 获取血压列表数据
     */
    void getBloodPressureListDataSuccess(BloodPressureLineDataResponse lineDataResponse, int pos);

    void getBloodPressureListDataFailed();
}
