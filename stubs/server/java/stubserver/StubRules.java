// Part of the plain stand-in for the app maker's backend server: what that server works out itself and a data file can't hold.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixreren.antworker.utils.GetJuLiUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adds to a request's params the values the server computes, which data files echo as "{{name}}" or match
 * in "_request": "_thisMonth", "_today" and "_nextHour" (the earliest appointment: the next whole hour) from
 * the current time, "_dateMonth" of a "date" sent; "_newId", the id of a record the request adds, and
 * "_fileId" for an uploaded file ("_file"); "_role", the role
 * an account last logged in as or switched to; the values of a param sent as JSON text; a material's measured area
 * ("_factSquare"); and the price
 * breakdown of a publish ("_serviceFeeRate", "_serviceFee", "_workerPrice", "_gzzrxFee", "_totalFee").
 */
final class StubRules {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final AtomicInteger fileIds = new AtomicInteger(80000);
    private final Map<String, String> roles = new ConcurrentHashMap<>();
    private final StubChanges data;

    StubRules(StubChanges data) {
        this.data = data;
    }

    void derive(String endpoint, JsonObject params) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(params.entrySet())) {
            String text = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    flatten(e.getKey(), JsonParser.parseString(text), params);
                } catch (JsonParseException notJson) {
                    // a text that only starts like an object
                }
            }
        }
        LocalDateTime now = LocalDateTime.now();
        params.addProperty("_thisMonth", now.toLocalDate().toString().substring(0, 7));
        if (text(params, "date").length() >= 7) {
            params.addProperty("_dateMonth", text(params, "date").substring(0, 7));
        }
        params.addProperty("_today", now.toLocalDate().toString());
        params.addProperty("_nextHour", now.truncatedTo(ChronoUnit.HOURS).plusHours(1).format(MINUTE));
        params.addProperty("_newId", String.valueOf(fileIds.incrementAndGet()));
        if (params.has("_file")) {
            params.addProperty("_fileId", String.valueOf(fileIds.incrementAndGet()));
        }
        String role = roles.get(text(params, "workerId"));
        if (role != null) {
            params.addProperty("_role", role);
        }
        if ("order/orderPayInfoWhenbPublishOrder.do".equals(endpoint)) {
            priceBreakdown(params);
        }
        factSquare(params);
    }

    /** A material's measured area ("_factSquare"), factLength × factWidth, to four places as the size dialog shows it. */
    private static void factSquare(JsonObject params) {
        try {
            BigDecimal area = new BigDecimal(text(params, "factLength").trim())
                    .multiply(new BigDecimal(text(params, "factWidth").trim()))
                    .setScale(4, RoundingMode.DOWN).stripTrailingZeros();
            params.addProperty("_factSquare", area.setScale(Math.max(area.scale(), 1)).toPlainString());
        } catch (NumberFormatException e) {
            // no measured size sent
        }
    }

    /** A param sent as the text of a JSON object or list also gives each of its values as "param.key.key" ("param.0.key" in a list). */
    private static void flatten(String name, JsonElement value, JsonObject params) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                flatten(name + "." + e.getKey(), e.getValue(), params);
            }
        } else if (value.isJsonArray()) {
            for (int i = 0; i < value.getAsJsonArray().size(); i++) {
                flatten(name + "." + i, value.getAsJsonArray().get(i), params);
            }
        } else if (value.isJsonPrimitive()) {
            params.addProperty(name, value.getAsString());
        }
    }

    /**
     * Completes an answer with what the server counts: the b2f order tabs count the orders of the list each tab shows,
     * and the nearby orders are those within their reach ("interval", km) of the position sent.
     */
    void complete(String endpoint, JsonObject params, JsonElement answer) {
        JsonElement rows = answer.isJsonObject() ? answer.getAsJsonObject().get("data") : null;
        if ("waitOrder/nearbyOrder.do".equals(endpoint) && rows != null && rows.isJsonArray()) {
            keepNear(params, rows.getAsJsonArray());
        }
        if (!"b2f/b2FOrder/orderListTabs.do".equals(endpoint) || rows == null || !rows.isJsonArray()) {
            return;
        }
        JsonArray all = orders(params, "qb");
        for (JsonElement tab : rows.getAsJsonArray()) {
            String code = text(tab.getAsJsonObject(), "tabCode");
            int count = all.size();
            if (!"qb".equals(code)) {
                Set<String> statuses = new HashSet<>();
                for (JsonElement order : orders(new JsonObject(), code)) {
                    statuses.add(text(order.getAsJsonObject(), "orderStatus"));
                }
                count = 0;
                for (JsonElement order : all) {
                    count += statuses.contains(text(order.getAsJsonObject(), "orderStatus")) ? 1 : 0;
                }
            }
            tab.getAsJsonObject().addProperty("tabOrderNum", String.valueOf(count));
        }
    }

    /** Keeps the orders whose own latitude and longitude lie within their "interval" in km of the position sent. */
    private static void keepNear(JsonObject params, JsonArray orders) {
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(text(params, "latitude"));
            longitude = Double.parseDouble(text(params, "longitude"));
        } catch (NumberFormatException e) {
            return;
        }
        for (Iterator<JsonElement> it = orders.iterator(); it.hasNext(); ) {
            JsonObject order = it.next().getAsJsonObject();
            double metres = GetJuLiUtils.getDistance(longitude, latitude,
                    Double.parseDouble(text(order, "longitude")), Double.parseDouble(text(order, "latitude")));
            if (metres > Double.parseDouble(text(order, "interval")) * 1000) {
                it.remove();
            }
        }
    }

    /** The first page of the b2f order list of the tab under the filters sent. */
    private JsonArray orders(JsonObject filters, String tabCode) {
        JsonObject asked = filters.deepCopy();
        asked.addProperty("tabCode", tabCode);
        asked.addProperty("page", "1");
        JsonElement list = data.answer("b2f/b2FOrder/orderList.do", asked);
        JsonElement rows = list.isJsonObject() && list.getAsJsonObject().get("data") instanceof JsonObject
                ? list.getAsJsonObject().getAsJsonObject("data").get("data") : null;
        return rows != null && rows.isJsonArray() ? rows.getAsJsonArray() : new JsonArray();
    }

    /** Keeps the role that a log in or a switch answers for the account. */
    void remember(JsonElement answer) {
        JsonElement data = answer.isJsonObject() && StubData.isSuccess(answer.getAsJsonObject())
                ? answer.getAsJsonObject().get("data") : null;
        if (data != null && data.isJsonObject()
                && data.getAsJsonObject().has("workerId") && data.getAsJsonObject().has("roleType")) {
            roles.put(text(data.getAsJsonObject(), "workerId"), text(data.getAsJsonObject(), "roleType"));
        }
    }

    /**
     * The platform's fee is its rate of the price the company sets (6% with an invoice, 3% without, as
     * order/publishOrderTypeInfo tells the company), the master gets the rest, and the cover plan chosen
     * (insurance/gzzrxTypePicker: A 5元, B 10元) is paid on top.
     */
    private static void priceBreakdown(JsonObject params) {
        BigDecimal price;
        try {
            price = new BigDecimal(text(params, "customerPriceInput")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return;
        }
        BigDecimal rate = new BigDecimal("true".equals(text(params, "needInvoice")) ? "0.06" : "0.03");
        String plan = text(params, "gzzrx");
        BigDecimal cover = new BigDecimal("A".equals(plan) ? "5.00" : "B".equals(plan) ? "10.00" : "0.00");
        BigDecimal fee = price.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        params.addProperty("customerPriceInput", price.toPlainString());
        params.addProperty("_serviceFeeRate", rate.toPlainString());
        params.addProperty("_serviceFee", fee.toPlainString());
        params.addProperty("_workerPrice", price.subtract(fee).toPlainString());
        params.addProperty("_gzzrxFee", cover.toPlainString());
        params.addProperty("_totalFee", price.add(cover).toPlainString());
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}
