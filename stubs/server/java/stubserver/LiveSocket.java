/*
 * Part of the stand-in backend server (see StubServer): the live rooms' chat socket (ws://…:58080/webSocket),
 * which can't be had here. A client joins with {"type":"1","uid","userName","roomId","status"} (status "0" the
 * anchor, "1" a viewer); a viewer's join and leave go to the whole room as type "1"/"2" with the viewer count
 * "num" and a line "msg"; a chat line {"type":"2","userName","msg"} goes to the others in the room as type "4";
 * when the anchor's socket closes the viewers get type "3" (anchor offline). The room record in the "live_rooms"
 * collection (roomId) keeps "num" (watching now) and "headcount" (viewers who came).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class LiveSocket extends WebSocketServer {

    static final int PORT = 58080;

    private final StubServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    LiveSocket(StubServer server) {
        super(new InetSocketAddress("127.0.0.1", PORT));
        this.server = server;
        setReuseAddr(true);
    }

    /** Starts listening and waits until the port is bound. */
    void startAndWait() throws InterruptedException {
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String message) {
        System.out.println("[stub-server] live " + message);
        JsonObject in = JsonParser.parseString(message).getAsJsonObject();
        String type = StubServer.str(in, "type");
        if ("1".equals(type)) {
            conn.setAttachment(in);
            if (!"0".equals(StubServer.str(in, "status"))) {
                JsonObject room = room(StubServer.str(in, "roomId"));
                if (room != null) room.addProperty("headcount", String.valueOf(number(room, "headcount") + 1));
                broadcast(conn, "1", StubServer.str(in, "userName") + " 进入了直播间", true);
            }
        } else if ("2".equals(type) && conn.getAttachment() != null) {
            JsonObject out = new JsonObject();
            out.addProperty("type", "4");
            out.addProperty("userName", StubServer.str(in, "userName"));
            out.addProperty("msg", StubServer.str(in, "msg"));
            for (WebSocket other : inRoom(conn)) {
                if (other != conn) other.send(out.toString());
            }
        }
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        JsonObject who = conn.getAttachment();
        if (who == null) return;
        if ("0".equals(StubServer.str(who, "status"))) {
            JsonObject out = new JsonObject();
            out.addProperty("type", "3");
            out.addProperty("msg", "主播已离线");
            for (WebSocket other : inRoom(conn)) {
                if (other != conn) other.send(out.toString());
            }
        } else {
            broadcast(conn, "2", StubServer.str(who, "userName") + " 离开了直播间", false);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    /** A join or leave line with the viewers now in the room, to everyone in it (the joining one included). */
    private void broadcast(WebSocket conn, String type, String msg, boolean includeSelf) {
        int viewers = 0;
        java.util.List<WebSocket> room = inRoom(conn);
        for (WebSocket c : room) {
            if (!"0".equals(StubServer.str(c.getAttachment(), "status")) && (includeSelf || c != conn)) viewers++;
        }
        JsonObject record = room(StubServer.str(conn.<JsonObject>getAttachment(), "roomId"));
        if (record != null) record.addProperty("num", String.valueOf(viewers));
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("num", String.valueOf(viewers));
        out.addProperty("msg", msg);
        for (WebSocket c : room) {
            if (includeSelf || c != conn) c.send(out.toString());
        }
    }

    /** The open sockets that joined the same room as conn (conn itself included). */
    private java.util.List<WebSocket> inRoom(WebSocket conn) {
        String roomId = StubServer.str(conn.<JsonObject>getAttachment(), "roomId");
        java.util.List<WebSocket> out = new java.util.ArrayList<>();
        for (WebSocket c : getConnections()) {
            JsonObject who = c.getAttachment();
            if (who != null && roomId != null && roomId.equals(StubServer.str(who, "roomId")) && (c.isOpen() || c == conn)) out.add(c);
        }
        return out;
    }

    private JsonObject room(String roomId) {
        JsonArray rooms = server.collection("live_rooms");
        for (JsonElement e : rooms) {
            if (roomId != null && roomId.equals(StubServer.str(e.getAsJsonObject(), "roomId"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int number(JsonObject record, String field) {
        try {
            return Integer.parseInt(StubServer.str(record, field));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
