package com.dordatec.health.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    /**
     * The versionName of this app, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flags 0 are enough because only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
