/*
 * Hands each non-empty message to a Handler on the main looper, which later shows it as a short
 * toast with the application context.
 */
package com.dordatec.health.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordatec.health.myapp.HealthApp;

/**
 * Short toast from anywhere, shown on the main thread with the application context.
 */
public class ToastShow {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showMessage(final String message) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Posting lets worker threads show toasts; even on the main thread, the toast only appears
        // on a later pass of the main loop.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HealthApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
