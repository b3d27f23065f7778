/*
 * Wraps a GetLoginUserInfoPresenter bound to the same view and exposes it as a public field.
 * onDestroy forwards to it, so destroying this presenter also tears down the inner one.
 */
package com.dordatec.health.ui.mine.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.ui.setting.presenter.GetLoginUserInfoPresenter;

public class MinePresenter extends BasePresenter {
    public GetLoginUserInfoPresenter mGetLoginUserInfoPresenter;

    public MinePresenter(IBaseView target) {
        super(target);
        mGetLoginUserInfoPresenter = new GetLoginUserInfoPresenter(target);
    }

    @Override
    public void onDestroy() {
        mGetLoginUserInfoPresenter.onDestroy();
    }

}
