/*
 * Adds to the base view contract one success callback carrying a GetTokenResponse.
 */
package com.dordatec.health.ui.im.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.GetTokenResponse;

public interface IGetTokenView extends IBaseView {
    void getTokenSuccess(GetTokenResponse result);
}
