/*
 * Posts to HttpIp.version_update with no parameters and passes the parsed BatchPaymentM to the
 * view's saveData.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.BatchPaymentIView;
import com.ixreren.antworker.model.BatchPaymentM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchPaymentPresenter extends BasePresenter<BatchPaymentIView> {

    public void getBatchPayment(final Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<BatchPaymentM>(context, true, BatchPaymentM.class) {
            @Override
            public void doWork(BatchPaymentM data, String number) {
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Loading-more is switched off on every finish, before the status is examined, so
                // this happens even when obj is null.
                if (mView != null) mView.setIsLoadingMore(false);
                if (obj != null) {
                    try {
                        int status = obj.getInt("msgcode");
                        // Only msgcode 102 is accepted here. With 102 the view is left alone,
                        // while 100 or any other code calls setError with no message. A missing
                        // msgcode throws a JSONException, which is caught and printed, and
                        // setError is skipped.
                        if (status != 102) {
                            if (mView != null) mView.setError();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
