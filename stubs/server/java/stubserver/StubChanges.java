// Part of the plain stand-in for the app maker's backend server: keeps what a write changes, as that server would.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers from the data files (StubData) as changed by the writes answered before, kept in memory while the stand-in
 * runs. A write's answer may carry "_writes", left out of the answer and kept when it succeeds (a change with "when"
 * only if each param it names was sent holding one of its comma-separated values; one with "uploaded", a file id,
 * only if an upload here answered that id; one with "each", a text of
 * comma-separated ids sent, as one change per id, that id in place of the whole text, kept so that records added at
 * once stand in the order sent); each change names the endpoint whose later answers it changes ("list"), the params a
 * later request must send for it to apply ("for", for example the account {"_tel":"{{_tel}}"}) and the values the
 * answer must hold at dot paths ("whose", for example {"data.contactTel":"{{_tel}}"}); "where" picks the records (the
 * objects inside lists, or for "set" any object) whose fields hold those values, and "whereAny" those whose field is
 * one of the comma-separated values given (several ids sent at once). "drop": true removes them (only from the lists
 * at dot path "in", when it names one); "set" gives new values
 * to the fields of each picked object that holds them; "add" puts a record at the head of the list at dot path "in" on
 * the first page (page absent or 1), in place of the records "where" picks there; the path steps into each record of a
 * list on its way, and "within" picks the records whose list gets it. After a change, "count" names the field of each
 * record holding a list at "in" whose leading number becomes that list's size. "address" names fields of the "add"
 * record, each with a file id: when an upload here answered that id (its "data" holding "fileId" and "real_path"), the
 * field takes the address it answered. An answer's "_count" (or each of a list of them, when its "whose" holds) sets at
 * dot path "at" the number of records of the list at dot path "rows" of endpoint "list" (asked with "request" added to
 * the request's own params, page by page when it names a page) that "where" picks, in the "text" given ("%d" the
 * number; the number alone when absent). A number in a dot path steps into
 * that place of a list.
 */
final class StubChanges {

    private final List<JsonObject> kept = new CopyOnWriteArrayList<>();
    private final Map<String, String> addresses = new ConcurrentHashMap<>();
    private final StubData data;

    StubChanges(StubData data) {
        this.data = data;
        data.askThrough(this::answer);
    }

    JsonElement answer(String endpoint, JsonObject params) {
        JsonElement answer = data.answer(endpoint, params);
        if (!answer.isJsonObject()) {
            return answer;
        }
        JsonObject object = answer.getAsJsonObject();
        JsonElement writes = object.remove("_writes");
        JsonElement count = object.remove("_count");
        for (JsonObject change : kept) {
            if (endpoint.equals(text(change.get("list"))) && picks(change.getAsJsonObject("for"), params)
                    && holds(change.getAsJsonObject("whose"), object)) {
                apply(change, object, params);
            }
        }
        JsonArray counts = count != null && count.isJsonArray() ? count.getAsJsonArray() : new JsonArray();
        if (count != null && count.isJsonObject()) {
            counts.add(count);
        }
        for (JsonElement spec : counts) {
            if (holds(spec.getAsJsonObject().getAsJsonObject("whose"), object)) {
                count(spec.getAsJsonObject(), params, object);
            }
        }
        JsonElement upload = object.get("data");
        if (StubData.isSuccess(object) && upload instanceof JsonObject && upload.getAsJsonObject().has("real_path")) {
            addresses.put(text(upload.getAsJsonObject().get("fileId")), text(upload.getAsJsonObject().get("real_path")));
        }
        if (writes != null && writes.isJsonArray() && StubData.isSuccess(object)) {
            for (JsonElement write : writes.getAsJsonArray()) {
                JsonObject change = write.getAsJsonObject();
                if (!sent(change.getAsJsonObject("when"), params)
                        || change.has("uploaded") && !addresses.containsKey(text(change.get("uploaded")))) {
                    continue;
                }
                String each = text(change.get("each"));
                String[] parts = each.split(",");
                for (int i = parts.length - 1; i >= 0; i--) {
                    kept.add(withAddresses(replaced(change, each, parts[i]).getAsJsonObject()));
                }
            }
        }
        return object;
    }

