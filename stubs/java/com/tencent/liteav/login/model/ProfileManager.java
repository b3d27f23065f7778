/*
 * Login to the video-call service. Stand-in for Tencent TRTC/liteav (com.tencent.liteav, host
 * service not rebuilt): login succeeds locally and reports onSuccess on the
 * main thread.
 */
package com.tencent.liteav.login.model;

import android.os.Handler;
import android.os.Looper;

public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String token, final ActionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
