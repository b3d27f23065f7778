/*
 * Groups an EditUserInfoPresenter and an UploadFilePresenter that share the same view, so a screen
 * can edit profile data and upload files through one presenter and release both in a single
 * onDestroy.
 */
package com.dordatec.health.ui.setting.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.common.UploadFilePresenter;
import com.dordatec.health.utils.PresenterUtils;

/**
 * description：用户信息操作Presenter
 */
public class UserInfoPresenter extends BasePresenter {
    
    /**
     * Public so the view can call the child presenters directly.
     */
    public EditUserInfoPresenter mEditUserInfoPresenter;
    public UploadFilePresenter mUploadFilePresenter;
    
    /**
     * 构造器
     *
     * @param target view
     */
    public UserInfoPresenter(IBaseView target) {
        super(target);
        mEditUserInfoPresenter = new EditUserInfoPresenter(target);
        mUploadFilePresenter = new UploadFilePresenter(target);
    }
    
    @Override
    public void onDestroy() {
        // Both children are destroyed through PresenterUtils; this presenter issues no requests of
        // its own.
        PresenterUtils.destroyPresenter(mEditUserInfoPresenter);
        PresenterUtils.destroyPresenter(mUploadFilePresenter);
    }
    
}
