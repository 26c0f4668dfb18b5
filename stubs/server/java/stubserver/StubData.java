// Plain stand-in for the app maker's backend server: looks up an endpoint's answer in its data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The answer of endpoint "a/b.do" is the JSON of data file "a/b.do.json". A file may carry two
 * extra keys, left out of the answer: "_request", the params the request must have (each
 * compared as text; null: absent or empty), and "_refused", the answer when they don't match (a
 * default refusal if absent). A file whose answers depend on the params holds them as "_cases", each with its own
 * "_request": the first that matches is the answer. A text "{{name}}" in an answer or a "_request" is the
 * request's param of that name, so an answer can echo what was sent. "_like", a list of param names, keeps
 * in the answer's lists only the records whose field of that name contains the param sent. A file's "_writes" (see
 * StubChanges) goes with each of its cases that has none. "_lookup", a list of {"list", "request", "take"}, first
 * asks endpoint "list" with "request" (filled from the params) as the stand-in answers it, and each param named in
 * "take" that the request left absent or empty takes the value at that dot path of that answer (a team looked up by
 * its member's profile). A missing file gives {"result":{"code":"1","message":...}}.
 */
final class StubData {

    private static final Pattern PARAM = Pattern.compile("\\{\\{([^}]*)\\}\\}");

    private final File dir;
    private BiFunction<String, JsonObject, JsonElement> asker;

    StubData(File dir) {
        this.dir = dir;
    }

    /** How "_lookup" asks another endpoint: as the stand-in answers it, with the writes kept. */
    void askThrough(BiFunction<String, JsonObject, JsonElement> asker) {
        this.asker = asker;
    }

    JsonElement answer(String endpoint, JsonObject params) {
        File file = new File(dir, endpoint + ".json");
        if (endpoint.isEmpty() || endpoint.contains("..") || !file.isFile()) {
            System.out.println("[backend] no data file for " + endpoint);
            return refusal("接口不存在: " + endpoint);
        }
        JsonElement answer;
        try {
            answer = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            return refusal("数据文件无法读取: " + endpoint + ".json");
        }
        if (!answer.isJsonObject()) {
            return answer;
        }
        JsonObject object = answer.getAsJsonObject();
        JsonElement refused = object.remove("_refused");
        JsonElement cases = object.remove("_cases");
        JsonElement like = object.remove("_like");
        JsonElement lookups = object.remove("_lookup");
        if (lookups != null && asker != null) {
            for (JsonElement lookup : lookups.getAsJsonArray()) {
                lookUp(lookup.getAsJsonObject(), params);
            }
        }
        if (cases != null && cases.isJsonArray()) {
            for (JsonElement c : cases.getAsJsonArray()) {
                if (c.isJsonObject() && matches(c.getAsJsonObject().remove("_request"), params)) {
                    if (object.has("_writes") && !c.getAsJsonObject().has("_writes")) {
                        c.getAsJsonObject().add("_writes", object.get("_writes"));
                    }
                    return keepLike(fill(c, params), like, params);
                }
            }
        } else if (matches(object.remove("_request"), params)) {
            return keepLike(fill(object, params), like, params);
        }
        return refused != null ? refused : refusal("参数错误");
    }

    /** Asks the lookup's endpoint only when the request left one of the params it gives absent or empty. */
    private void lookUp(JsonObject lookup, JsonObject params) {
        Map<String, JsonElement> missing = new HashMap<>();
        for (Map.Entry<String, JsonElement> take : lookup.getAsJsonObject("take").entrySet()) {
            JsonElement given = params.get(take.getKey());
            if (given == null || given.isJsonNull() || text(given).isEmpty()) {
                missing.put(take.getKey(), take.getValue());
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        JsonObject request = fill(lookup.get("request").deepCopy(), params).getAsJsonObject();
        JsonElement answer = asker.apply(lookup.get("list").getAsString(), request);
        for (Map.Entry<String, JsonElement> take : missing.entrySet()) {
            JsonElement value = answer.isJsonObject()
                    ? StubChanges.at(answer.getAsJsonObject(), take.getValue().getAsString()) : null;
            if (value != null && value.isJsonPrimitive()) {
                params.add(take.getKey(), value);
            }
        }
    }

    /** Keeps, in every list of records, those whose field of each "_like" name holds that param's text (when sent). */
    private static JsonElement keepLike(JsonElement e, JsonElement like, JsonObject params) {
        if (like == null || !like.isJsonArray()) {
            return e;
        }
        for (JsonElement name : like.getAsJsonArray()) {
            JsonElement given = params.get(name.getAsString());
            if (given != null && !given.isJsonNull() && !text(given).isEmpty()) {
                keepLike(e, name.getAsString(), text(given));
            }
        }
        return e;
    }

    private static void keepLike(JsonElement e, String field, String part) {
        if (e.isJsonArray()) {
            for (Iterator<JsonElement> it = e.getAsJsonArray().iterator(); it.hasNext(); ) {
                JsonElement row = it.next();
                if (row.isJsonObject() && row.getAsJsonObject().has(field)
                        && !text(row.getAsJsonObject().get(field)).contains(part)) {
                    it.remove();
                } else {
                    keepLike(row, field, part);
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                keepLike(entry.getValue(), field, part);
            }
        }
    }

    private static boolean matches(JsonElement required, JsonObject params) {
        if (required != null && required.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : fill(required, params).getAsJsonObject().entrySet()) {
                JsonElement given = params.get(e.getKey());
                boolean absent = given == null || given.isJsonNull();
                if (e.getValue().isJsonNull() ? !absent && !text(given).isEmpty()
                        : absent || !text(given).equals(text(e.getValue()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static JsonElement fill(JsonElement e, JsonObject params) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = PARAM.matcher(e.getAsString());
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                JsonElement given = params.get(m.group(1));
                m.appendReplacement(out, Matcher.quoteReplacement(given == null || given.isJsonNull() ? "" : text(given)));
            }
            m.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(fill(entry.getValue(), params));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, fill(array.get(i), params));
            }
        }
        return e;
    }

    static JsonObject refusal(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", "1");
        result.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    static boolean isSuccess(JsonObject answer) {
        JsonElement result = answer.get("result");
        return result != null && result.isJsonObject() && result.getAsJsonObject().has("code")
                && "0".equals(text(result.getAsJsonObject().get("code")));
    }

    private static String text(JsonElement e) {
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
