/*
 * Builds the health-classroom requests; each is a GET except posting a video comment, and each
 * carries a token and is recorded through addRequestCall for cancellation. The article list and
 * video list read token and user id through SPUtil1 on the given context. The others use
 * HealthApp.getToken(), and article details also read the user id through SPUtil1 on HealthApp's
 * application context. Articles and comments page by ten, the video list by the caller's limit.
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
 * Requests of the health classroom: articles, class videos and their comments.
 */
public class HealthClassRoomManage extends BaseManage {

    /**
     * 文章详情
     */
    public void getArticleInfo(String articleId, Callback callback) {
        // Needs no Context parameter because the user id is read through the application context.
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_ARTICLE_INFO)
                .addParams("_token", HealthApp.getToken())
                .addParams("articleId", articleId)
                .addParams("userId", SPUtil1.newInstance(HealthApp.getAppContext()).getId())
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 文章列表，start 为已加载的条数，classify 为空时不分类
     */
    public void getArticleList(Context context, String start, String classify, Callback callback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        // classify is always sent, even when empty; with the fixed limit of 10, start is "10"
        // after one full page.
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_ARTICLE_LIST)
                .addParams("_token", spUtil1.getToken())
                .addParams("start", start)
                .addParams("limit", "10")
                .addParams("loginUserId", spUtil1.getId())
                .addParams("classify", classify)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 视频列表，start 为已加载的条数
     */
    public void getClassVideoList(Context context, String start, int limit, Callback callback) {
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        // limit comes from the caller and is converted with String.valueOf; the user id goes out
        // under userId, not loginUserId as in the article list.
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_CLASS_VIDEO_LIST)
                .addParams("_token", spUtil1.getToken())
                .addParams("start", start)
                .addParams("limit", String.valueOf(limit))
                .addParams("userId", spUtil1.getId())
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 视频评论列表
     */
    public void getClassVideoReportList(String classVideoId, String start, Callback callback) {
        // No user id is sent; the comments of classVideoId come ten at a time.
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.GET_CLASS_VIDEO_REPORT_LIST)
                .addParams("_token", HealthApp.getToken())
                .addParams("classVideoId", classVideoId)
                .addParams("start", start)
                .addParams("limit", "10")
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 发表视频评论
     */
    public void addClassVideoReport(String classVideoId, String content, Callback callback) {
        // A form POST of the text with the video id; no user id is sent, only the token.
        RequestCall requestCall = OkHttpUtils.post()
                .url(API.ADD_CLASS_VIDEO_REPORT)
                .addParams("_token", HealthApp.getToken())
                .addParams("classVideoId", classVideoId)
                .addParams("content", content)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 视频播放次数加一
     */
    public void addClassVideoReportPlayTimes(String classVideoId, Callback callback) {
        // A GET that names only the video; the reply is passed to the callback as it is.
        RequestCall requestCall = OkHttpUtils.get()
                .url(API.ADD_CLASS_VIDEO_REPORT_PLAY_TIMES)
                .addParams("_token", HealthApp.getToken())
                .addParams("classVideoId", classVideoId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
