package com.dordatec.health.other.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.entity.LoginEntity;
import com.dordatec.health.entity.LoginResponse;
import com.dordatec.health.http.JsonCallback;
import com.dordatec.health.myapp.API;
import com.lzy.okgo.OkGo;

import java.util.Map;

/**
 * Network calls of the login screens: SMS code, login by code, and WeChat login with phone
 * binding. Requests carry the phone's signature code (LoginActivity2.getHyCode).
 */
public class LoginModel {

    /**
     * SMS code for logging in.
     */
    public static void actionSendCode1(Context context, String phone, JsonCallback<LoginEntity> callback) {
        // Same request as actionSendCode. The two differ only in the reply type the callback
        // parses. hyCode is worked out from this phone number on every call.
        OkGo.<LoginEntity>post(API.SEND_SMS_CODE)
                .tag(context)
                .params("phoneNo", phone)
                .params("hyCode", LoginActivity2.getHyCode(phone))
                .execute(callback);
    }

    /**
     * SMS code for binding a phone to a WeChat account.
     */
    public static void actionSendCode(Context context, String phone, JsonCallback<BaseEntity> callback) {
        OkGo.<BaseEntity>post(API.SEND_SMS_CODE)
                .tag(context)
                .params("phoneNo", phone)
                .params("hyCode", LoginActivity2.getHyCode(phone))
                .execute(callback);
    }

    public static void actionLoginPhoneCode(Context context, String phone, String code, JsonCallback<LoginResponse> callback) {
        // Unlike the SMS request, this one carries no hyCode.
        OkGo.<LoginResponse>post(API.POST_LOGIN_PHONE_CODE)
                .tag(context)
                .params("phoneNo", phone)
                .params("code", code)
                .execute(callback);
    }

    /**
     * Asks whether the WeChat account (openid from the authorisation data) is bound: status "1"
     * logs in, "2" needs a phone bound first.
     */
    public static void actionCheckWXIsLogin(Context context, Map<String, String> data, JsonCallback<LoginResponse> callback) {
        // Only the openid is sent, so data must hold "openid" from the WeChat authorisation.
        OkGo.<LoginResponse>post(API.POST_LOGIN_CHECK_WX)
                .tag(context)
                .params("openid", data.get("openid"))
                .execute(callback);
    }

    /**
     * Binds the phone to the WeChat account the binding screen was opened with (its extras) and
     * logs in. type 1: typed phone with SMS code; type 2: the SIM's number, no code.
     */
    public static void actionLoginWx(Activity activity, String phone, String code, int type, JsonCallback<LoginResponse> callback) {
        // The activity must be the binding screen. The openid, the profile_image_url picture and
        // the screen_name user name are read from the intent extras it was started with.
        Intent intent = activity.getIntent();
        OkGo.<LoginResponse>post(API.POST_LOGIN_WX)
                .tag(activity)
                .params("phoneNo", phone)
                .params("code", code)
                .params("type", type)
                .params("openid", intent.getStringExtra("openid"))
                .params("headPic", intent.getStringExtra("profile_image_url"))
                .params("userName", intent.getStringExtra("screen_name"))
                .execute(callback);
    }
}
