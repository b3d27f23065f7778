/*
 * Static helpers that send OkGo requests tagged with the given context and act on the reply. They
 * connect and feed the IM kit, show the update or profile dialogs, report the push id, and fetch
 * banners for a caller's callback. Each helper returns at once and does its work in the callback,
 * and replies that fail their check are dropped without a message. Helpers read the token and user
 * id from SPUtil1 where the server needs them, except getRongToken, which takes the user's details
 * as arguments.
 */
package com.dordatec.health.other.main.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dordatec.health.entity.AppUpBean;
import com.dordatec.health.entity.CheckUserInfoBean;
import com.dordatec.health.entity.GetTokenFromOwnServerResponse;
import com.dordatec.health.entity.HomeBannerData;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Network calls of the main screen and the home tab: IM login and user names, app update, push
 * registration, profile check and home banners.
 */
public class MainModel {
    private static final String TAG = "MainModel";
    /**
     * userType of a patient on the app's IM server
     */
    private static final String USER_TYPE_PATIENT = "1";

    /**
     * Gets the user's IM token and connects the IM client with it.
     */
    public static void getRongToken(Context context, final String userId, final String userName, final String portrait) {
        OkGo.<GetTokenFromOwnServerResponse>get(API.GET_RONG_TOOKEN)
                .tag(context)
                .params("userId", userId)
                .params("userName", userName)
                .params("userPortrait", portrait)
                .params("userType", USER_TYPE_PATIENT)
                .execute(new JsonCallback<GetTokenFromOwnServerResponse>(context, false) {
                    @Override
                    public void onSuccess(Response<GetTokenFromOwnServerResponse> response) {
                        GetTokenFromOwnServerResponse body = response.body();
                        // This server marks success with code "0"; any other code, or an empty
                        // body, ends here without connecting.
                        if (body == null || !"0".equals(body.getCode())) {
                            return;
                        }
                        // The result field is the IM token itself. Connection outcomes are only
                        // logged, so a wrong token or a failed connect leaves the user offline in
                        // IM with no message.
                        RongIM.connect(body.getResult(), new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {
                                Log.e(TAG, "IM token incorrect");
                            }

                            @Override
                            public void onSuccess(String s) {
                                // Once connected, the user's own name and portrait go into the
                                // kit's cache, so the user's own messages show them without a
                                // provider lookup.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userName, Uri.parse(portrait)));
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.e(TAG, "IM connect failed: " + errorCode);
                            }
                        });
                    }
                });
    }

    /**
     * Lets the IM kit show the name and portrait of the other side of a chat, asked from the
     * server the first time a user id is shown.
     */
    public static void setRongIMProvider(final Context context) {
        // The provider answers lookups for ids the kit does not know; true is the kit's flag to
        // cache what it gets.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String userId) {
                OkGo.<LoginResponse>get(API.GET_LOGIN_USER_INFO)
                        .tag(context)
                        .params("userId", userId)
                        .params("_token", SPUtil1.newInstance(context).getToken())
                        .execute(new JsonCallback<LoginResponse>(context, false) {
                            @Override
                            public void onSuccess(Response<LoginResponse> response) {
                                LoginResponse body = response.body();
                                // The user-info server uses status "1" for success, unlike the
                                // code "0" in the token and update replies.
                                if (body != null && "1".equals(body.getStatus()) && body.getData() != null) {
                                    String headPic = body.getData().getHeadPic();
                                    // An empty headPic gives a null portrait instead of a path
                                    // with nothing after the prefix.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, body.getData().getUserName(),
                                            TextUtils.isEmpty(headPic) ? null : Uri.parse("http://images.example/" + headPic)));
                                }
                            }
                        });
                // Returns null at once because the answer is not known yet; the kit shows the id
                // without details until refreshUserInfoCache above fills them in.
                return null;
            }
        }, true);
    }

    /**
     * Offers the update dialog when the server names a version other than the installed one.
     */
    public static void checkAppUpData(final Context context) {
        OkGo.<AppUpBean>get(API.APP_UP_DATE)
                .tag(context)
                .params("type", "android")
                .execute(new JsonCallback<AppUpBean>(context, false) {
                    @Override
                    public void onSuccess(Response<AppUpBean> response) {
                        AppUpBean body = response.body();
                        // Versions are compared for equality only, not for order. With 2.0
                        // installed, a server reply of 2.1 shows the dialog and so does 1.9; equal
                        // names show nothing.
                        if (body != null && "0".equals(body.getCode()) && body.getResult() != null
                                && !TextUtils.equals(body.getResult().getVersionName(), versionName(context))) {
                            DialogUtils.appUpDialog(context, body.getResult());
                        }
                    }
                });
    }

    private static String versionName(Context context) {
        try {
            // Reads the versionName of this package; a failed lookup falls back to an empty name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Tells the server this device's push registration id, so pushes for the user reach it.
     */
    public static void upJPushRegistrationId(Context context) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        // The id is sent on every call; the response is only logged, so a rejected id is not
        // retried here.
        OkGo.<String>post(API.UP_JPUSH_REGISTRATION_ID)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .params("registrationId", JPushInterface.getRegistrationID(context))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "upJPushRegistrationId: " + response.body());
                    }
                });
    }

    /**
     * After a login, asks the user to fill in the basic profile when the server misses parts of
     * it.
     */
    public static void checkUserInfo(final Context context) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        OkGo.<CheckUserInfoBean>get(API.GET_CHECK_USER_DATA)
                .tag(context)
                .params("_token", spUtil1.getToken())
                .params("userId", spUtil1.getId())
                .execute(new JsonCallback<CheckUserInfoBean>(context, false) {
                    @Override
                    public void onSuccess(Response<CheckUserInfoBean> response) {
                        CheckUserInfoBean body = response.body();
                        // The dialog appears only when the reply has status "1" and a non-empty
                        // un_known_user_info; an empty value shows nothing.
                        if (body != null && "1".equals(body.getStatus()) && body.getData() != null
                                && !TextUtils.isEmpty(body.getData().getUn_known_user_info())) {
                            DialogUtils.checkUserInfoDialog(context);
                        }
                    }
                });
    }

    /**
     * 获取首页banner数据; type 4 is the home page's carousel.
     */
    public static void actionGetBannerData(Context context, int type, JsonCallback2<HomeBannerData> callback) {
        // Unlike the other helpers, this one lets the caller's callback handle the reply; the
        // context tag lets the caller cancel the request by that context.
        OkGo.<HomeBannerData>get(API.GET_HOME_PAGE_BANNER)
                .tag(context)
                .params("type", type)
                .execute(callback);
    }
}
