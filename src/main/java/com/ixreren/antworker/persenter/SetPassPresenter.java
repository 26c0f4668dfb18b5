/*
 * Holds two actions for the password screen. setPass only drives the view's loading and success
 * callbacks. regist posts a sign-up with the mobile number, password, SMS code and inviter, then
 * hands the parsed ResultM to mView.regist, or passes result.message to setError when result.code
 * is not "0".
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.SetPassIView;
import com.ixreren.antworker.activity.SetPassActivity;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassPresenter extends BasePresenter<SetPassIView> {

    // shows the loading state for a fixed delay, then reports success without any request
    public void setPass(SetPassActivity activity, String oldPass) {
        // mView is used here without a null check, so a view must be attached before setPass is
        // called.
        mView.showLoadding();
        try {
            // Thread.sleep blocks whichever thread calls setPass for 1.5 seconds, between
            // showLoadding and hideLoadding.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mView.hideLoadding();
        mView.setSuccess();
    }

    public void regist(Context context, String pass, String phone, String yanCode,String inviter) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "register/register.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", phone);
        prams.put("password", pass);
        // compCode is always sent as an empty string.
        prams.put("compCode", "");
        prams.put("smscode", yanCode);
        prams.put("inviter",inviter);
        new InterfaceHead();
        // Where the other presenters pass the saved "tel" preference, this call passes an empty
        // string.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                if (mView != null) mView.regist(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // Any code other than the string "0" is an error. A missing result, code
                        // or message throws a JSONException, which is only printed.
                        if(!re.getString("code").equals("0")){
                            if (mView != null) mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
