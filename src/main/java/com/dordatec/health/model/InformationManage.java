/*
 * Collects or uncollects an article for the stored user: both public methods send the same form
 * POST through post and differ only in the URL.
 */
package com.dordatec.health.model;

import android.content.Context;

import com.dordatec.health.myapp.API;
import com.dordatec.health.other.utils.SPUtil1;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Collecting and uncollecting articles.
 */
public class InformationManage extends BaseManage {

    public void collectInformation(Context context, String articleId, Callback callback) {
        post(context, API.COLLECT_INFORMATION, articleId, callback);
    }

    public void cancelCollectInformation(Context context, String articleId, Callback callback) {
        post(context, API.CANCEL_COLLECT_INFORMATION, articleId, callback);
    }

    private void post(Context context, String url, String articleId, Callback callback) {
        // Token and user id come from SPUtil1 on the caller's context; only articleId comes from
        // the caller.
        SPUtil1 spUtil1 = SPUtil1.newInstance(context);
        RequestCall requestCall = OkHttpUtils.post()
                .url(url)
                .addParams("_token", spUtil1.getToken())
                .addParams("userId", spUtil1.getId())
                .addParams("articleId", articleId)
                .build();

        // Recorded after starting, so cancelAllRequestCall can stop a collect still in flight.
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
