/*
 * A push notification, with its extras JSON. Stand-in for JPush (cn.jpush, host
 * service not rebuilt).
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
