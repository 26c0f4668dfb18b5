/*
 * Runs three account-security requests with one pattern: build a NoHttp POST, queue it on the
 * shared CallServer, let doWork hand the parsed model to AccountSafeIView, and let onFinally
 * inspect the raw JSON after the base handling. Two reply shapes are read. The HttpIp endpoints
 * are checked through a top-level msgcode, and the workerAccount endpoint through a nested
 * result.code. getVerson and setHandPass store their request in the inherited mRequest field,
 * while getAccountStatus keeps its own local request.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.AccountSafeIView;
import com.ixreren.antworker.model.AccountSafeM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.CommonUtil;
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

public class AccountSafePresenter extends BasePresenter<AccountSafeIView> {
    public void getVerson(Context context){
        String deviceId = CommonUtil.getSystemTime();
        // Nothing is added to this request, and onFinally only reads msgcode from its reply, so no
        // view callback follows.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context,0, mRequest, new CustomHttpListener<UpdateVersionM>(context,true,UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
                if (obj !=null){
                    try {
                        int msgcode = obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        },true,true);
    }

    //手势开启
    public void setHandPass(Context context , final int type){
        // Unlike the RequesterUtil-encoded calls, this request carries the stored token as a
        // header and type as a request parameter, not as a JSON body.
        mRequest = NoHttp.createStringRequest(HttpIp.hand_pass_flag, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));

        mRequest.add("type",type);
        CallServer.getRequestInstance().add(context,0, mRequest, new CustomHttpListener<CommonStringM>(context,true,CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                // type is final so the anonymous listener can capture it. It is echoed to saveData
                // so the view can match the reply to the setting it asked to change.
                if (mView != null) mView.saveData(data,type);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
                if (obj !=null){
                    try {
                        int msgcode = obj.getInt("msgcode");
                        // Any msgcode other than 100 sends the top-level msg to setError; for
                        // example, msgcode 101 with msg "x" gives setError("x"). Catching
                        // Exception also absorbs a missing msgcode or msg.
                        if (msgcode != 100) {
                            if (mView != null) mView.setError( obj.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        },true,true);
    }

    /**
     * 获取认证状态
     */
    public void getAccountStatus(Context context) {
        // This local Request shadows the inherited mRequest, so the field keeps pointing at
        // whichever request was stored last.
        Request<String> mRequest= NoHttp.createStringRequest(RequesterUtil.httpUrl +"workerAccount/workerBasicInfo.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountSafeM>(context, true, AccountSafeM.class) {

            @Override
            public void doWork(AccountSafeM data, String code) {
                if (mView != null) mView.saveSafeData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
                if (obj!=null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // A non-"0" result.code forwards result.message to setError. A reply
                        // lacking result throws JSONException, which is printed only.
                        if (!re.getString("code").equals("0")){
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
