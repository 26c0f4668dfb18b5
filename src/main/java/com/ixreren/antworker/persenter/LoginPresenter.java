/*
 * Sends the worker's phone number and password to the login endpoint and routes the answer to
 * LoginIView. The request is built in the shared mRequest field and queued through CallServer.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.LoginIView;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginIView> {

    /**
     * Logs in with the phone number and password. A successful answer goes to saveLogin; any
     * other result code sends the server's message to setError.
     */
    public void login(Context context, String phone, String password) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.worker_login, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", phone);
        prams.put("password", password);
        // Unlike the other presenters, which pass the stored "tel" preference to the encoder, this
        // call passes the phone just typed in. The cast holds because prams is created as a
        // HashMap.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, phone));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<LoginDataM>(context, true, LoginDataM.class) {
            @Override
            public void doWork(LoginDataM data, String code) {
                if (mView != null) {
                    mView.saveLogin(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // The base onFinally has already run. The result code is read only when both the
                // answer and the view are present.
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // The code is compared as text. A result {"code":"0"} stays silent, and
                        // e.g. "1002" sends its message to setError. A missing "result", "code" or
                        // "message" throws into the catch, so no error is shown.
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
