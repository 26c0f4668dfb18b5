/*
 * Sends the app's network calls through one shared NoHttp request queue, created once by a lazily
 * built singleton. Each add wraps the caller's listener in a queue listener. That wrapper first
 * closes the optional loading dialog, then hands the answer text to the listener's deliverAnswer,
 * or a failure's details to its onFailed. The two add methods differ only in the listener type
 * they accept.
 */
package nohttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/**
 * The app's one request queue. Requests run on worker threads; listeners are called on the main
 * thread. add(..., canCancel, isLoading): isLoading shows a "please wait" dialog over the
 * activity while the request runs, and canCancel lets the back key close that dialog and cancel
 * the request (a cancelled request calls no listener method).
 */
public class CallServer {

    private static CallServer callServer;

    private final RequestQueue requestQueue;

    private CallServer() {
        requestQueue = NoHttp.newRequestQueue();
    }

    /**
     * synchronized so two threads calling at once cannot build two queues; every later call
     * returns the same instance.
     */
    public static synchronized CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    public <T> void add(Context context, int what, final Request<String> request, final CustomHttpListener<T> listener,
                        boolean canCancel, boolean isLoading) {
        // Null when isLoading is false or showLoading declines to show a dialog; every dismiss
        // call tolerates null.
        final ProgressDialog loading = isLoading ? showLoading(context, request, canCancel) : null;
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                dismiss(loading);
                listener.deliverAnswer(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                dismiss(loading);
                // The tag is always passed as null; the listener gets the request's URL, HTTP code
                // and network time.
                listener.onFailed(what, request.url(), null, response.getException(), response.responseCode(),
                        response.getNetworkMillis());
            }

            @Override
            public void onFinish(int what) {
                // Dismisses again on finish so the dialog closes on any end the queue reports; the
                // isShowing check turns a repeated call into a no-op.
                dismiss(loading);
            }
        });
    }

    public void add(Context context, int what, final Request<String> request, final CustomHttpListener2 listener,
                    boolean canCancel, boolean isLoading) {
        final ProgressDialog loading = isLoading ? showLoading(context, request, canCancel) : null;
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                dismiss(loading);
                listener.deliverAnswer(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                dismiss(loading);
                listener.onFailed(what, request.url(), null, response.getException(), response.responseCode(),
                        response.getNetworkMillis());
            }

            @Override
            public void onFinish(int what) {
                dismiss(loading);
            }
        });
    }

    /** Cancels every request still running. */
    public void cancelAll() {
        // The queue is shared, so this also cancels requests started by other screens.
        requestQueue.cancelAll();
    }

    private static ProgressDialog showLoading(Context context, final Request<String> request, boolean canCancel) {
        // Only an activity that is not finishing can host a dialog; otherwise no dialog is shown,
        // but add still queues the request.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        // Taps outside never close the dialog; only the back key can, and only when canCancel is
        // true.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(canCancel);
        if (canCancel) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    request.cancel();
                }
            });
        }
        dialog.show();
        return dialog;
    }

    private static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException | IllegalStateException e) {
                // the activity's window is already gone (or, under the host, its looper was reset)
            }
        }
    }
}
