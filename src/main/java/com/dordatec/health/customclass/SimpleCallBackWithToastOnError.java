/*
 * Network callback base that ignores successful results by default and toasts the exception
 * message on failure; a null exception shows nothing.
 */
package com.dordatec.health.customclass;

import com.dordatec.health.utils.ToastShow;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

public abstract class SimpleCallBackWithToastOnError<T> extends Callback<T> {
    @Override
    public void onResponse(T response, int id) {

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (e != null) {
            ToastShow.showMessage(e.getMessage());
        }
    }
}
