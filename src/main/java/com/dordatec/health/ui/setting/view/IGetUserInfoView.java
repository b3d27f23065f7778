/*
 * View callback that receives the user's profile in the same reply type used for login.
 */
package com.dordatec.health.ui.setting.view;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.LoginResponse;

public interface IGetUserInfoView extends IBaseView {
    void getUserInfoSuccess(LoginResponse loginResponse);
}
