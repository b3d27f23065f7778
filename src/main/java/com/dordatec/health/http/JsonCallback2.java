package com.dordatec.health.http;

import android.content.Context;

/**
 * The name the newer models give the JSON callback; it parses and shows loading as JsonCallback.
 */
public abstract class JsonCallback2<T> extends JsonCallback<T> {

    /**
     * Adds nothing; the type argument is still read from the anonymous subclass.
     */
    public JsonCallback2(Context context, boolean showLoading) {
        super(context, showLoading);
    }
}
