/*
 * Wraps a UserPresenter built on the same view and exposes it through a public field, and this
 * presenter's onDestroy passes the call on to it.
 */
package com.dordatec.health.ui.register;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.presenter.UserPresenter;

public class RegisterOrResetPwdPresenter extends BasePresenter {
    public UserPresenter mUserPresenter;

    public RegisterOrResetPwdPresenter(IBaseView baseView) {
        super(baseView);
        mUserPresenter = new UserPresenter(baseView);
    }

    @Override
    public void onDestroy() {
        mUserPresenter.onDestroy();
    }
}
