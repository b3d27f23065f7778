// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request: a request builder (tag, params) that runs its call
// on okhttp3 and hands the converted result to an AbsCallback on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** isReplace (default true): false adds the value beside those already under key. */
    public R params(String key, Object value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        this.params.putAll(params);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** The okhttp request this builder stands for. */
    protected abstract okhttp3.Request generateRequest();

    /** The url with the text params added to its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    /**
     * Runs the call: onStart, then onSuccess or onError, then onFinish, all on the main thread;
     * convertResponse runs on the network thread. A call cancelled by its tag reports nothing.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getDelivery().post(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = okGo.getOkHttpClient().newCall(generateRequest());
            } catch (RuntimeException e) {
                deliver(callback, Response.<T>error(e, null));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (!call.isCanceled()) {
                        deliver(callback, Response.<T>error(e, null));
                    }
                }

                @Override
                public void onResponse(Call call, okhttp3.Response rawResponse) {
                    Response<T> response;
                    try {
                        // Every non-2xx code is an error here; OkGo reports only 404 and codes
                        // from 500 as errors and converts the body of the others.
                        if (!rawResponse.isSuccessful()) {
                            response = Response.error(new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message()), rawResponse);
                        } else {
                            response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                        }
                    } catch (Throwable t) {
                        response = Response.error(t, rawResponse);
                    } finally {
                        rawResponse.close();
                    }
                    if (!call.isCanceled()) {
                        deliver(callback, response);
                    }
                }
            });
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
