// Stand-in for OkGo 3.x com.lzy.okgo.request.PostRequest: a POST of the body BodyRequest builds.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(bodyUrl()).tag(tag).post(generateRequestBody()).build();
    }
}
