/*
 * Handles the worker's extra service types. getConnectedService loads the list of choices and
 * sends it to saveService, while sendConnectService submits the chosen ids with a free-text
 * elseName and sends the server's answer to saveSendService. Both post a JSON body made from a
 * parameter map and the value stored under "tel", using the inherited mRequest. The presenter
 * keeps no state between the two calls, so either can run alone.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.ConnectedServiceIView;
import com.ixreren.antworker.model.ConnectedServiceData;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Description:其他服务类型
 */
public class ConnectedServicePresenter extends BasePresenter<ConnectedServiceIView> {
    public void getConnectedService(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingBusinessTypeInit.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ConnectedServiceData>(context, true, ConnectedServiceData.class) {
            @Override
            public void doWork(ConnectedServiceData connectedServiceData, String code) {
                if (mView != null) mView.saveService(connectedServiceData);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        }, true, true);
    }

    /**
     * ids and elseName are passed as given, with no format or empty check, and the map is logged
     * under "obj+++++" before the body is built.
     */
    public void sendConnectService(final Context context, String ids, String elseName) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingBusinessTypeSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("ids", ids);
        prams.put("elseName", elseName);
        Log.i("obj+++++", prams.toString());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM resultM, String code) {
                // The second argument to saveSendService is always an empty string here.
                if (mView != null) mView.saveSendService(resultM, "");
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {

                super.onFinally(jsonObject, isGoon);
            }
        }, true, true);
    }
}
