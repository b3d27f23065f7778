/*
 * Builds each blood-pressure request as a form POST that carries the token and user id read
 * through SPUtil1, starts it with the caller's callback, then records it in BaseManage so
 * cancelAllRequestCall can stop it. The range goes out as queryTimeStart and queryTimeEnd; the
 * line-data call asks for the whole range at once, while the list call adds paging.
 */
package com.dordatec.health.model;

import android.content.Context;

import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Blood pressure readings: adding one, the readings of a date range for the chart, and the same
 * range page by page. Dates are "yyyy-MM-dd", the reading time "yyyy-MM-dd HH:mm:ss".
 */
public class BloodPressureManage extends BaseManage {

    public void addBloodPressure(Context context, String hyper, String hypo, String heartrate, String datetime, Callback callback) {
        // Token and id are read at call time and not kept in this object, so each request uses
        // whatever SPUtil1 returns at that moment.
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        RequestCall requestCall = OkHttpUtils.post()
                .url(API.ADD_BLOOD_PRESSURE)
                .addParams("_token", spUtil1.getToken())
                .addParams("hyper", hyper)
                .addParams("hypo", hypo)
                .addParams("heartrate", heartrate)
                .addParams("datetime", datetime)
                .addParams("loginUserId", spUtil1.getId())
                .build();

        // The call stays listed after it completes; only cancelAllRequestCall empties the list.
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    public void getBloodPressureLineData(Context context, String queryTimeStart, String queryTimeEnd, Callback callback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        RequestCall requestCall = OkHttpUtils.post()
                .url(API.GET_BLOOD_PRESSURE_LINE_DATA)
                .addParams("_token", spUtil1.getToken())
                .addParams("loginUserId", spUtil1.getId())
                .addParams("queryTimeStart", queryTimeStart)
                .addParams("queryTimeEnd", queryTimeEnd)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * start is sent as text beside a fixed limit of 20, so each page asks for up to 20 readings of
     * the range.
     */
    public void getBloodPressureListData(Context context, String queryTimeStart, String queryTimeEnd, int start, Callback callback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        RequestCall requestCall = OkHttpUtils.post()
                .url(API.GET_BLOOD_PRESSURE_LIST_DATA)
                .addParams("_token", spUtil1.getToken())
                .addParams("loginUserId", spUtil1.getId())
                .addParams("queryTimeStart", queryTimeStart)
                .addParams("queryTimeEnd", queryTimeEnd)
                .addParams("start", String.valueOf(start))
                .addParams("limit", "20")
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
