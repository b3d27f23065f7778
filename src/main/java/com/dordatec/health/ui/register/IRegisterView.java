/*
 * View callback receiving the LoginResponse when registration succeeds.
 */
package com.dordatec.health.ui.register;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.LoginResponse;

public interface IRegisterView extends IBaseView {

    void registerSuccess(LoginResponse loginResponse);
}
