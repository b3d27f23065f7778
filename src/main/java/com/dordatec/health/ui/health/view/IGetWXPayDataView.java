/*
 * Callback contract for WeChat pay data, with each outcome delivered as a String.
 */
package com.dordatec.health.ui.health.view;

import com.dordatec.health.base.IBaseView;

public interface IGetWXPayDataView extends IBaseView {

    /**
     * 获取微信 pay数据
     */
    void getWXPayDataSuccess(String content);

    void getWXPayDataFailed(String error);

}
