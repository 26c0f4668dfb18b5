/*
 * getVerson posts to HttpIp.version_update with no parameters and lets CustomHttpListener parse
 * the reply as UpdateVersionM. doWork ignores the model, and onFinally only reads msgcode after
 * the base handling, so neither callback passes anything to BeforeConstructionIView. A missing
 * msgcode key is caught and printed.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.BeforeConstructionIView;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class BeforeConstructionPresenter extends BasePresenter<BeforeConstructionIView> {
    public void getVerson(Context context) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String number) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if(obj!=null){
                    try {
                        int status = obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    public void getYan(String phone) {
    }
}
