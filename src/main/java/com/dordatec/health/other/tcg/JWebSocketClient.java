package com.dordatec.health.other.tcg;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The live rooms' chat socket. The server address given by the rooms is a fixed IP; the host
 * actually used comes from the setting "live.socket.host" (127.0.0.1 when unset), keeping the
 * scheme, port and path.
 */
public class JWebSocketClient extends WebSocketClient {
    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        // The host is swapped inside the super call, because a constructor can run nothing before
        // super.
        super(withHost(serverUri));
    }

    private static URI withHost(URI uri) {
        try {
            // Scheme, port, path and query are kept. User info and fragment are dropped. A URI
            // without a port keeps -1.
            return new URI(uri.getScheme(), null, System.getProperty("live.socket.host", "127.0.0.1"),
                    uri.getPort(), uri.getPath(), uri.getQuery(), null);
        } catch (URISyntaxException e) {
            // The checked exception is rethrown unchecked so the constructor need not declare it.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // All the callbacks only log, and at error level even for normal events.
        Log.e(TAG, "onOpen");
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose: " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError", ex);
    }
}
