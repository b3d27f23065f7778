/*
 * Turns each OkGo reply into the caller's type and ties a loading dialog to the request's life.
 * onStart may open the dialog, convertResponse parses the body on the response path, and onFinish
 * closes it after success or error, with onError logging the failure first.
 */
package com.dordatec.health.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.dordatec.health.other.utils.DialogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * OkGo callback that parses the reply JSON with Gson into the type the caller names
 * ({@code new JsonCallback<X>(context, showLoading) {...}}), showing a loading dialog on the
 * calling screen while the request runs when asked to.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final String TAG = "JsonCallback";
    private final Context context;
    private final boolean showLoading;
    private AlertDialog loadingDialog;

    public JsonCallback(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // The dialog needs a live Activity window, so a non-Activity context or a finishing screen
        // gets no dialog, and onFinish then has nothing to close.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = DialogUtils.loadingDialog(context);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        String json = body.string();
        // T is read from the subclass's declared superclass, so the subclass must name it
        // directly. For new JsonCallback2<VideoListResponse>(ctx, true){...} the superclass is
        // JsonCallback2<VideoListResponse>, and argument 0 is VideoListResponse.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) json;
        }
        return new Gson().fromJson(json, type);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        Log.e(TAG, "onError: ", response.getException());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
