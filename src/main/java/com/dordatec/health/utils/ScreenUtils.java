/*
 * Reads the display width in pixels from the given context's resources, or from the application
 * context when no context is passed.
 */
package com.dordatec.health.utils;

import android.content.Context;

import com.dordatec.health.myapp.HealthApp;

/**
 * Screen width in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return getScreenWidth(HealthApp.getAppContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
