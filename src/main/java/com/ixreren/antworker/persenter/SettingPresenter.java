/*
 * Backs the settings screen with two independent requests, a version check and a load of system
 * settings, and sends each answer to its own SettingIView method. Both reuse the shared mRequest
 * field and the stored "tel" preference. Neither inspects the result code after the base
 * onFinally.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.SettingIView;
import com.ixreren.antworker.model.SettingM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.Tools;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 设置：版本检查与系统设置（客服电话、公众号）
 */
public class SettingPresenter extends BasePresenter<SettingIView> {

    /**
     * Checks for a newer version; the installed version goes out as "clientVersion" and the
     * answer goes to saveData, which compares the two.
     */
    public void getVerson(Context context) {
        // Like the main screen's version check, this posts to the full HttpIp.version_update
        // address rather than to RequesterUtil.httpUrl plus a path.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("clientVersion", Tools.getVersion(context));
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
                if (mView != null) {
                    mView.saveData(data);
                }
            }

            // Only the base handling runs, so a rejected check reports nothing to the view.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Loads the system settings shown on the screen (service phone and official account).
     */
    public void getSetting(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.get_system_set, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // This request passes false as the last flag of add, where getVerson passes true.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SettingM>(context, true, SettingM.class) {
            @Override
            public void doWork(SettingM data, String code) {
                if (mView != null) {
                    mView.saveSetting(data);
                }
            }

            // As with getVerson, a non-zero result code reaches no view method.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }
}
