/*
 * Presenter for the login screen that builds a UserPresenter on the same view and passes onDestroy
 * on to it.
 */
package com.dordatec.health.ui.login;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.presenter.UserPresenter;

public class LoginPresenter extends BasePresenter {
    public UserPresenter mUserPresenter;

    public LoginPresenter(IBaseView view) {
        super(view);
        mUserPresenter = new UserPresenter(view);
    }

    @Override
    public void onDestroy() {
        mUserPresenter.onDestroy();
    }
}
