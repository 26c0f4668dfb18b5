/*
 * Sends a POST to the URL in HttpIp.version_update, with no parameters added, and queues it on the
 * shared CallServer, keeping the request in the inherited mRequest field. The parsed
 * UpdateVersionM reaches doWork and the raw JSON reaches onFinally after the base listener's
 * handling, and neither callback calls a view method.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.AccidentInsuranceDeIView;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AccidentInsuranceDePresenter extends BasePresenter<AccidentInsuranceDeIView> {
    public void  getYan (String phone){
    }
    public void getVerson(Context context){
        String deviceId = CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context,0, mRequest, new CustomHttpListener<UpdateVersionM>(context,true,UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
                if (obj !=null){
                    // msgcode is read only when a JSON object arrived. If it is missing or not an
                    // integer, JSONException is thrown and printed rather than rethrown.
                    try {
                        int msgcode = obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        },true,true);
    }
}
