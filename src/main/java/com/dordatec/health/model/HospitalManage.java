/*
 * Builds the hospital requests: a GET for the nearby list, paged ten at a time, and a form POST
 * for a booking, each started with the caller's callback and recorded for cancelAllRequestCall.
 * The list reads its token through SPUtil1 on the given context; the booking uses
 * HealthApp.getToken().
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
 * Hospitals that take check-up bookings, and the booking itself.
 */
public class HospitalManage extends BaseManage {
    /**
     * Both endpoints are fixed at class load from API.BASE_HTTP_HEALTH.
     */
    private static final String GET_HOSPITAL_LIST = API.BASE_HTTP_HEALTH + "hospital/getHospitalList.do";
    private static final String BOOK_HOSPITAL = API.BASE_HTTP_HEALTH + "hospital/appointHospital.do";

    /**
     * 医院列表，按 lat/lng 由近到远；无定位时两者为空，start 为已加载的条数
     */
    public void getHospitalList(Context context, String lat, String lng, String start, String userId, Callback callback) {
        // lat and lng are added even when empty, so both keys appear in every list request.
        RequestCall requestCall = OkHttpUtils.get()
                .url(GET_HOSPITAL_LIST)
                .addParams("_token", SPUtil1.newInstance(context).getToken())
                .addParams("lat", lat)
                .addParams("lng", lng)
                .addParams("start", start)
                .addParams("limit", "10")
                .addParams("userId", userId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 预约医院，time 为 "yyyy-MM-dd HH:mm"
     */
    public void bookHospital(String hospitalId, String time, String name, String phone, String userId, Callback callback) {
        // time goes out under the key appointTime; name and phone travel as given, alongside
        // userId.
        RequestCall requestCall = OkHttpUtils.post()
                .url(BOOK_HOSPITAL)
                .addParams("_token", HealthApp.getToken())
                .addParams("hospitalId", hospitalId)
                .addParams("appointTime", time)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("userId", userId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
