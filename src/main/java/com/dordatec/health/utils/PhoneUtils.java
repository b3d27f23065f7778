package com.dordatec.health.utils;

import android.content.Intent;
import android.net.Uri;

import com.dordatec.health.myapp.HealthApp;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: the format check and the dialer.
 */
public class PhoneUtils {
    /**
     * Exactly 11 digits, a 1 and then 3 to 9; no +86 prefix or spaces are accepted.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Started from the application context, which requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HealthApp.getAppContext().startActivity(intent);
    }
}
