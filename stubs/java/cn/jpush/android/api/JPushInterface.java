/*
 * The push client. Stand-in for JPush (cn.jpush, host service not rebuilt): registration succeeds
 * locally; the registration id is made once per install and kept in SharedPreferences. EXTRA_EXTRA
 * names the intent extra JPushMessageReceiver reads a notification's extras JSON from.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stub";

    /** Nothing to set up locally. */
    public static void init(Context context) {
    }

    /**
     * Random local id; real JPush gets it from its server.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registrationId", id).apply();
        }
        return id;
    }
}
