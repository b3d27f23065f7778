/*
 * Groups four sub-presenters built on the same view, so a screen can hold one object. All four are
 * created in the constructor and torn down together in onDestroy.
 */
package com.dordatec.health.ui.main;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.ui.doctor.presenter.DoctorInfoPresenter;
import com.dordatec.health.ui.doctor.presenter.RecommendDoctorListPresenter;
import com.dordatec.health.ui.im.RongIMPresenter;
import com.dordatec.health.ui.setting.presenter.GetUserInfoPresenter;

public class MainPresenter extends BasePresenter {

    public GetUserInfoPresenter mGetUserInfoPresenter;
    public RongIMPresenter mRongIMPresenter;
    public DoctorInfoPresenter mDoctorInfoPresenter;
    public RecommendDoctorListPresenter mRecommendDoctorListPresenter;

    public MainPresenter(IBaseView mBaseView) {
        super(mBaseView);
        mGetUserInfoPresenter = new GetUserInfoPresenter(mBaseView);
        mRongIMPresenter = new RongIMPresenter(mBaseView);
        mDoctorInfoPresenter = new DoctorInfoPresenter(mBaseView);
        mRecommendDoctorListPresenter = new RecommendDoctorListPresenter(mBaseView);

    }

    @Override
    public void onDestroy() {
        // Forwards destruction to each sub-presenter in creation order; the constructor sets every
        // field, so none is null here.
        mGetUserInfoPresenter.onDestroy();
        mRongIMPresenter.onDestroy();
        mDoctorInfoPresenter.onDestroy();
        mRecommendDoctorListPresenter.onDestroy();
    }
}
