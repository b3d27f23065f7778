/*
 * Callback contract for pay data: success gives a String, failure an error message.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;

public interface IGetPayDataView extends IBaseView {

    /**
     * 获取pay数据
     */
    void getPayDataSuccess(String payData);

    void getPayDataFailed(String errMsg);

}
