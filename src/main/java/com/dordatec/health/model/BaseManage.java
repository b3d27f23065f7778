package com.dordatec.health.model;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the request models: keeps the calls it starts so a presenter can cancel them when its
 * screen goes.
 */
public class BaseManage {
    /**
     * Grows with every request until cancelAllRequestCall; finished calls stay listed too.
     */
    private final List<RequestCall> mRequestCalls = new ArrayList<>();

    protected void addRequestCall(RequestCall requestCall) {
        mRequestCalls.add(requestCall);
    }

    public void cancelAllRequestCall() {
        for (RequestCall requestCall : mRequestCalls) {
            requestCall.cancel();
        }
        // Cleared after cancelling so the same model can go on issuing new requests.
        mRequestCalls.clear();
    }
}