    /** The change with each field that "address" names in its "add" record at the address uploaded for its file id. */
    private JsonObject withAddresses(JsonObject change) {
        JsonObject address = change.has("address") ? change.getAsJsonObject("address") : new JsonObject();
        for (Map.Entry<String, JsonElement> field : address.entrySet()) {
            String url = addresses.get(text(field.getValue()));
            if (url != null) {
                change.getAsJsonObject("add").addProperty(field.getKey(), url);
            }
        }
        return change;
    }

    /** Forgets every write: the answers are the data files' again. */
    void clear() {
        kept.clear();
        addresses.clear();
    }

    private static void apply(JsonObject change, JsonObject answer, JsonObject params) {
        JsonObject where = change.has("where") ? change.getAsJsonObject("where").deepCopy() : new JsonObject();
        if (change.has("whereAny")) {
            where.add("_any", change.get("whereAny"));
        }
        String page = text(params.get("page"));
        String[] path = text(change.get("in")).split("\\.");
        String name = path[path.length - 1];
        if (change.has("drop") && change.has("in")) {
            for (JsonObject holder : holders(answer, path, 0, null, new ArrayList<>())) {
                drop(holder.get(name), where);
            }
        } else if (change.has("drop")) {
            drop(answer, where);
        }
        if (change.has("set")) {
            set(answer, where, change.getAsJsonObject("set"));
        }
        if (change.has("add") && (page.isEmpty() || "1".equals(page))) {
            for (JsonObject holder : holders(answer, path, 0, change.getAsJsonObject("within"), new ArrayList<>())) {
                JsonArray rows = holder.getAsJsonArray(name);
                if (change.has("where")) {
                    drop(rows, where);
                }
                rows.asList().add(0, change.get("add").deepCopy());
            }
        }
        if (change.has("count")) {
            String count = text(change.get("count"));
            for (JsonObject holder : holders(answer, path, 0, null, new ArrayList<>())) {
                String size = String.valueOf(holder.getAsJsonArray(name).size());
                holder.addProperty(count, text(holder.get(count)).replaceFirst("^\\d*", size));
            }
        }
    }

