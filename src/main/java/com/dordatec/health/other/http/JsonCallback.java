package com.dordatec.health.other.http;

import android.content.Context;

/**
 * The equipment screens' name for the JSON callback of http.JsonCallback.
 */
public abstract class JsonCallback<T> extends com.dordatec.health.http.JsonCallback<T> {

    /**
     * Only the constructor is passed on. All parsing and loading behaviour is the parent's.
     */
    public JsonCallback(Context context, boolean showLoading) {
        super(context, showLoading);
    }
}
