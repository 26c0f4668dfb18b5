/*
 * Fetches one data set with a POST to HttpIp.regist_pro and passes the parsed RegistProM to the
 * view through saveProData. When the reply's msgcode is anything other than 100, the reply's msg
 * text goes to setError. The request can fall back to a copy cached under the same URL.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.RegistProIView;
import com.ixreren.antworker.model.RegistProM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistProPresenter extends BasePresenter<RegistProIView> {
    public void getPro(Context context) {
        mRequest = NoHttp.createStringRequest(HttpIp.regist_pro, Const.POST);
        // The URL also serves as the cache key, and REQUEST_NETWORK_FAILED_READ_CACHE makes NoHttp
        // try the network first and read the stored response only if that attempt fails.
        mRequest.setCacheKey(HttpIp.regist_pro);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<RegistProM>(context, true, RegistProM.class) {
            @Override
            public void doWork(RegistProM data, String code) {
                if (mView != null) mView.saveProData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Any msgcode other than 100 counts as an error. If msgcode or msg is
                        // missing, a JSONException is thrown and only printed, so the view
                        // receives no error.
                        if (obj.getInt("msgcode") != 100) {
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },true,true);
    }
}
