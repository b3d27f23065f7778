/*
 * Builds the doctor-service requests: details, a page of a doctor's comments, the comment labels,
 * posting a comment, the recommended and paid doctor lists, and the chat check. Each method builds
 * one OkHttpUtils request, starts it with the caller's callback and records it through
 * addRequestCall so cancelAllRequestCall can stop it. None of these sends a _token; the caller
 * supplies the user id. The two list methods differ only in URL and share getDoctorList.
 */
package com.dordatec.health.model;

import android.text.TextUtils;

import com.dordatec.health.myapp.API;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.List;

/**
 * Doctor details, patient comments and the check whether a chat with a doctor may start, on the
 * doctor service (replies carry code "0" for success).
 */
public class DoctorManage extends BaseManage {
    /**
     * These endpoints are joined to API.BASE_HTTP_DOCTOR once, at class load.
     */
    private static final String GET_DOCTOR_EVALUATE = API.BASE_HTTP_DOCTOR + "doctorMange/selectDoctorEvaluate";
    private static final String GET_EVALUATE_TYPE = API.BASE_HTTP_DOCTOR + "doctorMange/selectEvaluateType";
    private static final String ADD_DOCTOR_EVALUATE = API.BASE_HTTP_DOCTOR + "doctorMange/addDoctorEvaluate";
    private static final String GET_RECOMMEND_DOCTOR = API.BASE_HTTP_DOCTOR + "doctorMange/selectRecommendDoctors";
    private static final String GET_MONEY_DOCTOR = API.BASE_HTTP_DOCTOR + "doctorMange/selectMoneyDoctors";

    /**
     * A GET with both ids as query parameters; the reply goes to the callback without being parsed
     * here.
     */
    public void getDoctorInfoById(String doctorId, String userId, Callback callback) {
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_DOCTOR_Detail)
                .addParams("doctorId", doctorId)
                .addParams("userId", userId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * start and limit are converted with String.valueOf, so start 10 and limit 10 go out as "10"
     * and "10".
     */
    public void getDoctorComments(String doctorId, String userId, int start, int limit, Callback callback) {
        RequestCall requestCall = OkHttpUtils.get()
                .url(GET_DOCTOR_EVALUATE)
                .addParams("doctorId", doctorId)
                .addParams("userId", userId)
                .addParams("start", String.valueOf(start))
                .addParams("limit", String.valueOf(limit))
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * The labels a patient can tick when commenting.
     */
    public void getCommentsTypes(String userId, int start, int limit, Callback callback) {
        RequestCall requestCall = OkHttpUtils.get()
                .url(GET_EVALUATE_TYPE)
                .addParams("userId", userId)
                .addParams("start", String.valueOf(start))
                .addParams("limit", String.valueOf(limit))
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * labels are the ids of the ticked comment labels, sent comma-joined.
     */
    public void addComment(String doctorId, String userId, String content, String level, List<String> labels, Callback callback) {
        // A form POST; the labels list becomes one comma-joined string, e.g. ["3", "7"] is sent as
        // "3,7" and an empty list as an empty string.
        RequestCall requestCall = OkHttpUtils.post()
                .url(ADD_DOCTOR_EVALUATE)
                .addParams("userId", userId)
                .addParams("doctorId", doctorId)
                .addParams("level", level)
                .addParams("content", content)
                .addParams("evaluateType", TextUtils.join(",", labels))
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * start is already text here, and getDoctorList fixes the page size at 20.
     */
    public void getRecommendDoctorList(String userId, String start, Callback callback) {
        getDoctorList(GET_RECOMMEND_DOCTOR, userId, start, callback);
    }

    public void getMoneyDoctorList(String userId, String start, Callback callback) {
        getDoctorList(GET_MONEY_DOCTOR, userId, start, callback);
    }

    /**
     * Shared by both doctor lists so they send the same parameters; only the URL chosen by the
     * caller differs.
     */
    private void getDoctorList(String url, String userId, String start, Callback callback) {
        RequestCall requestCall = OkHttpUtils.get()
                .url(url)
                .addParams("userId", userId)
                .addParams("start", start)
                .addParams("limit", "20")
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * code "0" when the user may chat with this doctor; otherwise result names the doctor the user
     * is consulting already.
     */
    public void getInquiryJudge(String doctorId, String userId, Callback callback) {
        // Sends both ids to API.GET_DOCTOR_List; the verdict described above comes back in the
        // reply, not from this method.
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_DOCTOR_List)
                .addParams("doctorId", doctorId)
                .addParams("userId", userId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
