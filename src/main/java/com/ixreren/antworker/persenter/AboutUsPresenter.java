/*
 * Fetches the about-us content with a POST to common/about_us.do and hands it to the attached
 * AboutUsIView. The request is kept in the inherited mRequest field, with a JSON body built from
 * an empty parameter map and the "tel" value from preferences, and is queued on the shared
 * CallServer. The parsed AboutUsM arrives in doWork, and onFinally then checks the raw reply's
 * result block for a failure code.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.AboutUsIView;
import com.ixreren.antworker.model.AboutUsM;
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

public class AboutUsPresenter extends BasePresenter<AboutUsIView>{
    public void getUs (Context context){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"common/about_us.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AboutUsM>(context,true,AboutUsM.class) {

            @Override
            public void doWork(AboutUsM data, String code) {
                // The null check drops the result when no view is attached.
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
                // After the base handling, a non-"0" result.code sends result.message to setError:
                // {"result":{"code":"1","message":"m"}} gives setError("m"), while code "0" sends
                // nothing. A reply without result or code throws JSONException, which is only
                // printed.
                if (obj!=null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")){
                            if (mView != null) mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        },true,true);
    }


}
