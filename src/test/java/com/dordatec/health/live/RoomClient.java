package com.dordatec.health.live;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Another party in a live room (a viewer or the anchor), on the stand-in's chat socket, as the app's rooms speak to it. */
final class RoomClient extends WebSocketClient {

    /**
     * Filled on the socket's thread and drained by next() on the test thread.
     */
    final BlockingQueue<String> received = new LinkedBlockingQueue<>();

    RoomClient(String roomId, String uid, String userName, String status) throws InterruptedException {
        super(URI.create("ws://127.0.0.1:58080/webSocket"));
        // The join below is sent only after this wait of up to 5 s for the connection.
        connectBlocking(5, TimeUnit.SECONDS);
        // Values go in unescaped, so names must not contain quotes or backslashes. Status "0" is
        // the anchor and "1" a viewer.
        send("{\"type\":\"1\",\"uid\":\"" + uid + "\",\"userName\":\"" + userName + "\",\"roomId\":\"" + roomId + "\",\"status\":\"" + status + "\"}");
    }

    /** The next message the room sent, waiting up to 5 s. */
    String next() throws InterruptedException {
        // Returns null if nothing arrives within 5 s.
        return received.poll(5, TimeUnit.SECONDS);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
        received.add(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
