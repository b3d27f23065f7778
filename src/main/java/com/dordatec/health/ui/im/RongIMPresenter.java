/*
 * Presenter that asks RongIMManage for RongIM tokens, either directly or through the app's own
 * server, and for user info refreshes. Each call parses the response body with Gson into its
 * entity type. Unless the view is already destroyed, it then casts the target to the matching view
 * interface and hands it the result. Destroying the presenter cancels every outstanding request.
 */
package com.dordatec.health.ui.im;

import com.dordatec.health.base.BasePresenter;
import com.dordatec.health.base.IBaseView;
import com.dordatec.health.customclass.SimpleCallBackWithToastOnError;
import com.dordatec.health.entity.GetTokenFromOwnServerResponse;
import com.dordatec.health.entity.GetTokenResponse;
import com.dordatec.health.entity.IMBaseEntity;
import com.dordatec.health.model.RongIMManage;
import com.dordatec.health.ui.im.view.IGetTokenFromOwnServerView;
import com.dordatec.health.ui.im.view.IGetTokenView;
import com.dordatec.health.ui.im.view.IRefreshUserInfoView;
import com.dordatec.health.utils.GsonUtils;

import okhttp3.Response;

public class RongIMPresenter extends BasePresenter {
    /**
     * Created in the constructor and owned by this presenter. onDestroy cancels its requests.
     */
    private RongIMManage mRongIMManage;

    public RongIMPresenter(IBaseView target) {
        super(target);
        mRongIMManage = new RongIMManage();
    }

    /**
     * 获取token（自己服务器）
     * @param userId userId
     * @param userName userName
     * @param userPortrait userPortrait
     */
    public void getTokenFromOwnServer(String userId, String userName, String userPortrait,String userType){
        // The target must implement IGetTokenFromOwnServerView, or the cast in onResponse throws
        // ClassCastException. Only success is handled here. Failures are left to
        // SimpleCallBackWithToastOnError.
        mRongIMManage.getTokenFromOwnServer(userId, userName, userPortrait,userType,  new SimpleCallBackWithToastOnError<GetTokenFromOwnServerResponse>() {
            @Override
            public GetTokenFromOwnServerResponse parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as a string. Malformed JSON makes Gson throw out of
                // parseNetworkResponse, and JSON fields that are absent leave the entity's fields
                // at their defaults.
                return GsonUtils.getGson().fromJson(response.body().string(), GetTokenFromOwnServerResponse.class);
            }

            @Override
            public void onResponse(GetTokenFromOwnServerResponse response, int id) {
                // Skips delivery if the view was destroyed while the request was in flight.
                if (isTargetDestroyed()) {
                    return;
                }
                ((IGetTokenFromOwnServerView)target).getTokenFromOwnServerSuccess(response);
            }
        });
    }

    /**
     * 获取token
     * @param userId userId
     * @param userName userName
     * @param userPortrait userPortrait
     */
    public void getToken(String userId, String userName, String userPortrait){
        // Same flow as above, but the target must implement IGetTokenView.
        mRongIMManage.getToken(userId, userName, userPortrait,  new SimpleCallBackWithToastOnError<GetTokenResponse>() {
            @Override
            public GetTokenResponse parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), GetTokenResponse.class);
            }

            @Override
            public void onResponse(GetTokenResponse response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                ((IGetTokenView)target).getTokenSuccess(response);
            }
        });
    }

    /**
     * 刷新用户信息
     * @param userId userId
     * @param userName userName
     * @param userPortrait userPortrait
     */
    public void refreshUserInfo(String userId, String userName, String userPortrait){
        // Same flow again. Here the target must implement IRefreshUserInfoView, and it receives
        // the plain IMBaseEntity.
        mRongIMManage.refreshUserInfo(userId, userName, userPortrait,  new SimpleCallBackWithToastOnError<IMBaseEntity>() {
            @Override
            public IMBaseEntity parseNetworkResponse(Response response, int id) throws Exception {
                return GsonUtils.getGson().fromJson(response.body().string(), IMBaseEntity.class);
            }

            @Override
            public void onResponse(IMBaseEntity response, int id) {
                if (isTargetDestroyed()) {
                    return;
                }
                ((IRefreshUserInfoView)target).refreshUserInfoSuccess(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels every request started through mRongIMManage. The isTargetDestroyed checks still
        // guard any response that arrives afterwards.
        mRongIMManage.cancelAllRequestCall();
    }
}
