/*
 * Part of the stand-in backend server (see StubServer): the generic actions a route maps a request to,
 * computed from the request's parameters and the stored collection, wrapped in the envelope that the
 * app's entity classes read ("health": status/message/data, "doctor": code/description/result, "raw").
 *
 * Route fields: action, collection, envelope, id (request parameter naming the record, default "id"),
 * key (record field it matches, default the same), phone/password/code (parameter names for login and SMS;
 * a user record keeps the phone and password under the same names, and gets its token as "_token"),
 * listKey (wrap a list as {listKey: [...], total: n}), filters (parameters that filter a list; default: every
 * parameter that names a field of the records), set (fields every added or updated record gets).
 *
 * Conditions ("match": {field: source}): source is a request parameter's name, "=literal", "@field" (a field of
 * the record being joined) or "!param" (the field differs from that parameter).
 * match: the records a route concerns (list: kept; get/update/delete: the one found instead of by id; add: an
 * existing one is answered instead of a second), offset / pageParam (a request parameter that is an item offset /
 * a 1-based page number), search ({param, fields}: the parameter's text is in one of the fields),
 * join ([{collection, match, fields: {to: from field or "=literal"}, else: {to: "=literal"}}]: each answered record,
 * a copy, gets fields of the first matching record of another collection), with ({name: {match, one}}: groups of
 * the joined collection beside listKey), totalKey (name of the count beside listKey, default "total"),
 * rates ({name: {field, min}}: percent of the listed records whose field is at least min, beside listKey),
 * refuseIf ({collection, match, message, join}: refused with the matching record as data),
 * template ({field: value}: added to answered records). In set and template strings "{field}" is the record's
 * field, "{now}" the time in ms, "{elapsed:field}" H:mm:ss since the ms in field. Envelope "yes": type YES/NO.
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
            return wrap(envelope, false, refusal.getMessage(), refusal.data);
        }
    }

    private static JsonElement perform(StubServer server, JsonObject route, StubServer.Request request, String action) {
        JsonArray items = route.has("collection") ? server.collection(StubServer.str(route, "collection")) : new JsonArray();
        Map<String, String> p = request.params;
        String idParam = opt(route, "id", "id");
        String key = opt(route, "key", idParam);
        if (route.has("refuseIf")) {
            JsonObject spec = route.getAsJsonObject("refuseIf");
            for (JsonElement e : server.collection(StubServer.str(spec, "collection"))) {
                if (meets(e.getAsJsonObject(), spec.getAsJsonObject("match"), p, e.getAsJsonObject())) {
                    throw new Refusal(StubServer.str(spec, "message"), decorate(server, spec, e.getAsJsonObject(), p));
                }
            }
        }
        switch (action) {
            case "list": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : items) all.add(decorate(server, route, e.getAsJsonObject(), p));
                return page(route, filter(route, all, p), all, p);
            }
            case "get":
                return decorate(server, route, find(route, items, key, p.get(idParam), p), p);
            case "add": {
                if (route.has("match")) {
                    for (JsonElement e : items) {
                        if (meets(e.getAsJsonObject(), route.getAsJsonObject("match"), p, e.getAsJsonObject())) return decorate(server, route, e.getAsJsonObject(), p);
                    }
                }
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) record.addProperty(e.getKey(), e.getValue());
                for (Map.Entry<String, String> e : request.files.entrySet()) record.addProperty(e.getKey(), server.uploadUrl(e.getValue()));
                record.addProperty(key, nextId(items, key));
                setFields(route, record);
                synchronized (items) {
                    items.add(record);
                }
                return decorate(server, route, record, p);
            }
            case "update": {
                JsonObject record = find(route, items, key, p.get(idParam), p);
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals(idParam) && !e.getKey().startsWith("_")) record.addProperty(e.getKey(), e.getValue());
                }
                setFields(route, record);
                return decorate(server, route, record, p);
            }
            case "delete": {
                JsonObject record = find(route, items, key, p.get(idParam), p);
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
            case "count": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : items) all.add(e.getAsJsonObject());
                return new JsonPrimitive(filter(route, all, p).size());
            }
            default:
                throw new IllegalStateException("unknown action " + action);
        }
    }

    private static List<JsonObject> filter(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        List<String> filters = new ArrayList<>();
        if (route.has("filters")) {
            for (JsonElement f : route.getAsJsonArray("filters")) filters.add(f.getAsString());
        }
        JsonObject search = route.has("search") ? route.getAsJsonObject("search") : new JsonObject();
        String text = p.get(opt(search, "param", ""));
        List<String> skip = Arrays.asList(opt(route, "offset", ""), opt(route, "pageParam", ""), opt(search, "param", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : items) {
            boolean keep = meets(record, route.getAsJsonObject("match"), p, record);
            if (text != null && !text.isEmpty()) {
                boolean found = false;
                for (JsonElement f : search.getAsJsonArray("fields")) {
                    String value = StubServer.str(record, f.getAsString());
                    found |= value != null && value.contains(text);
                }
                keep &= found;
            }
            for (Map.Entry<String, String> param : p.entrySet()) {
                String name = param.getKey();
                if (PAGE.contains(name) || SIZE.contains(name) || skip.contains(name) || param.getValue().isEmpty()) continue;
                boolean applies = route.has("filters") ? filters.contains(name) : record.has(name);
                if (applies && !param.getValue().equals(StubServer.str(record, name))) keep = false;
            }
            if (keep) out.add(record);
        }
        return out;
    }

    private static JsonElement page(JsonObject route, List<JsonObject> items, List<JsonObject> all, Map<String, String> p) {
        int size = number(p, SIZE, Integer.MAX_VALUE);
        long from;
        if (route.has("offset")) {
            from = Math.max(number(p, Arrays.asList(StubServer.str(route, "offset")), 0), 0);
        } else {
            int page = number(p, route.has("pageParam") ? Arrays.asList(StubServer.str(route, "pageParam")) : PAGE, 1);
            from = (long) Math.max(page - 1, 0) * size;
        }
        JsonArray slice = new JsonArray();
        for (long i = from; i < items.size() && i < from + size; i++) slice.add(items.get((int) i));
        if (!route.has("listKey")) return slice;
        JsonObject wrapped = new JsonObject();
        wrapped.add(StubServer.str(route, "listKey"), slice);
        wrapped.addProperty(opt(route, "totalKey", "total"), items.size());
        if (route.has("with")) {
            for (Map.Entry<String, JsonElement> group : route.getAsJsonObject("with").entrySet()) {
                JsonObject spec = group.getValue().getAsJsonObject();
                JsonArray members = new JsonArray();
                for (JsonObject record : all) {
                    if (meets(record, spec.getAsJsonObject("match"), p, record)) members.add(record);
                }
                boolean one = spec.has("one") && spec.get("one").getAsBoolean();
                wrapped.add(group.getKey(), one ? (members.size() > 0 ? members.get(0) : JsonNull.INSTANCE) : members);
            }
        }
        if (route.has("rates")) {
            for (Map.Entry<String, JsonElement> rate : route.getAsJsonObject("rates").entrySet()) {
                JsonObject spec = rate.getValue().getAsJsonObject();
                int at = 0;
                for (JsonObject record : items) {
                    try {
                        if (Double.parseDouble(StubServer.str(record, StubServer.str(spec, "field"))) >= spec.get("min").getAsDouble()) at++;
                    } catch (RuntimeException ignored) {
                        // a record without a number in the field does not count as reaching min
                    }
                }
                wrapped.addProperty(rate.getKey(), (items.isEmpty() ? 0 : Math.round(100.0 * at / items.size())) + "%");
            }
        }
        return wrapped;
    }

    /** Whether a record meets the conditions (see the header); outer is the record a join decorates. */
    private static boolean meets(JsonObject record, JsonObject match, Map<String, String> p, JsonObject outer) {
        if (match == null) return true;
        for (Map.Entry<String, JsonElement> condition : match.entrySet()) {
            String source = condition.getValue().getAsString();
            boolean not = source.startsWith("!");
            if (not) source = source.substring(1);
            String want = source.startsWith("=") ? source.substring(1)
                    : source.startsWith("@") ? StubServer.str(outer, source.substring(1)) : p.get(source);
            boolean equal = want != null && want.equals(StubServer.str(record, condition.getKey()));
            if (equal == not) return false;
        }
        return true;
    }

    /** The record as answered: a copy with the route's joined and template fields (the record itself without them). */
    private static JsonObject decorate(StubServer server, JsonObject route, JsonObject record, Map<String, String> p) {
        if (!route.has("join") && !route.has("template")) return record;
        JsonObject copy = record.deepCopy();
        if (route.has("join")) {
            for (JsonElement j : route.getAsJsonArray("join")) {
                JsonObject spec = j.getAsJsonObject();
                JsonObject found = null;
                for (JsonElement e : server.collection(StubServer.str(spec, "collection"))) {
                    if (found == null && meets(e.getAsJsonObject(), spec.getAsJsonObject("match"), p, record)) found = e.getAsJsonObject();
                }
                JsonObject fields = spec.getAsJsonObject(found != null ? "fields" : "else");
                if (fields == null) continue;
                for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                    String from = f.getValue().getAsString();
                    copy.addProperty(f.getKey(), from.startsWith("=") ? from.substring(1) : StubServer.str(found, from));
                }
            }
        }
        if (route.has("template")) {
            for (Map.Entry<String, JsonElement> t : route.getAsJsonObject("template").entrySet()) copy.add(t.getKey(), fill(t.getValue(), copy));
        }
        return copy;
    }

    private static void setFields(JsonObject route, JsonObject record) {
        if (!route.has("set")) return;
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), fill(e.getValue(), record));
    }

    /** A template value with "{field}", "{now}" and "{elapsed:field}" filled from the record. */
    private static JsonElement fill(JsonElement value, JsonObject record) {
        if (value.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) out.add(e.getKey(), fill(e.getValue(), record));
            return out;
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(fill(e, record));
            return out;
        }
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) return value;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{([^}]+)}").matcher(value.getAsString());
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String v;
            if (name.equals("now")) {
                v = String.valueOf(System.currentTimeMillis());
            } else if (name.startsWith("elapsed:")) {
                long s = (System.currentTimeMillis() - Long.parseLong(StubServer.str(record, name.substring(8)))) / 1000;
                v = String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
            } else {
                v = String.valueOf(StubServer.str(record, name));
            }
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(v));
        }
        m.appendTail(out);
        return new JsonPrimitive(out.toString());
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

    private static JsonObject find(JsonObject route, JsonArray items, String key, String id, Map<String, String> p) {
        for (JsonElement e : items) {
            if (route.has("match") ? meets(e.getAsJsonObject(), route.getAsJsonObject("match"), p, e.getAsJsonObject())
                    : id != null && id.equals(StubServer.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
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
        if ("yes".equals(envelope)) {
            out.addProperty("type", ok ? "YES" : "NO");
            out.addProperty("message", message);
            out.add("data", data);
            return out;
        }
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
        final JsonElement data;

        Refusal(String message) {
            this(message, JsonNull.INSTANCE);
        }

        Refusal(String message, JsonElement data) {
            super(message);
            this.data = data;
        }
    }
}
