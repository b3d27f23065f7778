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
 * Further options (community and shop):
 * - cases: {"param": p, "<value>": {route fields}}: route fields that apply when request parameter p has that value.
 * - list paging by offset when the request has "start" (with limit/size/rows); order "desc": newest first.
 * - where: {"field": ref} filters a list instead of the default parameter filter; require: [join specs] keeps
 *   only records for which the spec's "from" collection has a match.
 * - joins: [{"into", "from", "match": {"fromField": ref}, "take": field | "#count" | "#exists" | "#record"}]
 *   add computed fields to each listed/got record (on a copy); wrapJoins do the same on the listKey wrapper;
 *   map: {"out": "field"} copies a record field to another name first. A ref is a record field name, or
 *   "?param" (a request parameter; "?a|b" takes the first one present).
 * - add: parameters named "x[]" (repeated) are stored as an array "x"; copy: {"field": "param"} sets a field
 *   the request lacks from another parameter; a set value "#now" stores the current time.
 * - action "toggle" (a relation such as a like or a follow): the parameter named by "flag" "true" stores the
 *   other non-"_" parameters as one record, "false" removes records matching them.
 * - upload option field: answer a list of {field: url}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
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
        route = cases(route, request.params);
        JsonArray items = route.has("collection") ? server.collection(StubServer.str(route, "collection")) : new JsonArray();
        Map<String, String> p = request.params;
        String idParam = opt(route, "id", "id");
        String key = opt(route, "key", idParam);
        switch (action) {
            case "list": {
                List<JsonObject> kept = route.has("where") ? where(route, items, p) : filter(route, items, p);
                if (route.has("require")) {
                    List<JsonObject> required = new ArrayList<>();
                    for (JsonObject record : kept) {
                        boolean keep = true;
                        for (JsonElement spec : route.getAsJsonArray("require")) {
                            if (matches(server, spec.getAsJsonObject(), record, p).isEmpty()) keep = false;
                        }
                        if (keep) required.add(record);
                    }
                    kept = required;
                }
                if ("desc".equals(StubServer.str(route, "order"))) Collections.reverse(kept);
                return page(server, route, kept, p);
            }
            case "get":
                return shape(server, route, "joins", find(items, key, p.get(idParam)), p);
            case "toggle": {
                String flag = opt(route, "flag", "flag");
                JsonObject relation = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals(flag) && !e.getKey().startsWith("_")) relation.addProperty(e.getKey(), e.getValue());
                }
                synchronized (items) {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        boolean same = true;
                        for (Map.Entry<String, JsonElement> e : relation.entrySet()) {
                            if (!e.getValue().getAsString().equals(StubServer.str(items.get(i).getAsJsonObject(), e.getKey()))) same = false;
                        }
                        if (same) items.remove(i);
                    }
                    if ("true".equals(p.get(flag))) items.add(relation);
                }
                return JsonNull.INSTANCE;
            }
            case "add": {
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().endsWith("[]")) {
                        JsonArray values = new JsonArray();
                        for (String v : e.getValue().split(",")) if (!v.isEmpty()) values.add(v);
                        record.add(e.getKey().substring(0, e.getKey().length() - 2), values);
                    } else {
                        record.addProperty(e.getKey(), e.getValue());
                    }
                }
                for (Map.Entry<String, String> e : request.files.entrySet()) record.addProperty(e.getKey(), server.uploadUrl(e.getValue()));
                if (route.has("copy")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("copy").entrySet()) {
                        if (!record.has(e.getKey()) && p.containsKey(e.getValue().getAsString())) record.addProperty(e.getKey(), p.get(e.getValue().getAsString()));
                    }
                }
                if (route.has("set")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) {
                        boolean now = e.getValue().isJsonPrimitive() && "#now".equals(e.getValue().getAsString());
                        record.add(e.getKey(), now ? new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) : e.getValue());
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
                for (String name : request.files.values()) {
                    if (!route.has("field")) {
                        urls.add(server.uploadUrl(name));
                        continue;
                    }
                    JsonObject file = new JsonObject();
                    file.addProperty(StubServer.str(route, "field"), server.uploadUrl(name));
                    urls.add(file);
                }
                if (urls.size() == 0) throw new Refusal("没有文件");
                if (route.has("field")) return urls;
                return urls.size() == 1 ? urls.get(0) : urls;
            }
            case "count":
                return new JsonPrimitive(filter(route, items, p).size());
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
                if (PAGE.contains(name) || SIZE.contains(name) || "start".equals(name) || param.getValue().isEmpty()) continue;
                boolean applies = route.has("filters") ? filters.contains(name) : record.has(name);
                if (applies && !param.getValue().equals(StubServer.str(record, name))) keep = false;
            }
            if (keep) out.add(record);
        }
        return out;
    }

    private static JsonElement page(StubServer server, JsonObject route, List<JsonObject> items, Map<String, String> p) {
        int page = number(p, PAGE, 1);
        int size = number(p, SIZE, Integer.MAX_VALUE);
        JsonArray slice = new JsonArray();
        long from = p.containsKey("start") ? number(p, Arrays.asList("start"), 0) : (long) Math.max(page - 1, 0) * size;
        for (long i = from; i < items.size() && i < from + size; i++) slice.add(shape(server, route, "joins", items.get((int) i), p));
        if (!route.has("listKey")) return slice;
        JsonObject wrapped = new JsonObject();
        wrapped.add(StubServer.str(route, "listKey"), slice);
        wrapped.addProperty("total", items.size());
        return shape(server, route, "wrapJoins", wrapped, p);
    }

    private static JsonObject cases(JsonObject route, Map<String, String> p) {
        if (!route.has("cases")) return route;
        JsonObject cases = route.getAsJsonObject("cases");
        JsonElement chosen = cases.get(String.valueOf(p.get(StubServer.str(cases, "param"))));
        if (chosen == null || !chosen.isJsonObject()) return route;
        JsonObject merged = route.deepCopy();
        for (Map.Entry<String, JsonElement> e : chosen.getAsJsonObject().entrySet()) merged.add(e.getKey(), e.getValue());
        return merged;
    }

    private static List<JsonObject> where(JsonObject route, JsonArray items, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
                String value = resolve(w.getValue().getAsString(), null, p);
                if (value == null || !value.equals(StubServer.str(e.getAsJsonObject(), w.getKey()))) keep = false;
            }
            if (keep) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A copy of the record with the route's map and the joins named by option added. */
    private static JsonObject shape(StubServer server, JsonObject route, String option, JsonObject record, Map<String, String> p) {
        if (!route.has(option) && !("joins".equals(option) && route.has("map"))) return record;
        JsonObject out = record.deepCopy();
        if ("joins".equals(option) && route.has("map")) {
            for (Map.Entry<String, JsonElement> m : route.getAsJsonObject("map").entrySet()) {
                JsonElement value = record.get(m.getValue().getAsString());
                out.add(m.getKey(), value == null ? JsonNull.INSTANCE : value);
            }
        }
        if (!route.has(option)) return out;
        for (JsonElement s : route.getAsJsonArray(option)) {
            JsonObject spec = s.getAsJsonObject();
            List<JsonObject> found = matches(server, spec, out, p);
            String take = StubServer.str(spec, "take");
            JsonElement value;
            if ("#count".equals(take)) value = new JsonPrimitive(found.size());
            else if ("#exists".equals(take)) value = new JsonPrimitive(!found.isEmpty());
            else if (found.isEmpty()) value = JsonNull.INSTANCE;
            else if ("#record".equals(take)) value = found.get(0);
            else value = found.get(0).has(take) ? found.get(0).get(take) : JsonNull.INSTANCE;
            out.add(StubServer.str(spec, "into"), value);
        }
        return out;
    }

    private static List<JsonObject> matches(StubServer server, JsonObject spec, JsonObject record, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.collection(StubServer.str(spec, "from"))) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> m : spec.getAsJsonObject("match").entrySet()) {
                String value = resolve(m.getValue().getAsString(), record, p);
                if (value == null || !value.equals(StubServer.str(e.getAsJsonObject(), m.getKey()))) keep = false;
            }
            if (keep) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String resolve(String ref, JsonObject record, Map<String, String> p) {
        if (!ref.startsWith("?")) return record == null ? null : StubServer.str(record, ref);
        for (String name : ref.substring(1).split("\\|")) {
            if (p.get(name) != null && !p.get(name).isEmpty()) return p.get(name);
        }
        return null;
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
