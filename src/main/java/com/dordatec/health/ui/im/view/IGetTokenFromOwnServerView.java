/*
 * Adds to the base view contract one success callback carrying a GetTokenFromOwnServerResponse.
 */
package com.dordatec.health.ui.im.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.GetTokenFromOwnServerResponse;

public interface IGetTokenFromOwnServerView extends IBaseView {
    void getTokenFromOwnServerSuccess(GetTokenFromOwnServerResponse result);
}
