package com.dordatec.health.utils;

import android.util.Log;

/**
 * Error-level log lines of the older screens.
 */
public class LogUtils {

    public static void e(String tag, String message) {
        // valueOf turns a null message into "null" instead of letting Log throw.
        Log.e(tag, String.valueOf(message));
    }
}
