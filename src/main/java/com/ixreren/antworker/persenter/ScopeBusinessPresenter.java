/*
 * Sends three POST requests for the service-area screen and routes each reply to the view. delete
 * reports back the removed position, getBusiness delivers the ScopeBusinessM area data, and
 * setBusinessList submits the chosen area ids and echoes that same string back. Each method stores
 * its request in the inherited mRequest, so the field holds only the latest call. All three
 * listeners share one error rule: when result.code is not "0", result.message is passed to
 * setDeleteError.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ScopeBusinessIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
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

public class ScopeBusinessPresenter extends BasePresenter<ScopeBusinessIView> {
    /**
     * The request has no body, so position only travels back to deleteFinish. It is declared final
     * so the anonymous listener can capture it.
     */
    public void delete(Context context,final int position){
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
                if (mView != null) mView.deleteFinish(position);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // If the reply has no result object, or result lacks code or message, a
                        // JSONException is thrown and only printed, and no error reaches the view.
                        // Only the exact string "0" counts as success, so "00" or an empty code is
                        // reported as a failure.
                        JSONObject re = obj.getJSONObject("result");
                        if(!re.getString("code").equals("0")){
                            if (mView != null) mView.setDeleteError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }//end finally
        }, true, true);
    }
    public void getBusiness(Context context) {
        // The endpoint is built by appending the path to RequesterUtil.httpUrl rather than taken
        // from HttpIp as in delete.
        mRequest = NoHttp.createStringRequest( RequesterUtil.httpUrl+ "city/selectedCityInfos.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        // prams was created as a HashMap, so the cast holds. The empty map and the "tel" string
        // saved in preferences are both handed to encodeParameterNoEncrip, which produces the JSON
        // body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ScopeBusinessM>(context, true, ScopeBusinessM.class) {
            @Override
            public void doWork(ScopeBusinessM data, String code) {
                if (mView != null) mView.saveData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if(!re.getString("code").equals("0")){
                            // Failures here go through setDeleteError, the same view callback that
                            // delete uses for its errors.
                            if (mView != null) mView.setDeleteError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * json is sent as-is under the key areaIds. It is final so doWork can return it together with
     * the reply, which lets the view pair each response with the selection that was submitted.
     */
    public void setBusinessList(Context context, final String json) {
        mRequest = NoHttp.createStringRequest( RequesterUtil.httpUrl+ "worker/settingServiceAreaSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("areaIds",json);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                if (mView != null) mView.saveDataFinish(data,json);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if(!re.getString("code").equals("0")){
                            // The error rule is the same as in delete and getBusiness: any
                            // result.code other than "0" sends result.message to setDeleteError.
                            if (mView != null) mView.setDeleteError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
