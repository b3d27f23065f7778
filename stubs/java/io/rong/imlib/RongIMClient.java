/*
 * Error codes and result callbacks of the IM client. Stand-in for RongCloud IM (io.rong.imlib,
 * host service not rebuilt).
 */
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        /**
         * Two codes only; RongCloud has many.
         */
        UNKNOWN, PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Connect result: onSuccess gets the user id; an empty token gives onTokenIncorrect. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
