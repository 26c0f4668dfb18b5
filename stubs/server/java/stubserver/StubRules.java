// Part of the plain stand-in for the app maker's backend server: what that server works out itself and a data file can't hold.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adds to a request's params the values the server computes, which data files echo as "{{name}}" or match
 * in "_request": "_today" and "_nextHour" (the earliest appointment: the next whole hour) from the current
 * time; "_fileId" for an uploaded file ("_file"); "_role", the role an account last logged in as or
 * switched to; and the price breakdown of a publish ("_serviceFeeRate", "_serviceFee", "_workerPrice",
 * "_gzzrxFee", "_totalFee").
 */
final class StubRules {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final AtomicInteger fileIds = new AtomicInteger(80000);
    private final Map<String, String> roles = new ConcurrentHashMap<>();

    void derive(String endpoint, JsonObject params) {
        LocalDateTime now = LocalDateTime.now();
        params.addProperty("_today", now.toLocalDate().toString());
        params.addProperty("_nextHour", now.truncatedTo(ChronoUnit.HOURS).plusHours(1).format(MINUTE));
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
