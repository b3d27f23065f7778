/*
 * Base of every IM message body. Stand-in for RongCloud IM (io.rong.imlib, host service not
 * rebuilt): app message types extend it and are kept in memory by the RongIM stand-in.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    /** The body as the bytes the IM cloud would carry. */
    public abstract byte[] encode();
}
