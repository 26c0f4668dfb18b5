/*
 * Presenter for the withdrawal record screen. getVerson posts to the version-update address,
 * parses the reply as UpdateVersionM and reads only "msgcode" from the raw JSON, with no call on
 * the RecordDeIView.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.RecordDeIView;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.CommonUtil;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 提现记录
 */


public class RecordDePresenter extends BasePresenter<RecordDeIView> {

    public RecordDePresenter() {
    }

    /**
     * Each call replaces the inherited mRequest with a new POST and queues it through CallServer
     * without parameters.
     */
    public void getVerson(Context context) {
        CommonUtil.getSystemTime();
        //POST请求
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM result, String sign) {

            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                // A null object skips parsing, and a missing or non-integer "msgcode" is caught
                // and printed rather than thrown.
                if (object != null) {
                    try {
                        object.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    public void getYan(String str) {

    }

}
