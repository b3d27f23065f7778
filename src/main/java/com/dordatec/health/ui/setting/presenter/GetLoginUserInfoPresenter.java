/*
 * Requests the logged-in user's info through UserManage, using a callback that parses the response
 * body as LoginResponse. requestEditUserInfo issues the call only while the view is alive, and the
 * callback checks again before reading the response. onDestroy cancels this presenter's UserManage
 * requests.
 */
package com.dordatec.health.ui.setting.presenter;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnErrorAndLoading;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.model.UserManage;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

/**
 * description：获取登录用户信息
 */
public class GetLoginUserInfoPresenter extends BasePresenter {
    
    /**
     * Owned by this presenter; onDestroy cancels the requests made through it.
     */
    private UserManage mUserManage;
    
    /**
     * 构造器，所有注入APP的API ({@link UserManage})
     *
     * @param target view
     */
    public GetLoginUserInfoPresenter(IBaseView target) {
        super(target);
        mUserManage = new UserManage();
    }
    
    @Override
    public void onDestroy() {
        mUserManage.cancelAllRequestCall();
    }
    
    /**
     * Fetches the login user's info; it takes no input, so there is nothing to validate before the
     * call.
     */
    public void requestEditUserInfo() {
        if (isTargetDestroyed()) return;
        
        mUserManage.getLoginUserInfo(new SimpleCallBackWithToastOnErrorAndLoading<LoginResponse>(this) {
            
            @Override
            public LoginResponse parseNetworkResponse(Response response, int i) throws Exception {
                // The whole body is parsed with the shared Gson; a malformed body throws here.
                return GsonUtils.getGson().fromJson(response.body().string(), LoginResponse.class);
            }
            
            @Override
            public void onResponse(LoginResponse response, int i) {
                // Checked again because the view may be destroyed before the response arrives.
                if (GetLoginUserInfoPresenter.this.isTargetDestroyed()) {
                    return;
                }
                response.getType();
                response.getNumber();
            }
        });
    }
    
}
