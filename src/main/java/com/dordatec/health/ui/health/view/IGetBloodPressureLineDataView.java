/*
 * Callback contract for blood pressure line data: success delivers the response, while failure
 * passes no detail at all.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.BloodPressureLineDataResponse;

public interface IGetBloodPressureLineDataView extends IBaseView {

    /**
     * 获取血压折线图数据
     */
    void getBloodPressureLineDataSuccess(BloodPressureLineDataResponse lineDataResponse);

    void getBloodPressureLineDataFailed();
}
