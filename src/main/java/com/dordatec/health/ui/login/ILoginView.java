/*
 * Extends the base view contract with one callback that receives a LoginResponse on success.
 */
package com.dordatec.health.ui.login;

import com.dordatec.health.base.IBaseView;
import com.dordatec.health.entity.LoginResponse;

public interface ILoginView extends IBaseView {
    void loginSuccess(LoginResponse loginResponse);
}
