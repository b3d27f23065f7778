package com.dordatec.health.other.equipment.down;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app reachable for video calls while the user is logged in to the call service
 * (started after the TRTC login, stopped before a new login and on logout). Incoming calls are
 * delivered by the call SDK, which this build replaces with a local stand-in.
 */
public class CallService extends Service {

    /**
     * Started rather than bound; onBind returns null, so binding to it gives nothing.
     */
    public static void start(Context context) {
        context.startService(new Intent(context, CallService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, CallService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it, passing a null
        // intent, which is ignored here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
