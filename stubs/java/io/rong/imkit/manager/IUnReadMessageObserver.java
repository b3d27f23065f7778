/*
 * Told the total unread count of the conversation types it observes. Stand-in for RongCloud IM
 * kit (io.rong.imkit, host service not rebuilt); called on the main thread.
 */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
