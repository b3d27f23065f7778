/*
 * The channel a push notification came through. Stand-in for RongCloud push (io.rong.push, host
 * service not rebuilt): only the cloud's own channel exists here.
 */
package io.rong.push;

public enum PushType {
    RONG
}
