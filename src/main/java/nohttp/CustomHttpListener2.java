package nohttp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of a request queued on CallServer that takes the answer as text, run on the main
 * thread. isOne tells whether the answer is a success (same rule as CustomHttpListener: result
 * code "0", msgcode 100, or neither present); a non-JSON answer is not one. A request that gets
 * no answer goes to onFailed, which shows a network toast when the constructor flag asks for it.
 * Like CustomHttpListener it declares no non-private field and no method beyond the callbacks.
 */
public abstract class CustomHttpListener2 {

    private static final String TAG = "CustomHttpListener2";

    private final Context toastContext;
    private final boolean showMessage;

    public CustomHttpListener2(Context context, boolean showMessage) {
        this.toastContext = context;
        this.showMessage = showMessage;
    }

    public abstract void doWork(String response, boolean isOne);

    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        Log.w(TAG, "request failed: " + url, exception);
        if (showMessage && toastContext != null) {
            Toast.makeText(toastContext, "网络请求失败，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /** Called by CallServer on the main thread with the answer text. */
    void deliverAnswer(String answer) {
        boolean success;
        try {
            success = CustomHttpListener.isSuccessCode(new JSONObject(answer));
        } catch (JSONException | NullPointerException e) {
            success = false;
        }
        doWork(answer, success);
    }
}
