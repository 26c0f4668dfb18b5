/*
 * Sends two requests that report nothing to CommonIView: a version check and an ad click counter.
 * Both read a field from the finishing JSON inside a try, so a missing or wrongly typed field ends
 * in a printed stack trace rather than an exception reaching the caller.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.CommonIView;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPresenter extends BasePresenter<CommonIView> {
    public void getVerson(final Context context) {
        CommonUtil.getSystemTime();
        // The version check posts to HttpIp.version_update with no body and no header.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM updateVersionM, String object) {
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
                try {
                    if (jsonObject != null) {
                        // getInt accepts a numeric string such as "100", but throws JSONException
                        // for a missing or non-numeric msgcode, which the catch below prints.
                        jsonObject.getInt("msgcode");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * Reports one click for adId, with an empty string where other presenters pass the "tel"
     * value.
     */
    public void addClickRate(final Context context,String adId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"common/addClickRate.do", Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        prams.put("adId",adId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {
            @Override
            public void doWork(ResultModel data,String isOne) {

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
                try {
                    //添加广告点击量
                    if (jsonObject != null) {
                        // getJSONObject throws when "result" is absent, so the code comparison is
                        // reached only when the response holds a result object.
                        JSONObject resultJSON = jsonObject.getJSONObject("result");
                        if (resultJSON.getString("code").equals("0")) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },true,true);
    }
}
