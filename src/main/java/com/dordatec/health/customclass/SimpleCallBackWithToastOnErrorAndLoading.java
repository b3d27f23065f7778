/*
 * Adds a loading dialog around each request to the toast-on-error callback. onBefore shows the
 * dialog and onAfter hides it, but only when the object given is a BaseActivity or BaseFragment.
 * Any other object, including null, gets no dialog.
 */
package com.dordatec.health.customclass;

import com.dordatec.health.base.BaseActivity;
import com.dordatec.health.base.BaseFragment;

import okhttp3.Request;

/**
 * 带显示shibai toast.
 */

public abstract class SimpleCallBackWithToastOnErrorAndLoading<T> extends SimpleCallBackWithToastOnError<T> {

    /**
     * Kept as Object so callers may pass a view interface, such as a presenter's target, and have
     * it checked by type at run time.
     */
    Object context;

    public SimpleCallBackWithToastOnErrorAndLoading(Object context) {
        this.context = context;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showLoadingDialog(null);
        } else if (context instanceof BaseFragment) {
            ((BaseFragment) context).showLoadingDialog(null);
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingDialog();
        } else if (context instanceof BaseFragment) {
            ((BaseFragment) context).hideLoadingDialog();
        }
    }
}
