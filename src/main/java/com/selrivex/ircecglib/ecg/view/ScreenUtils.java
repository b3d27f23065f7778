/*
 * Both sizes are read fresh from the context's display metrics on each call, so they follow the
 * current orientation.
 */
package com.selrivex.ircecglib.ecg.view;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
