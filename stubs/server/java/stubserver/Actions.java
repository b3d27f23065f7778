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
 *
 * Options of the health-content and plan routes (modules 03, 04):
 * offset (list: the request parameter holding a record offset, e.g. "start", instead of a page number),
 * sort (list: {param: field, ...}; each parameter present sorts by its field, "1" ascending, "2" descending,
 * the first listed deciding first), totalAs (list: a top-level envelope field carrying the total count as text,
 * e.g. "type" for the presenters that read it), distance (list: {"lat": param, "lng": param, "field": name}: each
 * record with lat/lng gets its distance from the request's point as a label, nearest first),
 * flags (list/get: [{"field", "collection", "key", "param", "user", "on", "off", "count", "copy"}]: each answered
 * record (a copy) gets field = on when the relation collection holds a record whose key is its id and whose user
 * field equals the request's param, else off; count names a field getting the number of its relations, copy lists
 * relation fields copied over), fields (relate/html: the parameters a relation keeps, or the fields a page shows).
 * newest (list: the last added first),
 * stamp (add: a field getting the time of adding, "yyyy-MM-dd HH:mm:ss"), author (add: {field: userField}: copied
 * from the users record whose "_token" is the request's _token).
 * Actions: relate (adds the relation made of the fields' parameters once; removes it when the route has
 * "remove": true or the parameter named by "toggle" is "0"), increment (adds 1 to the record's "field"),
 * html (the record as a plain HTML page).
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
            JsonElement out = wrap(envelope, true, "成功", data);
            if (route.has("totalAs") && out.isJsonObject()) {
                out.getAsJsonObject().addProperty(StubServer.str(route, "totalAs"), String.valueOf(lastTotal.get()));
            }
            return out;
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
            case "list": {
                List<JsonObject> found = filter(route, items, p);
                if (route.has("newest")) java.util.Collections.reverse(found);
                lastTotal.set(found.size());
                return page(route, flag(server, route, p, sort(route, distance(route, found, p), p)), p);
            }
            case "get":
                return flag(server, route, p, java.util.Collections.singletonList(find(items, key, p.get(idParam)))).get(0);
            case "relate": {
                JsonObject relation = new JsonObject();
                for (JsonElement f : route.getAsJsonArray("fields")) relation.addProperty(f.getAsString(), p.get(f.getAsString()));
                boolean remove = route.has("remove") || "0".equals(p.get(opt(route, "toggle", "")));
                synchronized (items) {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        JsonObject r = items.get(i).getAsJsonObject();
                        boolean same = true;
                        for (JsonElement f : route.getAsJsonArray("fields")) {
                            same &= String.valueOf(p.get(f.getAsString())).equals(StubServer.str(r, f.getAsString()));
                        }
                        if (same) items.remove(i);
                    }
                    if (!remove) {
                        for (Map.Entry<String, String> e : p.entrySet()) {
                            if (!relation.has(e.getKey()) && !e.getKey().startsWith("_")) relation.addProperty(e.getKey(), e.getValue());
                        }
                        items.add(relation);
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "increment": {
                JsonObject record = find(items, key, p.get(idParam));
                String field = StubServer.str(route, "field");
                String old = StubServer.str(record, field);
                record.addProperty(field, String.valueOf(Long.parseLong(old == null ? "0" : old) + 1));
                return record;
            }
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
                if (route.has("author")) {
                    for (JsonElement u : server.collection("users")) {
                        if (p.get("_token") == null || !p.get("_token").equals(StubServer.str(u.getAsJsonObject(), "_token"))) continue;
                        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("author").entrySet()) {
                            record.add(e.getKey(), u.getAsJsonObject().get(e.getValue().getAsString()));
                        }
                    }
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
            default:
                throw new IllegalStateException("unknown action " + action);
        }
    }

    private static final ThreadLocal<Integer> lastTotal = ThreadLocal.withInitial(() -> 0);

    /** The record rendered as a plain HTML page (action html), its fields as the route lists them. */
    static String html(StubServer server, JsonObject route, StubServer.Request request) {
        JsonObject record = find(server.collection(StubServer.str(route, "collection")),
                opt(route, "key", opt(route, "id", "id")), request.params.get(opt(route, "id", "id")));
        StringBuilder out = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (JsonElement f : route.getAsJsonArray("fields")) {
            String v = StubServer.str(record, f.getAsString());
            out.append("<div class=\"").append(f.getAsString()).append("\">")
                    .append(v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;")).append("</div>");
        }
        return out.append("</body></html>").toString();
    }

    private static List<JsonObject> sort(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        if (!route.has("sort")) return items;
        List<Map.Entry<String, JsonElement>> keys = new ArrayList<>(route.getAsJsonObject("sort").entrySet());
        java.util.Collections.reverse(keys);
        List<JsonObject> out = new ArrayList<>(items);
        for (Map.Entry<String, JsonElement> k : keys) {
            String order = p.get(k.getKey());
            if (!"1".equals(order) && !"2".equals(order)) continue;
            String field = k.getValue().getAsString();
            java.util.Comparator<JsonObject> c = (a, b) -> compare(StubServer.str(a, field), StubServer.str(b, field));
            out.sort("1".equals(order) ? c : c.reversed());
        }
        return out;
    }

    private static int compare(String a, String b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static List<JsonObject> distance(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        if (!route.has("distance")) return items;
        JsonObject d = route.getAsJsonObject("distance");
        double lat, lng;
        try {
            lat = Double.parseDouble(p.get(StubServer.str(d, "lat")));
            lng = Double.parseDouble(p.get(StubServer.str(d, "lng")));
        } catch (RuntimeException noPoint) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        Map<JsonObject, Double> km = new java.util.IdentityHashMap<>();
        for (JsonObject r : items) {
            JsonObject c = r.deepCopy();
            try {
                double la = Math.toRadians(Double.parseDouble(StubServer.str(r, "lat"))), lo = Math.toRadians(Double.parseDouble(StubServer.str(r, "lng")));
                double h = Math.pow(Math.sin((la - Math.toRadians(lat)) / 2), 2)
                        + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin((lo - Math.toRadians(lng)) / 2), 2);
                double dist = 2 * 6371 * Math.asin(Math.sqrt(h));
                km.put(c, dist);
                c.addProperty(StubServer.str(d, "field"), dist < 1 ? Math.round(dist * 1000) + "m" : String.format("%.1fkm", dist));
            } catch (RuntimeException noPlace) {
                km.put(c, Double.MAX_VALUE);
            }
            out.add(c);
        }
        out.sort((a, b) -> Double.compare(km.get(a), km.get(b)));
        return out;
    }

    private static List<JsonObject> flag(StubServer server, JsonObject route, Map<String, String> p, List<JsonObject> items) {
        if (!route.has("flags")) return items;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            JsonObject c = r.deepCopy();
            for (JsonElement fe : route.getAsJsonArray("flags")) {
                JsonObject f = fe.getAsJsonObject();
                String id = StubServer.str(r, "id"), user = p.get(StubServer.str(f, "param"));
                JsonObject mine = null;
                int count = 0;
                for (JsonElement e : server.collection(StubServer.str(f, "collection"))) {
                    JsonObject rel = e.getAsJsonObject();
                    if (id == null || !id.equals(StubServer.str(rel, StubServer.str(f, "key")))) continue;
                    count++;
                    if (user != null && user.equals(StubServer.str(rel, StubServer.str(f, "user")))) mine = rel;
                }
                c.add(StubServer.str(f, "field"), mine != null ? f.get("on") : f.get("off"));
                if (f.has("count")) c.addProperty(StubServer.str(f, "count"), count);
                if (mine != null && f.has("copy")) {
                    for (JsonElement k : f.getAsJsonArray("copy")) c.add(k.getAsString(), mine.get(k.getAsString()));
                }
            }
            out.add(c);
        }
        return out;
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
                if (PAGE.contains(name) || SIZE.contains(name) || param.getValue().isEmpty() || name.equals(StubServer.str(route, "offset"))) continue;
                boolean applies = route.has("filters") ? filters.contains(name) : record.has(name);
                if (applies && !param.getValue().equals(StubServer.str(record, name))) keep = false;
            }
            if (keep) out.add(record);
        }
        return out;
    }

    private static JsonElement page(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        int page = number(p, PAGE, 1);
        int size = number(p, SIZE, Integer.MAX_VALUE);
        JsonArray slice = new JsonArray();
        long from = (long) Math.max(page - 1, 0) * size;
        if (route.has("offset")) from = Math.max(number(p, Arrays.asList(StubServer.str(route, "offset")), 0), 0);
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
