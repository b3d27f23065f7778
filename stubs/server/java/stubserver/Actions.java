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
 * Check-up (module 10) options: a filter may read "field=param" (the record field matched by another parameter,
 * or by "part.field" of an earlier part of an "object"); "start" is an item offset for list (with its size);
 * first (list: answer the first match only); month (list: one record per day of the request's year/month, with
 * dateYear/dateMonth/dateDay as strings, the fields of a stored record of that date, else of "weekend" on Saturdays
 * and Sundays, else of "default"); sum ({out: field}: with listKey, the sum of a field over the list); set on
 * update (fields every updated record gets); pluck (answer this field of the result); action "object" (parts:
 * {name: sub-route}, each run on the same request, a refused part answers null; "flat" merges object parts into
 * one); action "copy" (for each id of the comma list in parameter "ids", or the one record named by "id", a copy of
 * the record of collection "from" (key "fromKey") with the request's parameters, "set" and a new key, added to
 * the collection; "join": [{collection, id, key, fields: {to: from}}] copies fields of other records in);
 * envelope "checkup-status" (code/description/result plus status "1"/"0"); totalKey (list: the envelope also
 * carries the number of matching records, as a string, under this name).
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
            if (route.has("pluck") && data.isJsonObject()) data = orNull(data.getAsJsonObject().get(StubServer.str(route, "pluck")));
            JsonElement answer = wrap(envelope, true, "成功", data);
            if (route.has("totalKey") && answer.isJsonObject()) {
                answer.getAsJsonObject().addProperty(StubServer.str(route, "totalKey"),
                        String.valueOf(filter(route, server.collection(StubServer.str(route, "collection")), request.params).size()));
            }
            return answer;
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
                if (route.has("month")) return month(route, items, p);
                if (route.has("first")) {
                    List<JsonObject> found = filter(route, items, p);
                    if (found.isEmpty()) throw new Refusal("记录不存在");
                    return found.get(0);
                }
                return page(route, filter(route, items, p), p);
            case "object":
                return object(server, route, request);
            case "copy":
                return copy(server, route, items, p);
            case "get":
                return find(items, key, p.get(idParam));
            case "add": {
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) record.addProperty(e.getKey(), e.getValue());
                for (Map.Entry<String, String> e : request.files.entrySet()) record.addProperty(e.getKey(), server.uploadUrl(e.getValue()));
                if (route.has("set")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), e.getValue());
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
                if (route.has("set")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), e.getValue());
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
            for (String f : filters) {
                int eq = f.indexOf('=');
                if (eq > 0 && p.get(f.substring(eq + 1)) != null
                        && !p.get(f.substring(eq + 1)).equals(StubServer.str(record, f.substring(0, eq)))) keep = false;
            }
            if (keep) out.add(record);
        }
        return out;
    }

    private static JsonElement page(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        int page = number(p, PAGE, 1);
        int size = number(p, SIZE, Integer.MAX_VALUE);
        JsonArray slice = new JsonArray();
        long from = p.containsKey("start") ? number(p, Arrays.asList("start"), 0) : (long) Math.max(page - 1, 0) * size;
        for (long i = from; i < items.size() && i < from + size; i++) slice.add(items.get((int) i));
        if (!route.has("listKey")) return slice;
        JsonObject wrapped = new JsonObject();
        wrapped.add(StubServer.str(route, "listKey"), slice);
        wrapped.addProperty("total", items.size());
        if (route.has("sum")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("sum").entrySet()) {
                double sum = 0;
                for (JsonObject item : items) {
                    String v = StubServer.str(item, e.getValue().getAsString());
                    if (v != null && !v.isEmpty()) sum += Double.parseDouble(v);
                }
                wrapped.addProperty(e.getKey(), sum);
            }
        }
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
        if ("doctor".equals(envelope) || "checkup-status".equals(envelope)) {
            if ("checkup-status".equals(envelope)) out.addProperty("status", ok ? "1" : "0");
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

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** Action "object": one answer made of parts, each a sub-route run on the request (see the header). */
    private static JsonElement object(StubServer server, JsonObject route, StubServer.Request request) {
        JsonObject out = new JsonObject();
        StubServer.Request scoped = new StubServer.Request(request.port, request.path, new java.util.LinkedHashMap<>(request.params));
        scoped.files.putAll(request.files);
        for (Map.Entry<String, JsonElement> part : route.getAsJsonObject("parts").entrySet()) {
            JsonObject sub = part.getValue().getAsJsonObject();
            JsonElement value;
            try {
                value = perform(server, sub, scoped, StubServer.str(sub, "action"));
                if (sub.has("pluck") && value.isJsonObject()) value = orNull(value.getAsJsonObject().get(StubServer.str(sub, "pluck")));
            } catch (Refusal refused) {
                value = JsonNull.INSTANCE;
            }
            if (value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : value.getAsJsonObject().entrySet()) {
                    if (f.getValue().isJsonPrimitive()) scoped.params.put(part.getKey() + "." + f.getKey(), f.getValue().getAsString());
                }
            }
            if (route.has("flat") && value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : value.getAsJsonObject().entrySet()) out.add(f.getKey(), f.getValue());
            } else {
                out.add(part.getKey(), value);
            }
        }
        return out;
    }

    /** Action "copy": copies of records of another collection, with the request's parameters (see the header). */
    private static JsonElement copy(StubServer server, JsonObject route, JsonArray items, Map<String, String> p) {
        JsonArray source = server.collection(StubServer.str(route, "from"));
        String key = opt(route, "key", "id");
        List<String> ids = p.containsKey("ids") ? Arrays.asList(p.get("ids").split(",")) : Arrays.asList(p.get(opt(route, "id", "id")));
        JsonArray added = new JsonArray();
        for (String id : ids) {
            JsonObject record = find(source, opt(route, "fromKey", "id"), id.trim()).deepCopy();
            if (route.has("join")) {
                for (JsonElement j : route.getAsJsonArray("join")) {
                    JsonObject join = j.getAsJsonObject();
                    JsonObject other = find(server.collection(StubServer.str(join, "collection")), opt(join, "key", "id"), p.get(opt(join, "id", "id")));
                    for (Map.Entry<String, JsonElement> f : join.getAsJsonObject("fields").entrySet()) {
                        record.add(f.getKey(), orNull(other.get(f.getValue().getAsString())));
                    }
                }
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("ids") && !e.getKey().startsWith("_")) record.addProperty(e.getKey(), e.getValue());
            }
            if (route.has("set")) {
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), e.getValue());
            }
            synchronized (items) {
                record.addProperty(key, nextId(items, key));
                items.add(record);
            }
            added.add(record);
        }
        return added.size() == 1 ? added.get(0) : added;
    }

    /** List option "month": one record per day of the requested month (see the header). */
    private static JsonElement month(JsonObject route, JsonArray items, Map<String, String> p) {
        java.time.YearMonth ym = java.time.YearMonth.of(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
        List<JsonObject> stored = filter(route, items, p);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            java.time.LocalDate date = ym.atDay(d);
            JsonObject day = null;
            for (JsonObject r : stored) {
                if (date.toString().equals(StubServer.str(r, "date"))) day = r.deepCopy();
            }
            if (day == null) {
                boolean weekend = date.getDayOfWeek().getValue() >= 6 && route.has("weekend");
                day = route.getAsJsonObject(weekend ? "weekend" : "default").deepCopy();
            }
            day.addProperty("dateYear", String.valueOf(ym.getYear()));
            day.addProperty("dateMonth", String.valueOf(ym.getMonthValue()));
            day.addProperty("dateDay", String.valueOf(d));
            days.add(day);
        }
        return days;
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
