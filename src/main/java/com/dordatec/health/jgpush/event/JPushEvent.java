package com.dordatec.health.jgpush.event;

import cn.jpush.android.api.NotificationMessage;

/**
 * RxBus event posted when a push notification arrives; MainActivity reads its extras.
 */
public class JPushEvent {
    /**
     * The SDK's message as received; readers take what they need from its extras.
     */
    private final NotificationMessage message;

    public JPushEvent(NotificationMessage message) {
        this.message = message;
    }

    public NotificationMessage getMessage() {
        return message;
    }
}
