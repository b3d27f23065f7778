package com.dordatec.health.jgpush;

import android.content.Context;

import com.dordatec.health.jgpush.event.JPushEvent;
import com.hwangjr.rxbus.RxBus;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Hands each arriving push notification to the main screen as a JPushEvent (ECG results and
 * prescriptions).
 */
public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Every arrival is posted. Subscribers tell ECG results from prescriptions by the message
        // extras.
        RxBus.get().post(new JPushEvent(message));
    }
}
