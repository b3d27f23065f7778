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
 * login/register options: missing (status answered when no user matches the phone parameter, instead of
 * creating one on an SMS-code login or refusing; e.g. "2" for an unbound WeChat openid), trusted (true: the
 * phone parameter alone logs in, e.g. an openid WeChat vouched for), store (request parameters copied onto
 * the user, e.g. the openid a phone is bound to, or a new password after an SMS code).
 *
 * Options of the health-content and plan routes:
 * offset (list: the request parameter holding a record offset, e.g. "start", instead of a page number),
 * sort (list: {param: field, ...}; each parameter present sorts by its field, "1" ascending, "2" descending,
 * the first listed deciding first), totalAs (list: a top-level envelope field carrying the total count as text,
 * e.g. "type" for the presenters that read it), distance (list: {"lat": param, "lng": param, "field": name}: each
 * record with lat/lng gets its distance from the request's point as a label, nearest first),
 * flags (list/get: [{"field", "collection", "key", "param", "user", "on", "off", "count", "copy"}]: each answered
 * record (a copy) gets field = on when the relation collection holds a record whose key is its id and whose user
 * field equals the request's param, else off; count names a field getting the number of its relations, copy lists
 * relation fields copied over), fields (relate/html: the parameters a relation keeps, or the fields a page shows).
 * newest (list: the last added first), asList (a record answered as a one-element list, for entities whose data is a list),
 * stamp (add: a field getting the time of adding, "yyyy-MM-dd HH:mm:ss"), author (add: {field: userField}: copied
 * from the users record whose "_token" is the request's _token).
 * Actions: relate (adds the relation made of the fields' parameters once; removes it when the route has
 * "remove": true or the parameter named by "toggle" is "0"), increment (adds 1 to the record's "field"),
 * html (the record as a plain HTML page).
 * A list is paged by page number and size, or, when the request names an offset ("start"/"offset"), from that
 * offset on.
 *
 * Conditions ("match": {field: source}): source is a request parameter's name, "=literal", "@field" (a field of
 * the record being joined) or "!param" (the field differs from that parameter); "=" (empty) also meets a field the
 * record lacks; a list of sources is met when one of them is (e.g. ["userId", "="]: the requester's or nobody's).
 * match: the records a route concerns (list: kept; get/update/delete: the one found instead of by id; add: an
 * existing one is answered instead of a second), offset / pageParam (a request parameter that is an item offset /
 * a 1-based page number), search ({param, fields}: the parameter's text is in one of the fields),
 * join ([{collection, match, fields: {to: from field or "=literal"}, else: {to: "=literal"}}]: each answered record,
 * a copy, gets fields of the first matching record of another collection), with ({name: {match, one}}: groups of
 * the joined collection beside listKey), totalKey (name of the count beside listKey, default "total"),
 * rates ({name: {field, min}}: percent of the listed records whose field is at least min, beside listKey),
 * refuseIf ({collection, match, message, join}: refused with the matching record as data),
 * template ({field: value}: added to answered records). In set and template strings "{field}" is the record's
 * field, "{now}" the time in ms, "{elapsed:field}" H:mm:ss since the ms in field, "{a+b}" the sum of the fields' numbers. Envelope "yes": type YES/NO.
 *
 * Further options (community and shop):
 * - cases: {"param": p, "<value>": {route fields}}: route fields that apply when request parameter p has that value
 *   ("null": when the request lacks p).
 * - list paging by offset when the request has "start" (with limit/size/rows); order "desc": newest first.
 * - where: {"field": ref} filters a list instead of the default parameter filter; require: [join specs] keeps
 *   only records for which the spec's "from" collection has a match.
 * - joins: [{"into", "from", "match": {"fromField": ref}, "take": field | "#count" | "#exists" | "#record"}]
 *   add computed fields to each listed/got/copied record (on a copy); wrapJoins do the same on the listKey wrapper;
 *   map: {"out": "field"} copies a record field to another name first. A ref is a record field name, or
 *   "?param" (a request parameter; "?a|b" takes the first one present).
 * - add: parameters named "x[]" (repeated) are stored as an array "x"; copy: {"field": "param"} sets a field
 *   the request lacks from another parameter; a set value "#now" stores the current time.
 * - action "toggle" (a relation such as a like or a follow): the parameter named by "flag" "true" stores the
 *   other non-"_" parameters as one record, "false" removes records matching them.
 * - upload option field: answer a list of {field: url}.
 *
 * Check-up options: a filter may read "field=param" (the record field matched by another parameter,
 * or by "part.field" of an earlier part of an "object"); "start" is an item offset for list (with its size);
 * first (list: answer the first match only); month (list: one record per day of the request's year/month, with
 * dateYear/dateMonth/dateDay as strings, the fields of a stored record of that date, else of "weekend" on Saturdays
 * and Sundays, else of "default"; option past: the fields of every day before the machine's today); sum ({out: field}: with listKey, the sum of a field over the list,
 * added to the number a wrapJoins spec put into out, e.g. a combo's own price); set on
 * update (fields every updated record gets); pluck (answer this field of the result); action "object" (parts:
 * {name: sub-route}, each run on the same request, a refused part answers null; "flat" merges object parts into
 * one; a part's fields, also of one that plucks, are parameters "part.field" of the later parts); action "copy" (for
 * each id of the comma list in parameter "ids", or the one record named by "id", a copy of
 * the record of collection "from" (key "fromKey") with the request's parameters, "set" and a new key, added to
 * the collection; "join": [{collection, id, key, fields: {to: from}}] copies fields of other records in);
 * envelope "checkup-status" (code/description/result plus status "1"/"0").
 * range ([field, fromParam, toParam]: a list keeps records whose field, cut to the length of the bound,
 * lies within the given bounds, e.g. dates "yyyy-MM-dd" (or unpadded "yyyy-M-d") against times "yyyy-MM-dd HH:mm:ss"),
 * sort (record field a list is ordered by; a leading "-" orders it descending, newest first for times),
 * Action "pick": answers one field (route option "field") of the first record the filters keep, "" when none.
 * Action "claim": binds the record keyed by the id parameter to the requester (route option "owner": the
 * record field and parameter naming the user); a record another user holds is answered with the route's
 * "conflict" text unless the parameter named by "force" is "true"; a new id becomes a new record; answers "".
 * offset (parameter giving the first item of a page as an item offset, e.g. "start" with "limit").
 * fileNames (add: {field: fileParam}: the field gets the name the uploaded file was sent under).
 * Action "score" (a questionnaire's result): sums the "score" of the options (question field "answer": [{id, score}]
 * of collection "questions") chosen in the JSON list of parameter "answers" ([{question, answer: "id,id"}]), picks the
 * record of collection "bands" that meets "bandMatch" with min <= sum <= max, stores a copy of it with the request's
 * parameters (not "answers" or "_…"), "score", stamp and a new key in the route's collection, and answers it; option
 * asText ({out: field}): the answer carries a field's JSON as text.
 * infos ({out: "field.key"}, any route or object part): the answered object gets the value of key in the JSON text held
 * in field (e.g. a habit's label); parse (update: {field: param}): the parameter's JSON text is stored parsed under
 * field; joins spec "last": true takes the last match instead of the first.
 * upload option "list": the URLs as a list even for one file; add option "keepJson": the JSON body's arrays and
 * objects are stored as they are; add option each ({param, fields: {field: param}}): one record per item of the
 * JSON list in param (item fields over the request's, plus the named copies), an item whose key names a stored record
 * updates it instead.
 *
 * Shop options: clock (list: {"from", "to", "now", "on", "next"}: each record, a copy, gets field now =
 * the time of day "HH:mm:ss", on = true while now lies in [record's from, to), next = true while now is before from),
 * array (the answer's data wrapped in a one-element array), topLevel ({field: value}: added beside the envelope),
 * atLeast ({"have": {collection, match, field}, "need": {collection, match, field}, "message"}: refused with the
 * message when the number in the first "have" match (0 when none) is below the one in the first "need" match).
 *
 * Shop and pay: envelope "shop" (code "0"/"1", message and description, result);
 * lift ({envelopeField: dataField}: fields of the answered record copied beside code, e.g. an added order's id as "oid");
 * defaults (add: {field: value} for fields the request lacks); only ({field, value, other, within}: after add/update,
 * a record whose field is value makes every other record with the same "within" field get field = other, e.g. one
 * default address per member); nest (add: {into, from, ids, key, params, join: [{collection, key, by, fields: {to: from}}]}:
 * the record gets an array "into" of copies of the "from" records whose key is in the comma list of parameter "ids"
 * when present, else of one item made of the listed request parameters; each item gets the fields of the first record
 * of a join collection whose key equals the item's "by" field).
 * Action "mark" (health plans): in the record named by id/key, the first element of its array field "array" meeting
 * "match" gets the "set" fields; when that changed it, the record's field at dotted path "tally" grows by 1 (or, with
 * "tally": {path: n or element field}, each path grows by n or by the number in that field of the element), and each
 * "ratio": {path: [path, path]} becomes the first path's number divided by the second's; answers the element.
 * numbers (add: fields of numeric columns; an empty value is stored as 0, as such a column holds it).
 * asPath (upload: each file answered as its path on the image host, "upload/<name>", instead of a full URL).
 * hosts ({field: host}: in the answer, a field of that name holding a path (text or list of texts) gets the host put in
 * front; full URLs and empty values stay, e.g. for readers that load an uploaded file's address as it comes).
 * none (html: the text of the page answered when no record matches, instead of a refusal).
 *
 * Options computed per user:
 * - blank ({out: [fields]}, any route or object part): the answered object gets out = the listed fields it lacks or holds
 *   empty, comma-separated ("" when none).
 * - filled ({out: [fields]}, likewise): out = true when the answered object lacks none of the listed fields, else false.
 * - a joins ref "=literal" is that literal; joins spec "keep": true skips the spec when "into" already holds a value.
 * - newName (login/register: {field: prefix}): a user the route creates gets field = prefix + the phone's last 4 digits;
 *   set (login/register): fields a user the route creates gets. A set key "array[].field" (add/update) sets the field
 *   of each element of the record's array.
 * - create (get: {"from": collection}): no record found makes a copy of the first record of "from", with the key field
 *   = the id parameter, stored in the route's collection and answered.
 * - answer ({"param", "question", "as", "values": {answerId: value}}): request parameter "as" gets the value for the
 *   answer id given to question "question" in the JSON list of parameter "param" ([{question, answer}]).
 * - places (list: {"out", "date", "slot", "orders", "days", "free"}): each record (a copy) gets out = its out minus the
 *   records of collection "orders" whose appointTime is the day of parameter "date" and whose appointTimeQuantum is the
 *   record's "slot" field (status not "free"); 0 when that day is before today or has a record in collection "days".
 * - copy join option values ({field: {stored: answered}}): the copied field answered through the map (e.g. a sex as a number);
 *   likewise values on update ({param: {sent: stored}}: a parameter stored through the map) and on a joins spec
 *   ({into: {stored: answered}}).
 *
 * More options (joins "+field", prompts, among):
 * - joins take "+field": into gets the number it holds plus the sum of field over the matches (e.g. an order's combo
 *   price and the user's added items).
 * - prompts (list: a collection): a conversation; the prompts' records in turn, one before each listed record and one
 *   after the last, while the prompts last.
 * - among (list: {"field", "param"}): each answered record, and each record in its arrays, gets field "true" when its id
 *   is in the comma list of parameter param, else "false" (e.g. the options a user chose, kept as "id,id").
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

/**
 * Turns one route and one request into a JSON answer. run hands the action to perform, then
 * reshapes the result (pluck, asList, infos, hosts, array) and wraps it in the route's envelope; a
 * Refusal thrown anywhere below becomes the failure envelope instead. perform merges cases,
 * applies refuseIf, atLeast and answer, then dispatches on the action name. Records live in the
 * server's shared JsonArray collections: writers lock the array, updates change stored records in
 * place, and the list and join steps mostly answer copies. lastTotal carries a list's count from
 * perform back to run on the same thread.
 */
final class Actions {

    /**
     * Names read as page number, page size and item offset; filter never treats them as record
     * filters, and number takes the first of each list that is present.
     */
    private static final List<String> PAGE = Arrays.asList("page", "pageNum", "pageNo", "currentPage", "pageIndex");
    private static final List<String> SIZE = Arrays.asList("size", "pageSize", "rows", "limit", "num");
    private static final List<String> OFFSET = Arrays.asList("start", "offset");

    private Actions() {
    }

    /**
     * Only a Refusal becomes a failure envelope; any other exception leaves this method.
     */
    static JsonElement run(StubServer server, JsonObject route, StubServer.Request request) {
        String action = StubServer.str(route, "action");
        String envelope = StubServer.str(route, "envelope");
        try {
            JsonElement data = perform(server, route, request, action);
            // pluck runs before asList, so a plucked object can still be wrapped as a one-element
            // list.
            if (route.has("pluck") && data.isJsonObject()) data = orNull(data.getAsJsonObject().get(StubServer.str(route, "pluck")));
            if (route.has("asList") && data.isJsonObject()) { JsonArray one = new JsonArray(); one.add(data); data = one; }
            data = infos(route, data);
            // hosts rewrites in place and data may be a stored record itself (decorate returns it
            // when the route has no join or template), so it works on a deep copy.
            if (route.has("hosts")) data = hosts(route.getAsJsonObject("hosts"), data.deepCopy());
            if (route.has("array")) {
                JsonArray one = new JsonArray();
                one.add(data);
                data = one;
            }
            JsonElement out = wrap(envelope, true, "成功", data);
            if (route.has("topLevel") && out.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("topLevel").entrySet()) out.getAsJsonObject().add(e.getKey(), e.getValue());
            }
            if (route.has("lift") && data.isJsonObject() && out.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("lift").entrySet()) {
                    out.getAsJsonObject().add(e.getKey(), orNull(data.getAsJsonObject().get(e.getValue().getAsString())));
                }
            }
            if (route.has("totalAs") && out.isJsonObject()) {
                // The count left by the last list action on this thread; a route that lists
                // nothing reports an earlier request's count, or 0 at first.
                out.getAsJsonObject().addProperty(StubServer.str(route, "totalAs"), String.valueOf(lastTotal.get()));
            }
            return out;
        } catch (Refusal refusal) {
            JsonElement out = wrap(envelope, false, refusal.getMessage(), refusal.data);
            if (refusal.status != null && out.isJsonObject()) {
                // A refusal's own status, such as the login option missing, replaces the failure
                // value under code for the doctor envelope, else under status.
                out.getAsJsonObject().addProperty("doctor".equals(envelope) ? "code" : "status", refusal.status);
            }
            return out;
        }
    }

    private static JsonElement perform(StubServer server, JsonObject route, StubServer.Request request, String action) {
        // cases is merged first, so a case can switch the collection and every option, but not the
        // action, which run read beforehand.
        route = cases(route, request.params);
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
        if (route.has("atLeast")) atLeast(server, route.getAsJsonObject("atLeast"), p);
        // answer writes into the request's parameter map, so every later step, filters included,
        // sees the derived parameter.
        if (route.has("answer")) answer(route.getAsJsonObject("answer"), p);
        switch (action) {
            case "list": {
                if (route.has("month")) return month(route, items, p);
                if (route.has("first")) {
                    List<JsonObject> all = new ArrayList<>();
                    for (JsonElement e : items) all.add(e.getAsJsonObject());
                    List<JsonObject> found = filter(route, all, p);
                    if (found.isEmpty()) throw new Refusal("记录不存在");
                    return found.get(0);
                }
                List<JsonObject> all = new ArrayList<>();
                // Records are decorated before filtering, so filters and match can test joined and
                // template fields.
                for (JsonElement e : items) all.add(decorate(server, route, e.getAsJsonObject(), p));
                if (route.has("clock")) all = clock(route.getAsJsonObject("clock"), all);
                if (route.has("places")) all = places(server, route.getAsJsonObject("places"), all, p);
                List<JsonObject> found = route.has("where") ? where(route, all, p) : filter(route, all, p);
                if (route.has("require")) {
                    List<JsonObject> required = new ArrayList<>();
                    for (JsonObject record : found) {
                        boolean keep = true;
                        for (JsonElement spec : route.getAsJsonArray("require")) {
                            if (matches(server, spec.getAsJsonObject(), record, p).isEmpty()) keep = false;
                        }
                        if (keep) required.add(record);
                    }
                    found = required;
                }
                if (route.has("newest") || "desc".equals(StubServer.str(route, "order"))) Collections.reverse(found);
                if (route.has("prompts")) found = prompts(server.collection(StubServer.str(route, "prompts")), found);
                // Counted after filtering, require, ordering and prompts but before paging: the
                // number over all pages.
                lastTotal.set(found.size());
                // distance copies and sorts nearest first, sort then reorders stably (distance
                // survives only among ties), flag copies again, and page slices and applies joins.
                JsonElement listed = page(server, route, flag(server, route, p, sort(route, distance(route, found, p), p)), all, p);
                if (!route.has("among")) return listed;
                JsonObject among = route.getAsJsonObject("among");
                return among(StubServer.str(among, "field"), Arrays.asList(String.valueOf(p.get(StubServer.str(among, "param"))).split(",")), listed.deepCopy());
            }
            case "object":
                return object(server, route, request);
            case "copy":
                return copy(server, route, items, p);
            case "get":
                if (route.has("create")) create(server, route, items, key, p.get(idParam), p);
                return shape(server, route, "joins", flag(server, route, p, Collections.singletonList(
                        decorate(server, route, find(route, items, key, p.get(idParam), p), p))).get(0), p);
            case "relate": {
                JsonObject relation = new JsonObject();
                for (JsonElement f : route.getAsJsonArray("fields")) relation.addProperty(f.getAsString(), p.get(f.getAsString()));
                boolean remove = route.has("remove") || "0".equals(p.get(opt(route, "toggle", "")));
                synchronized (items) {
                    // Walking backwards keeps removal by index valid; every record equal on all
                    // listed fields goes, so a relation sent twice ends stored once, or not at all
                    // when removing.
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
                JsonObject record = find(route, items, key, p.get(idParam), p);
                String field = StubServer.str(route, "field");
                String old = StubServer.str(record, field);
                record.addProperty(field, String.valueOf(Long.parseLong(old == null ? "0" : old) + 1));
                return record;
            }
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
                            // A request with nothing besides the flag and "_" parameters gives an
                            // empty relation, which every record matches, so the whole collection
                            // is emptied.
                            if (!e.getValue().getAsString().equals(StubServer.str(items.get(i).getAsJsonObject(), e.getKey()))) same = false;
                        }
                        if (same) items.remove(i);
                    }
                    if ("true".equals(p.get(flag))) items.add(relation);
                }
                return JsonNull.INSTANCE;
            }
            case "add": {
                if (route.has("each")) {
                    JsonObject spec = route.getAsJsonObject("each"), one = route.deepCopy();
                    one.remove("each");
                    JsonArray out = new JsonArray();
                    // Each item runs through this method as its own request with the route minus
                    // each; item values win over the fields copies, which win over the request's,
                    // and an item whose key matches a stored record is updated instead.
                    for (JsonElement item : com.google.gson.JsonParser.parseString(p.get(StubServer.str(spec, "param"))).getAsJsonArray()) {
                        Map<String, String> q = new java.util.LinkedHashMap<>(p);
                        q.remove(StubServer.str(spec, "param"));
                        for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("fields").entrySet()) q.put(f.getKey(), p.get(f.getValue().getAsString()));
                        for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                            if (f.getValue().isJsonPrimitive()) q.put(f.getKey(), f.getValue().getAsString());
                        }
                        boolean known = false;
                        for (JsonElement e : items) known |= q.get(key) != null && q.get(key).equals(StubServer.str(e.getAsJsonObject(), key));
                        out.add(perform(server, one, new StubServer.Request(request.port, request.path, q), known ? "update" : "add"));
                    }
                    return out;
                }
                if (route.has("match")) {
                    for (JsonElement e : items) {
                        if (meets(e.getAsJsonObject(), route.getAsJsonObject("match"), p, e.getAsJsonObject())) return decorate(server, route, e.getAsJsonObject(), p);
                    }
                }
                JsonObject record = new JsonObject();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().endsWith("[]")) {
                        JsonArray values = new JsonArray();
                        // Split on commas with empty pieces dropped: "a,,b" stores ["a","b"].
                        for (String v : e.getValue().split(",")) if (!v.isEmpty()) values.add(v);
                        record.add(e.getKey().substring(0, e.getKey().length() - 2), values);
                    } else {
                        record.addProperty(e.getKey(), e.getValue());
                    }
                }
                for (Map.Entry<String, String> e : request.files.entrySet()) record.addProperty(e.getKey(), server.uploadUrl(e.getValue()));
                if (route.has("numbers")) {
                    for (JsonElement f : route.getAsJsonArray("numbers")) if ("".equals(StubServer.str(record, f.getAsString()))) record.addProperty(f.getAsString(), 0);
                }
                if (route.has("fileNames")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("fileNames").entrySet()) {
                        String stored = request.files.get(e.getValue().getAsString());
                        // The name kept is the text after the stored name's first underscore; a
                        // name without one stays whole, as indexOf gives -1.
                        if (stored != null) record.addProperty(e.getKey(), stored.substring(stored.indexOf('_') + 1));
                    }
                }
                if (route.has("keepJson") && request.json != null && request.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : request.json.getAsJsonObject().entrySet()) {
                        if (!e.getValue().isJsonPrimitive() && !e.getValue().isJsonNull()) record.add(e.getKey(), e.getValue());
                    }
                }
                if (route.has("copy")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("copy").entrySet()) {
                        if (!record.has(e.getKey()) && p.containsKey(e.getValue().getAsString())) record.addProperty(e.getKey(), p.get(e.getValue().getAsString()));
                    }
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
                // Set after the request values, so a key the client sends is replaced by the next
                // free number; set, applied later, can still overwrite it.
                record.addProperty(key, nextId(items, key));
                if (route.has("defaults")) {
                    for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("defaults").entrySet()) {
                        if (!record.has(e.getKey())) record.add(e.getKey(), e.getValue());
                    }
                }
                if (route.has("nest")) record.add(StubServer.str(route.getAsJsonObject("nest"), "into"), nest(server, route.getAsJsonObject("nest"), p));
                setFields(route, record);
                synchronized (items) {
                    items.add(record);
                }
                only(route, items, record);
                return decorate(server, route, record, p);
            }
            case "update": {
                JsonObject record = find(route, items, key, p.get(idParam), p);
                for (Map.Entry<String, String> e : p.entrySet()) {
                    // Every parameter except the id and "_" ones overwrites the stored record in
                    // place, through the route's values map.
                    if (!e.getKey().equals(idParam) && !e.getKey().startsWith("_")) record.add(e.getKey(), through(route.getAsJsonObject("values"), e.getKey(), new JsonPrimitive(e.getValue())));
                }
                if (route.has("parse")) {
                    for (Map.Entry<String, JsonElement> f : route.getAsJsonObject("parse").entrySet()) {
                        String text = p.get(f.getValue().getAsString());
                        if (text != null) record.add(f.getKey(), com.google.gson.JsonParser.parseString(text));
                    }
                }
                setFields(route, record);
                only(route, items, record);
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
                // With a code the SMS check decides and the password is ignored; without one the
                // password or the trusted option decides below.
                if (code != null && !code.equals(server.lastSmsCode(phone))) throw new Refusal("验证码错误");
                JsonObject user = null;
                for (JsonElement e : items) {
                    // The loop does not stop, so with two users of one phone the last stored one
                    // is used.
                    if (phone != null && phone.equals(StubServer.str(e.getAsJsonObject(), phoneKey))) user = e.getAsJsonObject();
                }
                if ("register".equals(action)) {
                    if (user != null) throw new Refusal("该手机号已注册");
                    user = new JsonObject();
                    user.addProperty(phoneKey, phone);
                    user.addProperty(opt(route, "password", "password"), password);
                    user.addProperty("id", nextId(items, "id"));
                    newName(route, user, phone);
                    setFields(route, user);
                    synchronized (items) {
                        items.add(user);
                    }
                } else if (user == null) {
                    if (route.has("missing")) throw new Refusal("用户不存在", StubServer.str(route, "missing"));
                    if (code == null) throw new Refusal("用户不存在");
                    user = new JsonObject();
                    user.addProperty(phoneKey, phone);
                    user.addProperty("id", nextId(items, "id"));
                    newName(route, user, phone);
                    setFields(route, user);
                    synchronized (items) {
                        items.add(user);
                    }
                } else if (code == null && !"true".equals(StubServer.str(route, "trusted")) && (password == null || !password.equals(StubServer.str(user, opt(route, "password", "password"))))) {
                    throw new Refusal("密码错误");
                }
                if (route.has("store")) {
                    for (JsonElement name : route.getAsJsonArray("store")) {
                        if (p.containsKey(name.getAsString())) user.addProperty(name.getAsString(), p.get(name.getAsString()));
                    }
                }
                // Written onto the stored user ("token-7" for id 7), which lets author find the
                // user by _token later.
                user.addProperty("_token", "token-" + StubServer.str(user, "id"));
                return user;
            }
            case "upload": {
                JsonArray urls = new JsonArray();
                for (String name : request.files.values()) {
                    String url = route.has("asPath") ? "upload/" + name : server.uploadUrl(name);
                    if (!route.has("field")) {
                        urls.add(url);
                        continue;
                    }
                    JsonObject file = new JsonObject();
                    file.addProperty(StubServer.str(route, "field"), url);
                    urls.add(file);
                }
                if (urls.size() == 0) throw new Refusal("没有文件");
                if (route.has("field")) return urls;
                if (route.has("list")) return urls;
                // One file is a bare URL unless field or list is set; field always answers a list
                // of objects.
                return urls.size() == 1 ? urls.get(0) : urls;
            }
            case "count": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : items) all.add(e.getAsJsonObject());
                return new JsonPrimitive(filter(route, all, p).size());
            }
            case "pick": {
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : items) all.add(e.getAsJsonObject());
                List<JsonObject> kept = filter(route, all, p);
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
                    // The conflict text is answered as success data, not as a refusal.
                    return new JsonPrimitive(StubServer.str(route, "conflict"));
                }
                record.addProperty(owner, p.get(owner));
                return new JsonPrimitive("");
            }
            case "score": {
                String answersParam = StubServer.str(route, "answers");
                double score = 0;
                // Example: [{question:1, answer:"a,b"}] with option a scoring 2 and b scoring 3
                // sums 5; options of other questions or without a score add nothing.
                for (JsonElement a : com.google.gson.JsonParser.parseString(p.get(answersParam)).getAsJsonArray()) {
                    List<String> chosen = Arrays.asList(String.valueOf(StubServer.str(a.getAsJsonObject(), "answer")).split(","));
                    for (JsonElement q : server.collection(StubServer.str(route, "questions"))) {
                        JsonObject question = q.getAsJsonObject();
                        if (!String.valueOf(StubServer.str(question, "id")).equals(StubServer.str(a.getAsJsonObject(), "question"))
                                || !question.has("answer")) continue;
                        for (JsonElement o : question.getAsJsonArray("answer")) {
                            JsonObject option = o.getAsJsonObject();
                            if (option.has("score") && chosen.contains(StubServer.str(option, "id"))) score += option.get("score").getAsDouble();
                        }
                    }
                }
                JsonObject record = null;
                for (JsonElement b : server.collection(StubServer.str(route, "bands"))) {
                    JsonObject band = b.getAsJsonObject();
                    // The first band meeting bandMatch whose inclusive min..max holds the score is
                    // copied: bands 0–4 and 5–9 give the second for 5.
                    if (record == null && meets(band, route.getAsJsonObject("bandMatch"), p, band)
                            && band.get("min").getAsDouble() <= score && score <= band.get("max").getAsDouble()) record = band.deepCopy();
                }
                if (record == null) throw new Refusal("没有对应的结果");
                record.remove("min");
                record.remove("max");
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (!e.getKey().equals(answersParam) && !e.getKey().startsWith("_")) record.addProperty(e.getKey(), e.getValue());
                }
                record.addProperty("score", score);
                if (route.has("stamp")) record.addProperty(StubServer.str(route, "stamp"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                synchronized (items) {
                    record.addProperty(key, nextId(items, key));
                    items.add(record);
                }
                JsonObject answer = decorate(server, route, record, p).deepCopy();
                if (route.has("asText")) {
                    for (Map.Entry<String, JsonElement> t : route.getAsJsonObject("asText").entrySet()) {
                        answer.addProperty(t.getKey(), String.valueOf(answer.get(t.getValue().getAsString())));
                    }
                }
                return answer;
            }
            case "mark": {
                // An empty route makes find use the key alone; the route's match selects an array
                // element, not the record.
                JsonObject record = find(new JsonObject(), items, key, p.get(idParam), p);
                for (JsonElement e : record.getAsJsonArray(StubServer.str(route, "array"))) {
                    JsonObject element = e.getAsJsonObject();
                    if (!meets(element, route.getAsJsonObject("match"), p, element)) continue;
                    JsonObject before = element.deepCopy();
                    setFields(route, element);
                    // Tallies grow only when set changed the element: tally "done" at 3 becomes 4
                    // on the first mark and stays 4 when the element is marked again.
                    if (route.has("tally") && !before.equals(element)) {
                        JsonObject tally = new JsonObject();
                        if (route.get("tally").isJsonObject()) tally = route.getAsJsonObject("tally");
                        else tally.addProperty(StubServer.str(route, "tally"), 1);
                        for (Map.Entry<String, JsonElement> t : tally.entrySet()) {
                            String by = t.getValue().getAsJsonPrimitive().isNumber() ? t.getValue().getAsString() : StubServer.str(element, t.getValue().getAsString());
                            String old = dotted(record, t.getKey(), null);
                            dotted(record, t.getKey(), String.valueOf(Long.parseLong(old == null ? "0" : old) + Long.parseLong(by == null ? "0" : by)));
                        }
                        if (route.has("ratio")) {
                            for (Map.Entry<String, JsonElement> r : route.getAsJsonObject("ratio").entrySet()) {
                                // Ratios follow the updated tallies, 0 when the second path holds
                                // 0: done 3 of total 12 gives 0.25.
                                double whole = Double.parseDouble(dotted(record, r.getValue().getAsJsonArray().get(1).getAsString(), null));
                                dotted(record, r.getKey(), String.valueOf(whole == 0 ? 0 : Double.parseDouble(dotted(record, r.getValue().getAsJsonArray().get(0).getAsString(), null)) / whole));
                            }
                        }
                    }
                    return element;
                }
                throw new Refusal("记录不存在");
            }
            default:
                throw new IllegalStateException("unknown action " + action);
        }
    }

    /** The field at a dotted path of the record ("plan.rate"); a value given is stored there first. */
    private static String dotted(JsonObject record, String path, String value) {
        String[] names = path.split("\\.");
        JsonObject at = record;
        for (int i = 0; i < names.length - 1; i++) at = at.getAsJsonObject(names[i]);
        if (value != null) at.addProperty(names[names.length - 1], value);
        return StubServer.str(at, names[names.length - 1]);
    }

    /** Option sum and joins' "+field" (see the header): the number held plus the field's numbers of the records (blanks count 0). */
    private static double plus(JsonElement held, List<JsonObject> records, String field) {
        double sum = held != null && held.isJsonPrimitive() ? held.getAsDouble() : 0;
        for (JsonObject r : records) {
            String v = StubServer.str(r, field);
            if (v != null && !v.isEmpty()) sum += Double.parseDouble(v);
        }
        return sum;
    }

    /** List option prompts (see the header): a record of the prompts in turn before each listed record, and one after the last. */
    private static List<JsonObject> prompts(JsonArray prompts, List<JsonObject> found) {
        List<JsonObject> talk = new ArrayList<>();
        // A prompt comes first and they alternate: three prompts and two records give p0, r0, p1,
        // r1, p2; records go on alone once prompts run out.
        for (int i = 0; i <= found.size(); i++) {
            if (i < prompts.size()) talk.add(prompts.get(i).getAsJsonObject());
            if (i < found.size()) talk.add(found.get(i));
        }
        return talk;
    }

    /** List option among (see the header): records, and the records in their arrays, marked by whether their id is in a list. */
    private static JsonElement among(String field, List<String> ids, JsonElement data) {
        if (data.isJsonArray()) for (JsonElement e : data.getAsJsonArray()) among(field, ids, e);
        if (!data.isJsonObject()) return data;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) if (e.getValue().isJsonArray()) among(field, ids, e.getValue());
        data.getAsJsonObject().addProperty(field, String.valueOf(ids.contains(StubServer.str(data.getAsJsonObject(), "id"))));
        return data;
    }

    /** Route option hosts (see the header): paths under the named fields, anywhere in the answer, get their host in front. */
    private static JsonElement hosts(JsonObject hosts, JsonElement data) {
        if (data.isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray()) hosts(hosts, e);
        } else if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                String host = StubServer.str(hosts, e.getKey());
                JsonElement v = e.getValue();
                // A text is prefixed unless empty or starting with http; list elements likewise;
                // unnamed fields recurse, so names match at any depth.
                if (host != null && v.isJsonPrimitive() && !v.getAsString().isEmpty() && !v.getAsString().startsWith("http")) {
                    e.setValue(new JsonPrimitive(host + v.getAsString()));
                } else if (host != null && v.isJsonArray()) {
                    JsonArray full = new JsonArray();
                    for (JsonElement i : v.getAsJsonArray()) full.add(i.isJsonPrimitive() && !i.getAsString().startsWith("http") ? new JsonPrimitive(host + i.getAsString()) : i);
                    e.setValue(full);
                } else {
                    hosts(hosts, v);
                }
            }
        }
        return data;
    }

    /** Route option infos: {out: "field.key"}, the value of key in the JSON text of field, on a copy. */
    private static JsonElement infos(JsonObject route, JsonElement data) {
        if (!data.isJsonObject() || !(route.has("infos") || route.has("blank") || route.has("filled"))) return data;
        JsonObject copy = data.getAsJsonObject().deepCopy();
        for (String option : Arrays.asList("blank", "filled")) {
            for (Map.Entry<String, JsonElement> out : route.has(option) ? route.getAsJsonObject(option).entrySet() : new JsonObject().entrySet()) {
                List<String> lacking = new ArrayList<>();
                for (JsonElement f : out.getValue().getAsJsonArray()) {
                    // blank and filled read the original data, not the copy, and treat a missing
                    // value like an empty one.
                    String v = StubServer.str(data.getAsJsonObject(), f.getAsString());
                    if (v == null || v.isEmpty()) lacking.add(f.getAsString());
                }
                if ("blank".equals(option)) copy.addProperty(out.getKey(), String.join(",", lacking));
                else copy.addProperty(out.getKey(), lacking.isEmpty());
            }
        }
        for (Map.Entry<String, JsonElement> info : route.has("infos") ? route.getAsJsonObject("infos").entrySet() : new JsonObject().entrySet()) {
            String[] path = info.getValue().getAsString().split("\\.", 2);
            try {
                JsonElement inner = com.google.gson.JsonParser.parseString(StubServer.str(copy, path[0]));
                copy.add(info.getKey(), inner.getAsJsonObject().get(path[1]));
            } catch (RuntimeException notJson) {
                // no stored JSON text: no label
            }
        }
        return copy;
    }

    /** Option atLeast (see the header): refused unless the "have" record's number reaches the "need" record's. */
    private static void atLeast(StubServer server, JsonObject spec, Map<String, String> p) {
        double have = 0, need = 0;
        for (JsonElement e : server.collection(StubServer.str(spec.getAsJsonObject("have"), "collection"))) {
            if (meets(e.getAsJsonObject(), spec.getAsJsonObject("have").getAsJsonObject("match"), p, e.getAsJsonObject())) {
                // Only the first match of each side counts; a side without one stays 0, so a need
                // with no match never refuses.
                have = Double.parseDouble(StubServer.str(e.getAsJsonObject(), StubServer.str(spec.getAsJsonObject("have"), "field")));
                break;
            }
        }
        for (JsonElement e : server.collection(StubServer.str(spec.getAsJsonObject("need"), "collection"))) {
            if (meets(e.getAsJsonObject(), spec.getAsJsonObject("need").getAsJsonObject("match"), p, e.getAsJsonObject())) {
                need = Double.parseDouble(StubServer.str(e.getAsJsonObject(), StubServer.str(spec.getAsJsonObject("need"), "field")));
                break;
            }
        }
        if (have < need) throw new Refusal(StubServer.str(spec, "message"));
    }

    /** Option clock (see the header): each record (a copy) gets the time of day and whether it is within or before its times. */
    private static List<JsonObject> clock(JsonObject c, List<JsonObject> items) {
        String now = new SimpleDateFormat("HH:mm:ss").format(new Date());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : items) {
            JsonObject copy = r.deepCopy();
            String from = String.valueOf(StubServer.str(r, StubServer.str(c, "from"))), to = String.valueOf(StubServer.str(r, StubServer.str(c, "to")));
            copy.addProperty(StubServer.str(c, "now"), now);
            // Times compare as text, correct only for zero-padded HH:mm:ss: from "09:00:00" to
            // "17:30:00" is on at "12:00:00".
            copy.addProperty(StubServer.str(c, "on"), from.compareTo(now) <= 0 && now.compareTo(to) < 0);
            copy.addProperty(StubServer.str(c, "next"), now.compareTo(from) < 0);
            out.add(copy);
        }
        return out;
    }

    private static final ThreadLocal<Integer> lastTotal = ThreadLocal.withInitial(() -> 0);

    /** The record rendered as a plain HTML page (action html), its fields as the route lists them. */
    static String html(StubServer server, JsonObject route, StubServer.Request request) {
        StringBuilder out = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        JsonObject record;
        try {
            record = find(route, server.collection(StubServer.str(route, "collection")),
                    opt(route, "key", opt(route, "id", "id")), request.params.get(opt(route, "id", "id")), request.params);
        } catch (Refusal none) {
            if (!route.has("none")) throw none;
            return out.append("<div>").append(StubServer.str(route, "none")).append("</div></body></html>").toString();
        }
        for (JsonElement f : route.getAsJsonArray("fields")) {
            String v = StubServer.str(record, f.getAsString());
            out.append("<div class=\"").append(f.getAsString()).append("\">")
                    .append(v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;")).append("</div>");
        }
        return out.append("</body></html>").toString();
    }

    private static List<JsonObject> sort(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        if (!route.has("sort")) return items;
        if (route.get("sort").isJsonPrimitive()) return sortByField(route, items);
        // Keys are applied last to first with a stable sort, so the first listed key present
        // decides and later ones break its ties.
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
        // Missing values sort first; two numbers compare by value ("9" before "10"), anything else
        // as text.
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
                // Haversine great-circle distance on a 6371 km sphere; below 1 km as metres
                // ("350m"), else one decimal ("2.4km"); a record without readable lat/lng sorts
                // last unlabelled.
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
                // Relations point at the record's own id field, not the route's key; count covers
                // every user, mine only the requester's.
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
                if (PAGE.contains(name) || SIZE.contains(name) || OFFSET.contains(name) || skip.contains(name) || param.getValue().isEmpty()) continue;
                // With a filters list only listed names filter; without one, any parameter naming
                // a field the record has must equal it.
                boolean applies = route.has("filters") ? filters.contains(name) : record.has(name);
                if (applies && !param.getValue().equals(StubServer.str(record, name))) keep = false;
            }
            for (String f : filters) {
                int eq = f.indexOf('=');
                // "status=state" keeps records whose status equals parameter state, when that
                // parameter is sent.
                if (eq > 0 && p.get(f.substring(eq + 1)) != null
                        && !p.get(f.substring(eq + 1)).equals(StubServer.str(record, f.substring(0, eq)))) keep = false;
            }
            if (keep && route.has("range")) keep = inRange(record, route.getAsJsonArray("range"), p);
            if (keep) out.add(record);
        }
        return out;
    }

    private static List<JsonObject> sortByField(JsonObject route, List<JsonObject> items) {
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
        // Each bound compares with the value's prefix of the bound's length, so a "yyyy-MM-dd
        // HH:mm:ss" time cut to 10 characters lies inside a day bound for that whole day.
        if (from != null && !from.isEmpty() && value.substring(0, Math.min(value.length(), from.length())).compareTo(from) < 0) return false;
        return to == null || to.isEmpty() || value.substring(0, Math.min(value.length(), to.length())).compareTo(to) <= 0;
    }

    private static JsonElement page(StubServer server, JsonObject route, List<JsonObject> items, List<JsonObject> all, Map<String, String> p) {
        int size = number(p, SIZE, Integer.MAX_VALUE);
        long from;
        String offset = route.has("offset") ? StubServer.str(route, "offset") : route.has("pageParam") ? null
                : p.containsKey("start") ? "start" : p.containsKey("offset") ? "offset" : null;
        if (offset != null) {
            from = Math.max(number(p, Arrays.asList(offset), 0), 0);
        } else {
            int page = number(p, route.has("pageParam") ? Arrays.asList(StubServer.str(route, "pageParam")) : PAGE, 1);
            // Pages count from 1: page 3 of size 10 starts at item 20; the long product cannot
            // overflow when no size makes it Integer.MAX_VALUE.
            from = (long) Math.max(page - 1, 0) * size;
        }
        JsonArray slice = new JsonArray();
        for (long i = from; i < items.size() && i < from + size; i++) slice.add(shape(server, route, "joins", items.get((int) i), p));
        if (!route.has("listKey")) return slice;
        JsonObject wrapped = new JsonObject();
        wrapped.add(StubServer.str(route, "listKey"), slice);
        wrapped.addProperty(opt(route, "totalKey", "total"), items.size());
        if (route.has("with")) {
            for (Map.Entry<String, JsonElement> group : route.getAsJsonObject("with").entrySet()) {
                JsonObject spec = group.getValue().getAsJsonObject();
                JsonArray members = new JsonArray();
                // Groups scan all decorated records, so they ignore the list's filters and
                // ordering.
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
                // Percent of the filtered, unpaged records, rounded: 2 of 3 gives "67%", an empty
                // list "0%".
                wrapped.addProperty(rate.getKey(), (items.isEmpty() ? 0 : Math.round(100.0 * at / items.size())) + "%");
            }
        }
        wrapped = shape(server, route, "wrapJoins", wrapped, p);
        if (route.has("sum")) {
            for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("sum").entrySet()) {
                wrapped.addProperty(e.getKey(), plus(wrapped.get(e.getKey()), items, e.getValue().getAsString()));
            }
        }
        return wrapped;
    }

    /** Option values ({field: {value: replacement}}, see the header): the field's value through its map, else as it is. */
    private static JsonElement through(JsonObject values, String field, JsonElement value) {
        JsonObject map = values == null ? null : values.getAsJsonObject(field);
        return map == null || !value.isJsonPrimitive() || !map.has(value.getAsString()) ? value : map.get(value.getAsString());
    }

    /** Whether a record meets the conditions (see the header); outer is the record a join decorates. */
    private static boolean meets(JsonObject record, JsonObject match, Map<String, String> p, JsonObject outer) {
        if (match == null) return true;
        for (Map.Entry<String, JsonElement> condition : match.entrySet()) {
            boolean met = false;
            for (JsonElement source : condition.getValue().isJsonArray() ? condition.getValue().getAsJsonArray() : Collections.singletonList(condition.getValue())) {
                met |= holds(record, condition.getKey(), source.getAsString(), p, outer);
            }
            if (!met) return false;
        }
        return true;
    }

    /** One condition of a match: the record's field against one source (see the header). */
    private static boolean holds(JsonObject record, String field, String source, Map<String, String> p, JsonObject outer) {
        boolean not = source.startsWith("!");
        if (not) source = source.substring(1);
        String want = source.startsWith("=") ? source.substring(1)
                : source.startsWith("@") ? StubServer.str(outer, source.substring(1)) : p.get(source);
        String have = StubServer.str(record, field);
        // A bare "=" also holds when the field is missing; "!" inverts, so "!=" means present and
        // not empty.
        boolean equal = want != null && want.equals(have) || "=".equals(source) && have == null;
        return equal != not;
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
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) {
            // "items[].done" sets done on each element of array items, filled from the record, not
            // the element; a missing array is left alone.
            String[] path = e.getKey().split("\\[]\\.");
            if (path.length == 1) record.add(e.getKey(), fill(e.getValue(), record));
            else if (record.get(path[0]) instanceof JsonArray) {
                for (JsonElement item : record.getAsJsonArray(path[0])) item.getAsJsonObject().add(path[1], fill(e.getValue(), record));
            }
        }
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
        if ("#now".equals(value.getAsString())) return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // Example: "{a+b}" with a "1.5" and b "2" gives "3.5", missing fields counting 0;
        // "{elapsed:start}" 3725 s later gives "1:02:05".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{([^}]+)}").matcher(value.getAsString());
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String name = m.group(1);
            String v;
            if (name.equals("now")) {
                v = String.valueOf(System.currentTimeMillis());
            } else if (name.contains("+")) {
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (String f : name.split("\\+")) total = total.add(new java.math.BigDecimal(StubServer.str(record, f) == null ? "0" : StubServer.str(record, f)));
                v = total.toPlainString();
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

    private static JsonObject cases(JsonObject route, Map<String, String> p) {
        if (!route.has("cases")) return route;
        JsonObject cases = route.getAsJsonObject("cases");
        // A request lacking the parameter looks up case "null", from String.valueOf; case fields
        // replace whole top-level options.
        JsonElement chosen = cases.get(String.valueOf(p.get(StubServer.str(cases, "param"))));
        if (chosen == null || !chosen.isJsonObject()) return route;
        JsonObject merged = route.deepCopy();
        for (Map.Entry<String, JsonElement> e : chosen.getAsJsonObject().entrySet()) merged.add(e.getKey(), e.getValue());
        return merged;
    }

    private static List<JsonObject> where(JsonObject route, List<JsonObject> items, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : items) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> w : route.getAsJsonObject("where").entrySet()) {
                // No record is given, so a plain field ref resolves to null and drops every
                // record; only "=" and "?" refs can keep any.
                String value = resolve(w.getValue().getAsString(), null, p);
                if (value == null || !value.equals(StubServer.str(e, w.getKey()))) keep = false;
            }
            if (keep) out.add(e);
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
            if (spec.has("keep") && out.has(StubServer.str(spec, "into")) && !out.get(StubServer.str(spec, "into")).isJsonNull()) continue;
            List<JsonObject> found = matches(server, spec, out, p);
            String take = StubServer.str(spec, "take");
            if (spec.has("last")) Collections.reverse(found);
            JsonElement value;
            if ("#count".equals(take)) value = new JsonPrimitive(found.size());
            else if ("#exists".equals(take)) value = new JsonPrimitive(!found.isEmpty());
            else if (take.startsWith("+")) value = new JsonPrimitive(plus(out.get(StubServer.str(spec, "into")), found, take.substring(1)));
            else if (found.isEmpty()) value = JsonNull.INSTANCE;
            else if ("#record".equals(take)) value = found.get(0);
            else value = found.get(0).has(take) ? found.get(0).get(take) : JsonNull.INSTANCE;
            out.add(StubServer.str(spec, "into"), through(spec.getAsJsonObject("values"), StubServer.str(spec, "into"), value));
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
        if (ref.startsWith("=")) return ref.substring(1);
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
                    // A present but non-numeric parameter yields the fallback at once; later names
                    // are not tried.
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
        // Largest numeric key plus one: keys "3", "x", "10" give "11"; an empty collection gives
        // "1".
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
        if ("shop".equals(envelope)) {
            out.addProperty("code", ok ? "0" : "1");
            out.addProperty("message", message);
            out.addProperty("description", message);
            out.add("result", data);
            return out;
        }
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
        // Parts run on a copy of the parameters, in listed order; each sees the "part.field"
        // values of the parts before it, and none leak to the caller.
        StubServer.Request scoped = new StubServer.Request(request.port, request.path, new java.util.LinkedHashMap<>(request.params));
        scoped.files.putAll(request.files);
        for (Map.Entry<String, JsonElement> part : route.getAsJsonObject("parts").entrySet()) {
            JsonObject sub = part.getValue().getAsJsonObject();
            JsonElement value;
            try {
                value = perform(server, sub, scoped, StubServer.str(sub, "action"));
                value = infos(sub, value);
            } catch (Refusal refused) {
                value = JsonNull.INSTANCE;
            }
            if (value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : value.getAsJsonObject().entrySet()) {
                    if (f.getValue().isJsonPrimitive()) scoped.params.put(part.getKey() + "." + f.getKey(), f.getValue().getAsString());
                }
            }
            // Fields are published before pluck, so a plucking part still offers its other fields
            // to later parts.
            if (sub.has("pluck") && value.isJsonObject()) value = orNull(value.getAsJsonObject().get(StubServer.str(sub, "pluck")));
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
            JsonObject record = find(new JsonObject(), source, opt(route, "fromKey", "id"), id.trim(), p).deepCopy();
            if (route.has("join")) {
                for (JsonElement j : route.getAsJsonArray("join")) {
                    JsonObject join = j.getAsJsonObject();
                    JsonObject other = find(new JsonObject(), server.collection(StubServer.str(join, "collection")), opt(join, "key", "id"), p.get(opt(join, "id", "id")), p);
                    for (Map.Entry<String, JsonElement> f : join.getAsJsonObject("fields").entrySet()) {
                        JsonElement v = orNull(other.get(f.getValue().getAsString()));
                        if (join.has("values") && join.getAsJsonObject("values").has(f.getKey()) && !v.isJsonNull()) {
                            v = orNull(join.getAsJsonObject("values").getAsJsonObject(f.getKey()).get(v.getAsString()));
                        }
                        record.add(f.getKey(), v);
                    }
                }
            }
            for (Map.Entry<String, String> e : p.entrySet()) {
                if (!e.getKey().equals("ids") && !e.getKey().startsWith("_")) record.addProperty(e.getKey(), e.getValue());
            }
            if (route.has("set")) {
                for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("set").entrySet()) record.add(e.getKey(), e.getValue());
            }
            record = shape(server, route, "joins", record, p);
            synchronized (items) {
                record.addProperty(key, nextId(items, key));
                items.add(record);
            }
            added.add(record);
        }
        return added.size() == 1 ? added.get(0) : added;
    }

    /** Option "only": the record holding the value makes the other records of its group hold "other" (see the header). */
    private static void only(JsonObject route, JsonArray items, JsonObject record) {
        if (!route.has("only")) return;
        JsonObject spec = route.getAsJsonObject("only");
        String field = StubServer.str(spec, "field"), within = StubServer.str(record, StubServer.str(spec, "within"));
        // Only a record holding value acts; records sharing its within field get other, and a
        // record lacking within changes nobody.
        if (!StubServer.str(spec, "value").equals(StubServer.str(record, field))) return;
        synchronized (items) {
            for (JsonElement e : items) {
                if (e != record && within != null && within.equals(StubServer.str(e.getAsJsonObject(), StubServer.str(spec, "within")))) {
                    e.getAsJsonObject().add(field, spec.get("other"));
                }
            }
        }
    }

    /** Add option "nest": the items an added record carries (see the header). */
    private static JsonArray nest(StubServer server, JsonObject spec, Map<String, String> p) {
        JsonArray out = new JsonArray();
        String ids = spec.has("ids") ? p.get(StubServer.str(spec, "ids")) : null;
        if (ids != null) {
            List<String> wanted = Arrays.asList(ids.split(","));
            for (JsonElement e : server.collection(StubServer.str(spec, "from"))) {
                if (wanted.contains(StubServer.str(e.getAsJsonObject(), opt(spec, "key", "id")))) out.add(e.getAsJsonObject().deepCopy());
            }
        } else if (spec.has("params")) {
            JsonObject item = new JsonObject();
            for (JsonElement name : spec.getAsJsonArray("params")) {
                if (p.containsKey(name.getAsString())) item.addProperty(name.getAsString(), p.get(name.getAsString()));
            }
            out.add(item);
        }
        for (JsonElement e : out) {
            JsonObject item = e.getAsJsonObject();
            for (JsonElement j : spec.has("join") ? spec.getAsJsonArray("join") : new JsonArray()) {
                JsonObject join = j.getAsJsonObject();
                String by = StubServer.str(item, StubServer.str(join, "by"));
                for (JsonElement o : server.collection(StubServer.str(join, "collection"))) {
                    if (by == null || !by.equals(StubServer.str(o.getAsJsonObject(), opt(join, "key", "id")))) continue;
                    for (Map.Entry<String, JsonElement> f : join.getAsJsonObject("fields").entrySet()) {
                        item.add(f.getKey(), orNull(o.getAsJsonObject().get(f.getValue().getAsString())));
                    }
                    break;
                }
            }
        }
        return out;
    }

    /** List option "month": one record per day of the requested month (see the header). */
    private static JsonElement month(JsonObject route, JsonArray items, Map<String, String> p) {
        java.time.YearMonth ym = java.time.YearMonth.of(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : items) all.add(e.getAsJsonObject());
        List<JsonObject> stored = filter(route, all, p);
        JsonArray days = new JsonArray();
        for (int d = 1; d <= ym.lengthOfMonth(); d++) {
            java.time.LocalDate date = ym.atDay(d);
            JsonObject day = null;
            for (JsonObject r : stored) {
                if (date.toString().equals(StubServer.str(r, "date"))) day = r.deepCopy();
            }
            // past replaces even a stored record for each day before today; weekend means
            // day-of-week 6 or 7 and needs the option.
            if (route.has("past") && date.isBefore(java.time.LocalDate.now())) day = route.getAsJsonObject("past").deepCopy();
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

    /** Option newName (see the header): a new user's display names from the phone's last digits. */
    private static void newName(JsonObject route, JsonObject user, String phone) {
        if (!route.has("newName") || phone == null) return;
        for (Map.Entry<String, JsonElement> e : route.getAsJsonObject("newName").entrySet()) {
            user.addProperty(e.getKey(), e.getValue().getAsString() + phone.substring(Math.max(0, phone.length() - 4)));
        }
    }

    /** Get option create (see the header): the record a user lacks, copied from the first record of another collection. */
    private static void create(StubServer server, JsonObject route, JsonArray items, String key, String id, Map<String, String> p) {
        if (id == null || id.isEmpty()) return;
        try {
            find(route, items, key, id, p);
        } catch (Refusal none) {
            JsonArray from = server.collection(StubServer.str(route.getAsJsonObject("create"), "from"));
            if (from.size() == 0) return;
            JsonObject record = from.get(0).getAsJsonObject().deepCopy();
            record.addProperty(key, id);
            synchronized (items) {
                items.add(record);
            }
        }
    }

    /** Option answer (see the header): a request parameter taken from a questionnaire's answers. */
    private static void answer(JsonObject spec, Map<String, String> p) {
        String text = p.get(StubServer.str(spec, "param"));
        if (text == null) return;
        for (JsonElement a : com.google.gson.JsonParser.parseString(text).getAsJsonArray()) {
            String question = StubServer.str(a.getAsJsonObject(), "question"), chosen = StubServer.str(a.getAsJsonObject(), "answer");
            if (question == null || chosen == null || Double.parseDouble(question) != Double.parseDouble(StubServer.str(spec, "question"))) continue;
            for (Map.Entry<String, JsonElement> v : spec.getAsJsonObject("values").entrySet()) {
                if (Arrays.asList(chosen.split(",")).contains(v.getKey())) p.put(StubServer.str(spec, "as"), v.getValue().getAsString());
            }
        }
    }

    /** List option places (see the header): the places left in each slot of a day. */
    private static List<JsonObject> places(StubServer server, JsonObject spec, List<JsonObject> items, Map<String, String> p) {
        String date = day(p.get(StubServer.str(spec, "date"))), out = StubServer.str(spec, "out");
        // A missing or past date, or one listed in days, gives every slot 0; otherwise each
        // non-free order of that day and slot takes one place, never below 0.
        boolean closed = date == null || date.compareTo(java.time.LocalDate.now().toString()) < 0;
        for (JsonElement d : server.collection(StubServer.str(spec, "days"))) closed |= date != null && date.equals(StubServer.str(d.getAsJsonObject(), "date"));
        List<JsonObject> answered = new ArrayList<>();
        for (JsonObject r : items) {
            JsonObject copy = r.deepCopy();
            long left = Long.parseLong(StubServer.str(r, out));
            for (JsonElement o : server.collection(StubServer.str(spec, "orders"))) {
                JsonObject order = o.getAsJsonObject();
                if (date != null && date.equals(day(StubServer.str(order, "appointTime"))) && !String.valueOf(StubServer.str(spec, "free")).equals(StubServer.str(order, "status"))
                        && String.valueOf(StubServer.str(r, StubServer.str(spec, "slot"))).equals(StubServer.str(order, "appointTimeQuantum"))) left--;
            }
            copy.addProperty(out, closed ? 0 : Math.max(left, 0));
            answered.add(copy);
        }
        return answered;
    }

    private static String opt(JsonObject route, String name, String fallback) {
        String value = StubServer.str(route, name);
        return value == null ? fallback : value;
    }

    /** A request the server answers with its failure envelope (status: its own status value; data: its data). */
    private static final class Refusal extends RuntimeException {
        final String status;
        final JsonElement data;

        Refusal(String message) {
            this(message, (String) null);
        }

        Refusal(String message, String status) {
            super(message);
            this.status = status;
            this.data = JsonNull.INSTANCE;
        }

        Refusal(String message, JsonElement data) {
            super(message);
            this.status = null;
            this.data = data;
        }
    }
}
