/*
 * Builds OkHttp calls on one shared client with 10-second connect, read and write timeouts.
 * initOkHttp must run before any other method, because each of them calls newCall on
 * mOkHttpClient. The methods only create and return a Call, and nothing is sent until the caller
 * executes or enqueues it. Each new call is also stored in the static call field, replacing the
 * previous one.
 */
package com.dordatec.health.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUtils {
    static Call call;
    public static OkHttpClient mOkHttpClient;
    /**
     * 初始化
     *
     */
    public static void initOkHttp(Context context) {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 异步POST http请求，参数为空时使用GET
     *
     * @param formBody 参数
     * @param httpUrl  http请求地址
     */
    public static Call postAsynHttp(RequestBody formBody, String httpUrl) {
        // A null body turns the request into a GET on the same URL; otherwise the body is sent
        // with POST.
        if (formBody == null) {
            Request request = new Request.Builder()
                    .url(httpUrl)
                    .get()
                    .build();
            call = mOkHttpClient.newCall(request);
        } else {
            Request request = new Request.Builder()
                    .url(httpUrl)
                    .post(formBody)
                    .build();
            call = mOkHttpClient.newCall(request);
        }
        return call;
    }
    /**
     * 异步POST http请求，参数为空时使用GET
     *
     * @param formBody 参数
     * @param httpUrl  http请求地址
     * @param token  http请求的token
     */
    public static Call postAsynHttpToken(RequestBody formBody, String httpUrl, String token) {
        if (formBody == null) {
            // Same GET-or-POST choice as postAsynHttp, with the token added as a request header in
            // both branches.
            Request request = new Request.Builder().addHeader("Authori-zation", token)
                    .url(httpUrl)
                    .get()
                    .build();
            call = mOkHttpClient.newCall(request);
        } else {
            Request request = new Request.Builder().addHeader("Authori-zation", token)
                    .url(httpUrl)
                    .post(formBody)
                    .build();
            call = mOkHttpClient.newCall(request);
        }
        return call;
    }

    /**
     * 异步GET http请求
     *
     * @param url 请求地址
     */
    public static Call getAsynHttp(String url, String token) {
        //创建一个请求
        Request request = new Request.Builder()
                .addHeader("Authori-zation", token)
                .url(url)
                .get()
                .build();
        // Always a GET, carrying the same token header as postAsynHttpToken.
        call = mOkHttpClient.newCall(request);
        return call;
    }

}
