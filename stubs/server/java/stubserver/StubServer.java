/*
 * Stand-in for the app's backend servers (health, doctor, shop, check-up, sync, survey, static files),
 * which can't be had here. One small JDK HttpServer per port on 127.0.0.1; stubs/hosts maps the backends'
 * host names to this machine. Data lives in memory, seeded from stubs/server/data/<collection>.json; the
 * route tables stubs/server/routes/*.json (one per area of the app) map each path the app calls to a generic action
 * on a collection.
 * Answers are computed from the request and the stored data. Start: StubServer.main or ensureStarted().
 * The live rooms' chat socket (LiveSocket) is served alongside, on 127.0.0.1:58080.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    private static StubServer instance;

    private final File home;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, JsonArray> collections = new ConcurrentHashMap<>();
    private final List<JsonObject> routes = new ArrayList<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    private final Random random = new Random();
    private final File uploads;

    private StubServer(File home) throws IOException {
        this.home = home;
        this.uploads = new File(System.getProperty("java.io.tmpdir"), "stub-uploads");
        uploads.mkdirs();
        File[] tables = new File(home, "routes").listFiles((dir, name) -> name.endsWith(".json"));
        for (File table : tables == null ? new File[0] : tables) {
            for (JsonElement route : JsonParser.parseString(read(table)).getAsJsonArray()) {
                routes.add(route.getAsJsonObject());
            }
        }
        File[] seeds = new File(home, "data").listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds != null) {
            for (File seed : seeds) {
                collections.put(seed.getName().replace(".json", ""),
                        JsonParser.parseString(read(seed)).getAsJsonArray());
            }
        }
    }

    /**
     * Starts the server once per JVM; home is stubs/server (system property stub.server.home overrides).
     * Tests load this package outside Robolectric's sandbox (AppTestRunner), so one server serves them all.
     */
    public static synchronized StubServer ensureStarted() throws IOException {
        if (instance == null) {
            File home = new File(System.getProperty("stub.server.home", "stubs/server"));
            instance = new StubServer(home.getAbsoluteFile());
            instance.listen();
            try {
                new LiveSocket(instance).startAndWait();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        ensureStarted();
        System.out.println("stub server listening on 127.0.0.1 ports " + instance.ports());
    }

    JsonArray collection(String name) {
        return collections.computeIfAbsent(name, n -> new JsonArray());
    }

    /** The stored records of a collection as JSON (tests read what the app stored through the server). */
    public static synchronized String records(String name) throws IOException {
        return ensureStarted().gson.toJson(instance.collection(name));
    }

    /** The last SMS code sent to a phone, as the server's log shows it. */
    public static synchronized String smsCode(String phone) throws IOException {
        return ensureStarted().lastSmsCode(phone);
    }

    private TreeSet<Integer> ports() {
        TreeSet<Integer> ports = new TreeSet<>();
        for (JsonObject route : routes) ports.add(route.get("port").getAsInt());
        return ports;
    }

    private void listen() throws IOException {
        for (int port : ports()) {
            // stub.server.address: another loopback address (with a hosts file naming it) lets runs share the machine
            HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.server.address", "127.0.0.1"), port), 50);
            server.createContext("/", exchange -> handle(port, exchange));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server-" + port);
                t.setDaemon(true);
                return t;
            }));
            server.start();
            servers.add(server);
        }
    }

    private void handle(int port, HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            Request request = new Request(port, path, params);
            readBody(exchange, request);
            JsonObject route = find(port, path);
            if (route == null) {
                System.out.println("[stub-server] no route for " + port + " " + path + " " + params);
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[stub-server] " + port + " " + path + " " + params);
            if ("file".equals(str(route, "action"))) {
                File file = new File(uploads, path.substring(path.lastIndexOf('/') + 1));
                if (!file.isFile()) file = new File(home, "files/" + path.substring(path.lastIndexOf('/') + 1));
                if (!file.isFile()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if ("html".equals(str(route, "action"))) {
                send(exchange, 200, "text/html;charset=utf-8", Actions.html(this, route, request).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String answer;
            synchronized (StubServer.class) { // one request at a time on the records, as records() reads them
                answer = gson.toJson(Actions.run(this, route, request));
            }
            send(exchange, 200, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The route whose port matches and whose path is the longest suffix-free prefix of the request path. */
    private JsonObject find(int port, String path) {
        JsonObject best = null;
        for (JsonObject route : routes) {
            String p = str(route, "path");
            boolean match = route.get("port").getAsInt() == port
                    && (p.endsWith("*") ? path.startsWith(p.substring(0, p.length() - 1)) : path.equals(p));
            if (match && (best == null || p.length() > str(best, "path").length())) best = route;
        }
        return best;
    }

    private void readBody(HttpExchange exchange, Request request) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) return;
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), request, uploads);
        } else if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            request.json = json;
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) request.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    String uploadUrl(String fileName) {
        return "http://static-files.example/upload/" + fileName;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            // a repeated "x[]" parameter keeps all its values, comma-separated
            if (key.endsWith("[]") && into.containsKey(key)) value = into.get(key) + "," + value;
            if (!key.isEmpty()) into.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** One request: its port, path, parameters (query, form, JSON fields, multipart fields) and files. */
    static final class Request {
        final int port;
        final String path;
        final Map<String, String> params;
        final Map<String, String> files = new LinkedHashMap<>();
        JsonElement json;

        Request(int port, String path, Map<String, String> params) {
            this.port = port;
            this.path = path;
            this.params = params;
        }
    }
}
