/*
 * Part of the stand-in backend server (see StubServer): the generic actions a route maps a request to,
 * computed from the request's parameters and the stored collection, wrapped in the envelope that the
 * app's entity classes read ("health": status/message/data, "doctor": code/description/result, "raw").
 *
 * Route fields: action, collection, envelope, id (request parameter naming the record, default "id"),
 * key (record field it matches, default the same), phone/password/code (parameter names for login and SMS;
 * a user record keeps the phone and password under the same names, and gets its token as "_token"),
 * listKey (wrap a list as {listKey: [...], total: n}), filters (parameters that filter a list; default: every
 * parameter that names a field of the records), set (fields every added record gets).
 * copy ({field: parameter}: an added record also gets the parameter's value under that field name),
 * stamp (field an added record gets the server's current time in, "yyyy-MM-dd HH:mm:ss"),
 * range ([field, fromParam, toParam]: a list keeps records whose field, cut to the length of the bound,
 * lies within the given bounds, e.g. dates "yyyy-MM-dd" (or unpadded "yyyy-M-d") against times "yyyy-MM-dd HH:mm:ss"),
 * sort (record field a list is ordered by; a leading "-" orders it descending, newest first for times),
 * Action "pick": answers one field (route option "field") of the first record the filters keep, "" when none.
 * Action "claim": binds the record keyed by the id parameter to the requester (route option "owner": the
 * record field and parameter naming the user); a record another user holds is answered with the route's
 * "conflict" text unless the parameter named by "force" is "true"; a new id becomes a new record; answers "".
 * offset (parameter giving the first item of a page as an item offset, e.g. "start" with "limit").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Actions {

    private static final List<String> PAGE = Arrays.asList("page", "pageNum", "pageNo", "currentPage", "pageIndex");
    private static final List<String> SIZE = Arrays.asList("size", "pageSize", "rows", "limit", "num");

    private Actions() {
    }

    static JsonElement run(StubServer server, JsonObject route, StubServer.Request request) {
        String action = StubServer.str(route, "action");
        String envelope = StubServer.str(route, "envelope");
        try {
            JsonElement data = perform(server, route, request, action);
            return wrap(envelope, true, "成功", data);
        } catch (Refusal refusal) {
            return wrap(envelope, false, refusal.getMessage(), JsonNull.INSTANCE);
        }
    }

    private static JsonElement perform(StubServer server, JsonObject route, StubServer.Request request, String action) {
        JsonArray items = route.has("collection") ? server.collection(StubServer.str(route, "collection")) : new JsonArray();
        Map<String, String> p = request.params;
        String idParam = opt(route, "id", "id");
        String key = opt(route, "key", idParam);
        switch (action) {
            case "list":
                return page(route, sort(route, filter(route, items, p)), p);
            case "get":
                return find(items, key, p.get(idParam));
            case "add": {
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) record.addProperty(e.getKey(), e.getValue());
                for (Map.Entry<String, String> e : request.files.entrySet()) record.addProperty(e.getKey(), server.uploadUrl(e.getValue()));
                if (route.has("set")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), e.getValue());
                }
                if (route.has("stamp")) {
                    record.addProperty(StubServer.str(route, "stamp"), new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                }
                if (route.has("copy")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("copy").entrySet()) record.addProperty(e.getKey(), p.get(e.getValue().getAsString()));
                }
                record.addProperty(key, nextId(items, key));
                synchronized (items) {
                    items.add(record);
                }
                return record;
            }
            case "update": {
                JsonObject record = find(items, key, p.get(idParam));
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals(idParam) && !e.getKey().startsWith("_")) record.addProperty(e.getKey(), e.getValue());
                }
                return record;
            }
            case "delete": {
                JsonObject record = find(items, key, p.get(idParam));
                synchronized (items) {
                    items.remove(record);
                }
                return JsonNull.INSTANCE;
            }
            case "sms": {
                String phone = p.get(opt(route, "phone", "phone"));
                if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("手机号码不正确");
                server.newSmsCode(phone);
                return JsonNull.INSTANCE;
            }
            case "login":
            case "register": {
                String phoneKey = opt(route, "phone", "phone");
                String phone = p.get(phoneKey);
                String code = p.get(opt(route, "code", "code"));
                String password = p.get(opt(route, "password", "password"));
                if (code != null && !code.equals(server.lastSmsCode(phone))) throw new Refusal("验证码错误");
                JsonObject user = null;
                for (JsonElement e : items) {
                    if (phone != null && phone.equals(StubServer.str(e.getAsJsonObject(), phoneKey))) user = e.getAsJsonObject();
                }
                if ("register".equals(action)) {
                    if (user != null) throw new Refusal("该手机号已注册");
                    user = new JsonObject();
                    user.addProperty(phoneKey, phone);
                    user.addProperty(opt(route, "password", "password"), password);
                    user.addProperty("id", nextId(items, "id"));
                    synchronized (items) {
                        items.add(user);
                    }
                } else if (user == null) {
                    if (code == null) throw new Refusal("用户不存在");
                    user = new JsonObject();
                    user.addProperty(phoneKey, phone);
                    user.addProperty("id", nextId(items, "id"));
                    synchronized (items) {
                        items.add(user);
                    }
                } else if (code == null && (password == null || !password.equals(StubServer.str(user, opt(route, "password", "password"))))) {
                    throw new Refusal("密码错误");
                }
                user.addProperty("_token", "token-" + StubServer.str(user, "id"));
                return user;
            }
            case "upload": {
                JsonArray urls = new JsonArray();
                for (String name : request.files.values()) urls.add(server.uploadUrl(name));
                if (urls.size() == 0) throw new Refusal("没有文件");
                return urls.size() == 1 ? urls.get(0) : urls;
            }
            case "count":
                return new JsonPrimitive(filter(route, items, p).size());
            case "pick": {
                List<JsonObject> kept = filter(route, items, p);
                String value = kept.isEmpty() ? null : StubServer.str(kept.get(0), StubServer.str(route, "field"));
                return new JsonPrimitive(value == null ? "" : value);
            }
            case "claim": {
                String owner = StubServer.str(route, "owner");
                String id = p.get(idParam);
                if (id == null || id.isEmpty()) throw new Refusal("设备编号为空");
                JsonObject record = null;
                for (JsonElement e : items) {
                    if (id.equals(StubServer.str(e.getAsJsonObject(), key))) record = e.getAsJsonObject();
                }
                if (record == null) {
                    record = new JsonObject();
                    record.addProperty(key, id);
                    synchronized (items) {
                        items.add(record);
                    }
                } else if (!p.get(owner).equals(StubServer.str(record, owner)) && StubServer.str(record, owner) != null
                        && !"true".equals(p.get(StubServer.str(route, "force")))) {
                    return new JsonPrimitive(StubServer.str(route, "conflict"));
                }
                record.addProperty(owner, p.get(owner));
                return new JsonPrimitive("");
            }
            default:
                throw new IllegalStateException("unknown action " + action);
        }
    }

    private static List<JsonObject> filter(JsonObject route, JsonArray items, Map<String, String> p) {
        List<String> filters = new ArrayList<>();
        if (route.has("filters")) {
            for (JsonElement f : route.getAsJsonArray("filters")) filters.add(f.getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject record = e.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> param : p.entrySet()) {
                String name = param.getKey();
                if (PAGE.contains(name) || SIZE.contains(name) || param.getValue().isEmpty()) continue;
                boolean applies = route.has("filters") ? filters.contains(name) : record.has(name);
                if (applies && !param.getValue().equals(StubServer.str(record, name))) keep = false;
            }
            if (keep && route.has("range")) keep = inRange(record, route.getAsJsonArray("range"), p);
            if (keep) out.add(record);
        }
        return out;
    }

    private static List<JsonObject> sort(JsonObject route, List<JsonObject> items) {
        String by = StubServer.str(route, "sort");
        if (by == null) return items;
        String field = by.startsWith("-") ? by.substring(1) : by;
        java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(r -> String.valueOf(StubServer.str(r, field)));
        items.sort(by.startsWith("-") ? order.reversed() : order);
        return items;
    }

    /** A date bound "yyyy-M-d" written without padding, as "yyyy-MM-dd"; other values unchanged. */
    private static String day(String bound) {
        if (bound == null || !bound.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return bound;
        String[] ymd = bound.split("-");
        return String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
    }

    private static boolean inRange(JsonObject record, JsonArray range, Map<String, String> p) {
        String value = StubServer.str(record, range.get(0).getAsString());
        String from = day(p.get(range.get(1).getAsString()));
        String to = day(p.get(range.get(2).getAsString()));
        if (value == null) return from == null && to == null;
        if (from != null && !from.isEmpty() && value.substring(0, Math.min(value.length(), from.length())).compareTo(from) < 0) return false;
        return to == null || to.isEmpty() || value.substring(0, Math.min(value.length(), to.length())).compareTo(to) <= 0;
    }

    private static JsonElement page(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        int page = number(p, PAGE, 1);
        int size = number(p, SIZE, Integer.MAX_VALUE);
        JsonArray slice = new JsonArray();
        long from = (long) Math.max(page - 1, 0) * size;
        if (route.has("offset")) from = number(p, Arrays.asList(StubServer.str(route, "offset")), 0);
        for (long i = from; i < items.size() && i < from + size; i++) slice.add(items.get((int) i));
        if (!route.has("listKey")) return slice;
        JsonObject wrapped = new JsonObject();
        wrapped.add(StubServer.str(route, "listKey"), slice);
        wrapped.addProperty("total", items.size());
        return wrapped;
    }

    private static int number(Map<String, String> p, List<String> names, int fallback) {
        for (String name : names) {
            if (p.containsKey(name)) {
                try {
                    return Integer.parseInt(p.get(name));
                } catch (NumberFormatException ignored) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    private static JsonObject find(JsonArray items, String key, String id) {
        for (JsonElement e : items) {
            if (id != null && id.equals(StubServer.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        throw new Refusal("记录不存在");
    }

    private static String nextId(JsonArray items, String key) {
        long max = 0;
        for (JsonElement e : items) {
            try {
                max = Math.max(max, Long.parseLong(StubServer.str(e.getAsJsonObject(), key)));
            } catch (RuntimeException ignored) {
                // ids that are no numbers take no part in the count
            }
        }
        return String.valueOf(max + 1);
    }

    private static JsonElement wrap(String envelope, boolean ok, String message, JsonElement data) {
        if ("raw".equals(envelope)) return data;
        JsonObject out = new JsonObject();
        if ("doctor".equals(envelope)) {
            out.addProperty("code", ok ? "0" : "1");
            out.addProperty("description", message);
            out.add("result", data);
        } else {
            out.addProperty("status", ok ? "1" : "0");
            out.addProperty("message", message);
            out.add("data", data);
        }
        return out;
    }

    private static String opt(JsonObject route, String name, String fallback) {
        String value = StubServer.str(route, name);
        return value == null ? fallback : value;
    }

    /** A request the server answers with its failure envelope. */
    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }
}
