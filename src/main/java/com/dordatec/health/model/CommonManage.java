/*
 * Uploads one file as a multipart form POST with the app-wide token, recording the call for later
 * cancellation.
 */
package com.dordatec.health.model;

import com.dordatec.health.myapp.API;
import com.dordatec.health.myapp.HealthApp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

/**
 * Requests shared by several screens: file upload.
 */
public class CommonManage extends BaseManage {

    public void uploadFile(File file, Callback callback) {
        // The part is named "file" and takes the file's own name, e.g. avatar.jpg, as its
        // filename.
        RequestCall requestCall = OkHttpUtils.post()
                .url(API.FILE_UPLOAD)
                .addParams("_token", HealthApp.getToken())
                .addFile("file", file.getName(), file)
                .build();
        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
