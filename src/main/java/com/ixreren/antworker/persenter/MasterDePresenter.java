package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MasterDeIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MasterDeM;
import com.ixreren.antworker.model.MobileCallM;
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

import org.json.JSONObject;

public class MasterDePresenter extends BasePresenter<MasterDeIView> {
    public void getMasterDe(final Context context, String masterId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/lookWorkerVisitingCard.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The caller's masterId is sent under the key workerId.
        prams.put("workerId", masterId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterDeM>(context, true, MasterDeM.class) {
            @Override
            public void doWork(MasterDeM data, String code) {
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    public void yaoQingMaster(Context context, String orderId, String workerId, String isBy, String jsonStr) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/inviteOutsideWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        // jsonStr is sent only when isBy is exactly "1"; for "0" or any other value it is left
        // out. isBy must not be null, since equals is called on it.
        if (isBy.equals("1")) {
            prams.put("jsonStr", jsonStr);
        }
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                if (mView != null) mView.saveYaoData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Uses an address from HttpIp rather than RequesterUtil.httpUrl. It authenticates with the
     * saved "token" preference instead of the encoded "tel" body.
     */
    public void setMobile(Context context, String masterId) {
        mRequest = NoHttp.createStringRequest(HttpIp.jilu_mobile, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        // Added as a request parameter rather than a JSON body, so masterId travels as compUserId.
        mRequest.add("compUserId", masterId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileCallM>(context, true, MobileCallM.class) {
            @Override
            public void doWork(MobileCallM data, String code) {
                // The view is only reached when still attached, as in the other two methods.
                if (mView != null) mView.saveMoblileData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
