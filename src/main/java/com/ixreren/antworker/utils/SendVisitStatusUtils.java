package com.ixreren.antworker.utils;

import android.content.Context;

import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.share.Const;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Reports a visit to the server's visit statistics (e.g. the launch ad was opened). The report
 * is silent: no loading dialog and no message when it fails.
 */
public class SendVisitStatusUtils {

    /**
     * @param adId   the ad's id, "" when it has none
     * @param type   what was visited ("12": the launch ad)
     * @param picUrl the ad picture shown
     */
    public void sendVisitStatus(Context context, String adId, String type, String picUrl) {
        // The caller is usually closing, so the answer is handled with the application context.
        Context appContext = context.getApplicationContext();
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.visitStatistics, Const.POST);
        HashMap<String, String> prams = new HashMap<>();
        prams.put("adId", adId);
        prams.put("type", type);
        prams.put("adPicUrl", picUrl);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(prams, PreferencesUtils.getString(appContext, "tel")));
        CallServer.getRequestInstance().add(appContext, 0, mRequest, new CustomHttpListener<ResultModel>(appContext, false, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }
}
