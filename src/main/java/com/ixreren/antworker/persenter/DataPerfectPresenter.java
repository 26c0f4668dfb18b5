/*
 * Submits the company name, together with three profile markers read from preferences
 * (identityStatus, businessTypeMark and serviceAreaMark), to the company information endpoint. A
 * parsed reply goes to the view's saveData. onFinally then reads result.code from the raw reply
 * and shows result.message as an error whenever the code is not the string "0".
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.DataPerfectIView;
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

public class DataPerfectPresenter extends BasePresenter<DataPerfectIView> {
    public void sendCompanyData(Context context, String companyName) {
        // Declared locally, so it shadows the inherited mRequest field and leaves that field
        // untouched.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/informationAllSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("companyName", companyName);
        // These three values are whatever PreferencesUtils.getString returns for keys stored by
        // other screens. They are sent without checks.
        prams.put("identityStatus", PreferencesUtils.getString(context, "identityStatus"));
        prams.put("businessTypeMark", PreferencesUtils.getString(context, "businessTypeMark"));
        prams.put("serviceAreaMark", PreferencesUtils.getString(context, "serviceAreaMark"));
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null) {
                        JSONObject re = obj.getJSONObject("result");
                        // Example: {"result": {"code": "1", "message": "..."}} shows that message,
                        // while code "0" shows nothing. A reply without result or code throws
                        // JSONException, which is only printed.
                        if (!re.getString("code").equals("0")) {
                            if (mView != null) mView.setError(re.getString("message"));
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, true, true);
    }
}
