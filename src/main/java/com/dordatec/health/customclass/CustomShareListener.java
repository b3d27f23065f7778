/*
 * Adapts the Umeng share callbacks so each outcome is logged and shown to the user as a toast,
 * leaving subclasses to handle only success.
 */
package com.dordatec.health.customclass;

import com.dordatec.health.utils.LogUtils;
import com.dordatec.health.utils.ToastShow;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class CustomShareListener implements UMShareListener {
    private static final String TAG = "CustomShareListener";

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        LogUtils.e(TAG, "onStart: " + share_media.getName());
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        LogUtils.e(TAG, "onResult: " + share_media.getName());
        ToastShow.showMessage("分享成功");
        onSuccess(share_media);

    }

    /**
     * Errors and cancellations only log and toast, and subclasses get no hook for them.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        LogUtils.e(TAG, "onError: " + throwable.getMessage());
        ToastShow.showMessage("分享出错:" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        LogUtils.e(TAG, "onCancel: " + share_media.getName());
        ToastShow.showMessage("分享取消");
    }

    /**
     * Called after the success toast, with the platform that was shared to.
     */
    public abstract void onSuccess(SHARE_MEDIA share_media);
}