    /** The objects holding a list at dot path "in" (stepping into each record of a list on the way) that "within" picks. */
    private static List<JsonObject> holders(JsonElement e, String[] path, int step, JsonObject within, List<JsonObject> out) {
        if (e != null && e.isJsonArray()) {
            for (JsonElement row : e.getAsJsonArray()) {
                holders(row, path, step, within, out);
            }
        } else if (e != null && e.isJsonObject()) {
            JsonElement next = e.getAsJsonObject().get(path[step]);
            if (step < path.length - 1) {
                holders(next, path, step + 1, within, out);
            } else if (next != null && next.isJsonArray() && picks(within, e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static void drop(JsonElement e, JsonObject where) {
        if (e.isJsonArray()) {
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement row = it.next();
                if (row.isJsonObject() && picks(where, row.getAsJsonObject())) {
                    it.remove();
                } else {
                    drop(row, where);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                drop(entry.getValue(), where);
            }
        }
    }

    private static void set(JsonElement e, JsonObject where, JsonObject values) {
        if (e.isJsonArray()) {
            for (JsonElement row : e.getAsJsonArray()) {
                set(row, where, values);
            }
        } else if (e.isJsonObject()) {
            JsonObject object = e.getAsJsonObject();
            if (object.keySet().containsAll(values.keySet()) && picks(where, object)) {
                for (Map.Entry<String, JsonElement> value : values.entrySet()) {
                    object.add(value.getKey(), value.getValue().deepCopy());
                }
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                set(entry.getValue(), where, values);
            }
        }
    }

    private void count(JsonObject spec, JsonObject params, JsonObject answer) {
        JsonObject asked = params.deepCopy();
        JsonObject request = spec.has("request") ? spec.getAsJsonObject("request") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : request.entrySet()) {
            asked.add(e.getKey(), e.getValue());
        }
        JsonObject where = spec.has("where") ? spec.getAsJsonObject("where") : new JsonObject();
        int count = 0;
        for (int page = 1; page <= 100; page++) {
            if (request.has("page")) {
                asked.addProperty("page", String.valueOf(page));
            }
            JsonElement list = answer(text(spec.get("list")), asked.deepCopy());
            JsonElement rows = list.isJsonObject() ? at(list.getAsJsonObject(), text(spec.get("rows"))) : null;
            if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
                break;
            }
            for (JsonElement row : rows.getAsJsonArray()) {
                count += row.isJsonObject() && picks(where, row.getAsJsonObject()) ? 1 : 0;
            }
            if (!request.has("page")) {
                break;
            }
        }
        String path = text(spec.get("at"));
        int dot = path.lastIndexOf('.');
        JsonElement parent = dot < 0 ? answer : at(answer, path.substring(0, dot));
        if (parent != null && parent.isJsonObject()) {
            parent.getAsJsonObject().addProperty(path.substring(dot + 1),
                    String.format(spec.has("text") ? text(spec.get("text")) : "%d", count));
        }
    }

    /**
     * Whether each field named in "values" holds that value's text in "fields" (absent: empty text), and each named
     * in "values"' "_any" one of the comma-separated parts of its value there.
     */
    private static boolean picks(JsonObject values, JsonObject fields) {
        if (values != null) {
            for (Map.Entry<String, JsonElement> e : values.entrySet()) {
                if ("_any".equals(e.getKey())) {
                    for (Map.Entry<String, JsonElement> any : e.getValue().getAsJsonObject().entrySet()) {
                        String field = text(fields.get(any.getKey()));
                        if (field.isEmpty() || !Arrays.asList(text(any.getValue()).split(",")).contains(field)) {
                            return false;
                        }
                    }
                } else if (!text(fields.get(e.getKey())).equals(text(e.getValue()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the answer holds at each dot path named in "whose" that value's text. */
    private static boolean holds(JsonObject whose, JsonObject answer) {
        if (whose != null) {
            for (Map.Entry<String, JsonElement> e : whose.entrySet()) {
                if (!text(at(answer, e.getKey())).equals(text(e.getValue()))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A copy of the change with the text "whole" replaced by "part" in each of its texts. */
    private static JsonElement replaced(JsonElement e, String whole, String part) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return whole.isEmpty() ? e : new JsonPrimitive(e.getAsString().replace(whole, part));
        }
        JsonElement copy = e.deepCopy();
        if (copy.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : copy.getAsJsonObject().entrySet()) {
                entry.setValue(replaced(entry.getValue(), whole, part));
            }
        } else if (copy.isJsonArray()) {
            for (int i = 0; i < copy.getAsJsonArray().size(); i++) {
                copy.getAsJsonArray().set(i, replaced(copy.getAsJsonArray().get(i), whole, part));
            }
        }
        return copy;
    }

    /** Whether each param named in "when" was sent with one of that value's comma-separated parts among its own. */
    private static boolean sent(JsonObject when, JsonObject params) {
        if (when != null) {
            for (Map.Entry<String, JsonElement> e : when.entrySet()) {
                List<String> given = Arrays.asList(text(params.get(e.getKey())).split(","));
                boolean any = false;
                for (String value : text(e.getValue()).split(",")) {
                    any |= !value.isEmpty() && given.contains(value);
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    static JsonElement at(JsonObject root, String path) {
        JsonElement e = root;
        for (String name : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(name)
                    : e != null && e.isJsonArray() && name.matches("\\d+") && Integer.parseInt(name) < e.getAsJsonArray().size()
                    ? e.getAsJsonArray().get(Integer.parseInt(name)) : null;
        }
        return e;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
