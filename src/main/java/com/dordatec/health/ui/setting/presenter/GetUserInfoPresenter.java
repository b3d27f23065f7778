/*
 * Looks up a user's info by name through UserManage. A successful LoginResponse goes to the
 * attached IGetUserInfoView; any other response has its message shown in a failure dialog. Unlike
 * the edit presenter, its callback is a SimpleCallBackWithToastOnError that is built without a
 * reference to the presenter.
 */
package com.dordatec.health.ui.setting.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnError;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.ui.setting.view.IGetUserInfoView;
import com.dordatec.health.utils.EntityUtils;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

/**
 * description：获取用户信息
 */
public class GetUserInfoPresenter extends BasePresenter {
    
    /**
     * One instance per presenter, so onDestroy cancels only this presenter's requests.
     */
    private UserManage mUserManage;
    
    /**
     * 构造器，所有注入APP的API ({@link UserManage})
     *
     * @param target view
     */
    public GetUserInfoPresenter(IBaseView target) {
        super(target);
        mUserManage = new UserManage();
    }
    
    @Override
    public void onDestroy() {
        mUserManage.cancelAllRequestCall();
    }
    
    /**
     * name is forwarded as given; no empty check is made here.
     */
    public void requestGetUserInfo(String name) {
        if (isTargetDestroyed()) return;

        mUserManage.getUserInfo(name, new SimpleCallBackWithToastOnError<LoginResponse>() {
            
            @Override
            public LoginResponse parseNetworkResponse(Response response, int i) throws Exception {
                // The whole body is parsed with the shared Gson; a malformed body throws here.
                return GsonUtils.getGson().fromJson(response.body().string(), LoginResponse.class);
            }
            
            @Override
            public void onResponse(LoginResponse response, int i) {
                // Checked again because the view may be destroyed before the response arrives.
                if (GetUserInfoPresenter.this.isTargetDestroyed()) {
                    return;
                }
                // EntityUtils decides success from the parsed response; the cast requires the
                // target to implement IGetUserInfoView.
                if (EntityUtils.isRequestSuccess(response)) {
                    ((IGetUserInfoView) GetUserInfoPresenter.this.target).getUserInfoSuccess(response);
                } else {
                    GetUserInfoPresenter.this.showFailedDialog(response.getMessage());
                }
            }
        });
    }
    
}
