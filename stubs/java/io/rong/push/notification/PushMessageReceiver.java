/*
 * Receiver of the IM cloud's push notifications. Stand-in for RongCloud push (io.rong.push, host
 * service not rebuilt): no cloud pushes here; a broadcast with action MESSAGE_ARRIVED or
 * MESSAGE_CLICKED is handed to the matching hook.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            // An empty message, whatever the intent holds; RongCloud passes the received
            // notification.
            onNotificationMessageArrived(context, PushType.RONG, new PushNotificationMessage());
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, PushType.RONG, new PushNotificationMessage());
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
