/*
 * A push notification of the IM cloud. Stand-in for RongCloud push (io.rong.push, host service
 * not rebuilt); the app reads nothing from it.
 */
package io.rong.push.notification;

public class PushNotificationMessage {
}
