/*
 * Base for presenters that report to an IBaseView. isTargetDestroyed decides whether the view may
 * still be touched, and every dialog helper checks it first, so a result that arrives after the
 * screen closed shows nothing. Subclasses release their own work in onDestroy.
 */
package com.dordatec.health.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Presenter of the older screens: holds the view it reports to and shows result dialogs on it.
 */
public abstract class BasePresenter {
    protected IBaseView target;

    public BasePresenter(IBaseView target) {
        this.target = target;
    }

    public Context getContext() {
        return target == null ? null : target.getContext();
    }

    /**
     * True once the view is gone, so callbacks arriving later must not touch it.
     */
    public boolean isTargetDestroyed() {
        if (target == null) {
            return true;
        }
        // A fragment counts as gone once it is no longer added, whatever its activity's state. Any
        // other view is judged by its context: gone when that is a finishing or destroyed
        // activity, or when there is no context.
        if (target instanceof Fragment) {
            return !((Fragment) target).isAdded();
        }
        Context context = target.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public void showFailedDialog(String message) {
        showDialog("提示", message);
    }

    public void showSuccessDialog(String message) {
        showDialog("成功", message);
    }

    public void showWarnDialog(String message) {
        if (!isTargetDestroyed()) {
            BaseActivity.showWarnDialog(target.getContext(), message);
        }
    }

    private void showDialog(String title, String message) {
        if (isTargetDestroyed()) {
            return;
        }
        // Plain platform dialog. Its 确定 button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(target.getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public abstract void onDestroy();
}
