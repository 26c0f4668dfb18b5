package nohttp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of a request queued on CallServer, run on the main thread. An answer is a success when
 * its "result.code" is "0" (or, for the older form endpoints, its "msgcode" is 100; an answer
 * with neither counts as a success too). A success is parsed with Gson into the given class and
 * handed to doWork with its code; any other answer calls isFail. Then onFinally gets every answer
 * as a JSONObject (null when it is not JSON) and whether it succeeded; the base onFinally shows
 * the server's message of a failed answer as a toast when the constructor flag asks for it. A
 * request that gets no answer goes to onFailed, which shows a network toast and calls isFail.
 * <p>
 * Anonymous subclasses use names of their enclosing classes (mContext, context, what, dialog,
 * tag, ...), so this class declares no non-private field and no method beyond the callbacks.
 */
public abstract class CustomHttpListener<T> {

    private static final String TAG = "CustomHttpListener";
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private final Context toastContext;
    private final boolean showMessage;
    private final Class<T> dataType;

    /**
     * @param context     where toasts are shown
     * @param showMessage whether failures are shown as a toast (the server's message, or a network error)
     * @param dataType    the model the answer is parsed into
     */
    public CustomHttpListener(Context context, boolean showMessage, Class<T> dataType) {
        this.toastContext = context;
        this.showMessage = showMessage;
        this.dataType = dataType;
    }

    /** A successful answer, parsed; code is its result code. */
    public abstract void doWork(T data, String code);

    /** Runs after every answer, after doWork or isFail. */
    public void onFinally(JSONObject obj, boolean isSuccess) {
        if (!isSuccess) {
            showToast(failMessageOf(obj));
        }
    }

    /** Runs when a request fails: the server refused it, its answer did not parse, or no answer came. */
    public void isFail() {
    }

    /** No answer (network error, HTTP error status). */
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        Log.w(TAG, "request failed: " + url, exception);
        showToast("网络请求失败，请检查网络");
        isFail();
    }

    /** Called by CallServer on the main thread with the answer text. */
    void deliverAnswer(String answer) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(answer);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "answer is not JSON: " + answer);
        }
        boolean success = false;
        if (obj != null && isSuccessCode(obj)) {
            try {
                T data = GSON.fromJson(answer, dataType);
                success = true;
                doWork(data, codeOf(obj));
            } catch (JsonParseException e) {
                Log.w(TAG, "answer does not fit " + dataType.getName(), e);
            }
        }
        if (!success) {
            isFail();
        }
        onFinally(obj, success);
    }

    private void showToast(String text) {
        if (showMessage && toastContext != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(toastContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    static boolean isSuccessCode(JSONObject obj) {
        JSONObject result = obj.optJSONObject("result");
        if (result != null) {
            return "0".equals(result.optString("code"));
        }
        if (obj.has("msgcode")) {
            return "100".equals(obj.optString("msgcode"));
        }
        return true;
    }

    static String codeOf(JSONObject obj) {
        JSONObject result = obj.optJSONObject("result");
        if (result != null) {
            return result.optString("code", null);
        }
        return obj.has("msgcode") ? obj.optString("msgcode") : null;
    }

    /** The server's message of a refused answer; null for a success or a non-JSON answer. */
    private static String failMessageOf(JSONObject obj) {
        if (obj == null || isSuccessCode(obj)) {
            return null;
        }
        JSONObject result = obj.optJSONObject("result");
        return result != null ? result.optString("message", null) : obj.optString("msg", null);
    }
}
