// Stand-in for okhttputils' com.zhy.http.okhttp.request.RequestCall: one built request, run with a Callback
// (onBefore, then onResponse or onError, then onAfter, on the main thread; parseNetworkResponse on the network thread).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        call = utils.getOkHttpClient().newCall(request);
        // Every callback method here gets the id 0, whereas okhttputils passes the id set on the
        // request builder.
        utils.getDelivery().post(() -> callback.onBefore(request, 0));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A canceled call gets no further callback here, while okhttputils reports the
                // cancellation through onError.
                if (!call.isCanceled()) {
                    deliver(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        error = new IOException("request failed, response's code is : " + response.code());
                    } else {
                        result = callback.parseNetworkResponse(response, 0);
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) {
                    deliver(callback, call, result, error);
                }
            }
        });
    }

    private <T> void deliver(final Callback<T> callback, final Call call, final T result, final Exception error) {
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            if (error == null) {
                callback.onResponse(result, 0);
            } else {
                callback.onError(call, error, 0);
            }
            callback.onAfter(0);
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
