/*
 * Callback types of the IM client. Stand-in for RongCloud IM (io.rong.imlib, host service not
 * rebuilt); the RongIM stand-in calls them on the main thread.
 */
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
