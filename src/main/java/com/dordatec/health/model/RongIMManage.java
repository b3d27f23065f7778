/*
 * Requests IM credentials and profile updates. getTokenFromOwnServer is a GET to
 * API.GET_RONG_TOOKEN with the user fields and userType, while getToken and refreshUserInfo are
 * form POSTs to rong paths on API.BASE_HTTP_DOCTOR. Every call is recorded for
 * cancelAllRequestCall.
 */
package com.dordatec.health.model;

import com.dordatec.health.myapp.API;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * IM account requests: the user's IM token and the name and portrait others see.
 */
public class RongIMManage extends BaseManage {
    /**
     * Both paths are fixed at class load from API.BASE_HTTP_DOCTOR.
     */
    private static final String GET_TOKEN = API.BASE_HTTP_DOCTOR + "rong/getToken";
    private static final String REFRESH_USER_INFO = API.BASE_HTTP_DOCTOR + "rong/refreshUserInfo";

    /**
     * userType tells the app's server which side the user is on (patient or doctor).
     */
    public void getTokenFromOwnServer(String userId, String userName, String userPortrait, String userType, Callback callback) {
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_RONG_TOOKEN)
                .addParams("userId", userId)
                .addParams("userName", userName)
                .addParams("userPortrait", userPortrait)
                .addParams("userType", userType)
                .build();
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    public void getToken(String userId, String userName, String userPortrait, Callback callback) {
        // Sends the same three values as getTokenFromOwnServer, but under the keys name and
        // portraitUri and without userType.
        RequestCall requestCall = OkHttpUtils.post()
                .url(GET_TOKEN)
                .addParams("userId", userId)
                .addParams("name", userName)
                .addParams("portraitUri", userPortrait)
                .build();
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    public void refreshUserInfo(String userId, String userName, String userPortrait, Callback callback) {
        // Same parameters as getToken, sent to a different path; the reply goes straight to the
        // callback.
        RequestCall requestCall = OkHttpUtils.post()
                .url(REFRESH_USER_INFO)
                .addParams("userId", userId)
                .addParams("name", userName)
                .addParams("portraitUri", userPortrait)
                .build();
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
