/*
 * Presenter for the transfer screen. getList posts to HttpIp.version_update and parses the reply
 * as PermissionTransM, but its callbacks make no call on the PermissionTransferIView. The only
 * reply field read is "msgcode", from the raw JSON object.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.PermissionTransferIView;
import com.ixreren.antworker.model.PermissionTransM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 转账的
 */

public class PermissionTransferPresenter extends BasePresenter<PermissionTransferIView> {

    /**
     * Sends no parameters; the request replaces the inherited mRequest and is queued through
     * CallServer.
     */
    public void getList(Context context) {
        //POST请求
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PermissionTransM>(context, true, PermissionTransM.class) {
            @Override
            public void doWork(PermissionTransM result, String sign) {
            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                // A null object or an absent "msgcode" ends quietly, because the JSONException is
                // only printed.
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

}
