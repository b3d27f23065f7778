// Stand-in for okhttputils' com.zhy.http.okhttp.builder.OkHttpRequestBuilder: url, tag and params of a request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /** A null value is left out. */
    public T addParams(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (T) this;
    }

    /** Starts an okhttp request with the tag; subclasses add url, method and params. */
    protected okhttp3.Request.Builder requestBuilder() {
        return new okhttp3.Request.Builder().tag(tag);
    }

    public abstract RequestCall build();
}
