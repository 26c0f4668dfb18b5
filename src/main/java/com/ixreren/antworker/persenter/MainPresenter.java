/*
 * Sends the five requests of the main screen (launch ad, version check, protocol lookup, protocol
 * acceptance and unread count) and hands each parsed answer to its own MainIView method. All five
 * use MainListener, so result-code handling lives in one place, and all pass false as the last
 * flag of add. Each call rewrites the shared mRequest field and wraps its parameters with the
 * stored "tel" preference.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MainIView;
import com.ixreren.antworker.model.LunchModel;
import com.ixreren.antworker.model.NotReadM;
import com.ixreren.antworker.model.RegisterXieyiM;
import com.ixreren.antworker.model.ResultModel;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页：启动广告、版本检查、协议、未读消息. A result code other than "0" sends the server's
 * message to showToast.
 */
public class MainPresenter extends BasePresenter<MainIView> {

    /**
     * 获取启动广告; the answer goes to saveGuangGaoData.
     */
    public void getGuangGaoData(Context context) {
        // The launch-ad request has no parameters of its own, but the empty map still goes through
        // encodeParameterNoEncrip with the stored phone, like every other request here.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.getStartingUpAd, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // Each request overrides only doWork; onFinally comes from MainListener.
        CallServer.getRequestInstance().add(context, 0, mRequest, new MainListener<LunchModel>(context, LunchModel.class) {
            @Override
            public void doWork(LunchModel data, String code) {
                // mView may be null by the time the answer arrives, so each callback checks it
                // first.
                if (mView != null) {
                    mView.saveGuangGaoData(data);
                }
            }
        }, true, false);
    }

    /**
     * 版本检查; the installed version goes out as "clientVersion" and the answer goes to saveData.
     */
    public void getVerson(Context context) {
        // The version check posts to the full HttpIp.version_update address, not to
        // RequesterUtil.httpUrl plus a path like the other four requests.
        mRequest = NoHttp.createStringRequest(HttpIp.version_update, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("clientVersion", Tools.getVersion(context));
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new MainListener<UpdateVersionM>(context, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String code) {
                if (mView != null) {
                    mView.saveData(data);
                }
            }
        }, true, false);
    }

    /**
     * 工人查询的协议; the answer (display flag and protocol version) goes to saveXieyi.
     */
    public void protocolInfo(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.protocolInfo, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new MainListener<RegisterXieyiM>(context, RegisterXieyiM.class) {
            @Override
            public void doWork(RegisterXieyiM data, String code) {
                if (mView != null) {
                    mView.saveXieyi(data);
                }
            }
        }, true, false);
    }

    /**
     * 更新工人查看的协议; the accepted version goes out as "protocolV" and the answer goes to
     * succse.
     */
    public void updateProtocolInfo(Context context, String protocolV) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.updateProtocolInfo, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // protocolV is put into the map unchanged. A null value would still be stored, because
        // HashMap allows null values.
        prams.put("protocolV", protocolV);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new MainListener<ResultModel>(context, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) {
                    mView.succse(data);
                }
            }
        }, true, false);
    }

    /**
     * 未读消息; the answer goes to saveMessageData.
     */
    public void getMessageData(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.companyMsgPoint, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new MainListener<NotReadM>(context, NotReadM.class) {
            @Override
            public void doWork(NotReadM data, String code) {
                if (mView != null) {
                    mView.saveMessageData(data);
                }
            }
        }, true, false);
    }

    /** An answer of this presenter's requests; a result code other than "0" also goes to showToast. */
    private abstract class MainListener<T> extends CustomHttpListener<T> {

        /**
         * Fixes the middle constructor flag to true for every request here, so each request
         * supplies only the context and the answer type.
         */
        MainListener(Context context, Class<T> dataType) {
            super(context, true, dataType);
        }

        @Override
        public void onFinally(JSONObject obj, boolean isSuccess) {
            // The base onFinally runs first, before the result code is checked. The guard then
            // skips a null answer or a null view.
            super.onFinally(obj, isSuccess);
            if (obj != null && mView != null) {
                try {
                    JSONObject re = obj.getJSONObject("result");
                    // For example, a result {"code":"1","message":"..."} shows its message through
                    // showToast, while "0" shows nothing. A missing key throws and lands in the
                    // catch, so no toast appears.
                    if (!re.getString("code").equals("0")) {
                        mView.showToast(re.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
