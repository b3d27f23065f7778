/*
 * Builds the account requests and starts each through execute, which records the call for
 * cancelAllRequestCall. Login, register, SMS code and password reset are form POSTs carrying only
 * the phone and form fields, with no _token. Profile and medication requests add
 * HealthApp.getToken() and the stored user id. userId() reads the id through SPUtil1 at call time
 * rather than keeping it.
 */
package com.dordatec.health.model;

import android.content.Context;

import com.dordatec.health.myapp.API;
import com.dordatec.health.myapp.HealthApp;
import com.dordatec.health.other.utils.SPUtil1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Account requests of the older screens: password login, register, SMS code, password reset,
 * profile and medication.
 */
public class UserManage extends BaseManage {
    /**
     * The three account endpoints sit on API.BASE_HTTP_HEALTH and the medicine one on
     * API.BASE_HTTP_DOCTOR, all joined at class load.
     */
    private static final String LOGIN = API.BASE_HTTP_HEALTH + "user/login.do";
    private static final String REGISTER = API.BASE_HTTP_HEALTH + "user/register.do";
    private static final String EDIT_PWD = API.BASE_HTTP_HEALTH + "user/editPwd.do";
    private static final String ADD_MEDICINE = API.BASE_HTTP_DOCTOR + "medicine/addUserMedicine";

    /**
     * Starts the call before recording it; the list keeps it until cancelAllRequestCall clears it.
     */
    private void execute(RequestCall requestCall, Callback callback) {
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * Uses the application context, so methods without a Context parameter can still find the
     * user.
     */
    private static String userId() {
        return SPUtil1.newInstance(HealthApp.getAppContext()).getId();
    }

    /**
     * hyCode signs the phone number (see StringUtils.getHyCode).
     */
    public void login(String phone, String password, String hyCode, Callback callback) {
        // hyCode is computed by the caller and sent beside the phone and password.
        execute(OkHttpUtils.post().url(LOGIN)
                .addParams("phoneNo", phone)
                .addParams("password", password)
                .addParams("hyCode", hyCode)
                .build(), callback);
    }

    public void registerAccount(String phone, String code, String password, Callback callback) {
        execute(OkHttpUtils.post().url(REGISTER)
                .addParams("phoneNo", phone)
                .addParams("code", code)
                .addParams("password", password)
                .build(), callback);
    }

    public void sendVerificationCode(String phone, String hyCode, Callback callback) {
        // Carries the same hyCode pairing as login, but no password.
        execute(OkHttpUtils.post().url(API.SEND_SMS_CODE)
                .addParams("phoneNo", phone)
                .addParams("hyCode", hyCode)
                .build(), callback);
    }

    public void editPwd(String phone, String code, String password, Callback callback) {
        execute(OkHttpUtils.post().url(EDIT_PWD)
                .addParams("phoneNo", phone)
                .addParams("code", code)
                .addParams("password", password)
                .build(), callback);
    }

    /**
     * The signed-in user's profile: getUserInfo with the id from userId().
     */
    public void getLoginUserInfo(Callback callback) {
        getUserInfo(userId(), callback);
    }

    public void getUserInfo(String userId, Callback callback) {
        execute(OkHttpUtils.get().url(API.GET_LOGIN_USER_INFO)
                .addParams("_token", HealthApp.getToken())
                .addParams("userId", userId)
                .build(), callback);
    }

    public void editUserInfo(String sex, String userName, String qral, String birthday, String headPic, Callback callback) {
        // userId() is read twice, so userId and loginUserId carry the same stored id; qral and the
        // other fields are sent as given.
        execute(OkHttpUtils.post().url(API.EDIT_USER_INFO)
                .addParams("_token", HealthApp.getToken())
                .addParams("userId", userId())
                .addParams("loginUserId", userId())
                .addParams("sex", sex)
                .addParams("userName", userName)
                .addParams("qral", qral)
                .addParams("birthday", birthday)
                .addParams("headPic", headPic)
                .build(), callback);
    }

    /**
     * start is the number of entries already loaded.
     */
    public void getMyMedicationList(Context context, String start, Callback callback) {
        // The user id comes from the given context while the token comes from HealthApp; pages are
        // fixed at 10, so the second page has start "10".
        execute(OkHttpUtils.get().url(API.GET_MEDICNE_LIST)
                .addParams("_token", HealthApp.getToken())
                .addParams("userId", SPUtil1.newInstance(context).getId())
                .addParams("start", start)
                .addParams("limit", "10")
                .build(), callback);
    }

    public void addUserMedicine(String medicineJson, String medicineTime, String dosage, String oneDayTime, Callback callback) {
        // oneDayTime is sent under the key one_daytime; medicineJson is passed through as a string
        // with no check here.
        execute(OkHttpUtils.post().url(ADD_MEDICINE)
                .addParams("_token", HealthApp.getToken())
                .addParams("userId", userId())
                .addParams("medicineJson", medicineJson)
                .addParams("medicineTime", medicineTime)
                .addParams("dosage", dosage)
                .addParams("one_daytime", oneDayTime)
                .build(), callback);
    }
}
