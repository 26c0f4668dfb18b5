/*
 * Posts a new payment password to worker/modify_password.do, the same endpoint and body layout as
 * SetPayPassPresenter.setPayPass. The parsed ResultM goes to savePayData, and a result.code other
 * than "0" sends result.message to setError.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.SetPayIView;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPresenter extends BasePresenter<SetPayIView> {
    public void setPass(Context context, String payPass) {
        // Declaring a local mRequest here shadows the inherited field, so the presenter's mRequest
        // is not updated by this call.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/modify_password.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // payPass fills both password and confirm_password, so the two values always match.
        prams.put("password", payPass);
        prams.put("confirm_password", payPass);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                if (mView != null) mView.savePayData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // Missing result, code or message fields raise a JSONException that is
                        // only printed, and the view then gets neither data nor an error.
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
