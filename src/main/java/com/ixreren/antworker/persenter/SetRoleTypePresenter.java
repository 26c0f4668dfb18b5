/*
 * Sends the chosen role type and organization to worker/setRoleType.do and passes the parsed
 * ResultModelData to responeCallback. When onFinally receives a JSON object that contains a result
 * object, the whole object also goes to setMessage, whatever its code, so the view decides what to
 * show. setPass only drives the loading and success callbacks, like the method of the same name in
 * SetPassPresenter.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.SetRoleTypeIView;
import com.ixreren.antworker.activity.SetPassActivity;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SetRoleTypePresenter extends BasePresenter<SetRoleTypeIView> {

    // shows the loading state for a fixed delay, then reports success without any request
    public void setPass(SetPassActivity activity, String oldPass) {
        // No null check on mView here, so a view must be attached first. The sleep below holds the
        // calling thread for 1.5 seconds.
        mView.showLoadding();
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mView.hideLoadding();
        mView.setSuccess();
    }

    public void setRoleType(final Context context, String roleTypeDesc, String organCode, String organName) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/setRoleType.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("roleTypeDesc", roleTypeDesc);
        prams.put("organCode", organCode);
        prams.put("organName", organName);
        // Before sending, the full parameter map, including organCode and organName, is written to
        // the Android info log under the tag "obj+++++".
        Log.i("obj+++++", prams.toString());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                if (mView != null) mView.responeCallback(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // The result object is fetched only to test that it exists. Without it, a
                        // JSONException is thrown and printed, and setMessage is skipped. No code
                        // check is made, so the view receives the whole reply for both success and
                        // error codes.
                        obj.getJSONObject("result");
                        if (mView != null) mView.setMessage(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

}
