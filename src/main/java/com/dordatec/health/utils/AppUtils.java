package com.dordatec.health.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small app-wide helpers: the ID-card number check and calling customer service.
 */
public class AppUtils {
    private static final String SERVICE_PHONE = "13000000000";
    /**
     * Weight of each of the first 17 digits in the checksum.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * True for an 18-character mainland ID-card number whose last character matches the checksum
     * of the first 17 digits (X in either case).
     */
    public static boolean isLegalPattern(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // sum % 11 indexes ID_CHECK_CODES: remainder 0 needs '1' and remainder 2 needs 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    /**
     * Opens the dialer with the customer service number; the user places the call.
     */
    public static void CallPhone(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SERVICE_PHONE));
        // Needed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
