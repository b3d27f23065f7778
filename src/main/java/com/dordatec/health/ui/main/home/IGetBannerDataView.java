/*
 * Callback contract for banner loading: each outcome reaches one of the two methods, success with
 * the parsed data or failure with nothing.
 */
package com.dordatec.health.ui.main.home;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.HomeBannerData;

public interface IGetBannerDataView extends IBaseView {
    void getBannerDataSuccess(HomeBannerData homeBannerData);

    void getBannerDataFailed();
}
