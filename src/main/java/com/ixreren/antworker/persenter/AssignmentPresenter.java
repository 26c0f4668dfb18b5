/*
 * Requests the employee list for an order and submits worker assignments, posting JSON bodies
 * built by RequesterUtil.encodeParameterNoEncrip to paths under RequesterUtil.httpUrl.
 * getInpartMaster passes its InpartMasterM result to saveMasterData. zhiPai, zhiPai1 and zhiPai2
 * have identical bodies: each posts to companyOrder/submitAssignData.do and reports the
 * CommonStringM result through zhiPaiData. The onFinally overrides only defer to the base
 * listener. Each call replaces the inherited mRequest field.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.AssignmentIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.InpartMasterM;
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

public class AssignmentPresenter extends BasePresenter<AssignmentIView> {
    /**
     * The orderType argument is sent under the key orderId, and isType is not sent at all. The
     * encoder receives an empty second argument rather than the stored tel.
     */
    public void getInpartMaster(Context context, int isType, String orderType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/myEmployeeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderType);
        InterfaceHead head = new InterfaceHead();
        // The raw HashMap cast passes the parameter map to the encoder, and the encoded JSON
        // becomes the whole request body rather than form fields.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<InpartMasterM>(context, true, InpartMasterM.class) {
            @Override
            public void doWork(InpartMasterM data, String number) {
                if (mView != null) mView.saveMasterData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Posts workerIds and orderId. mark must be non-null because equals is called on it. Only the
     * exact string "1" adds successWorker as jsonStr: mark "1" sends three keys, while mark "0" or
     * "2" sends two.
     */
    public void zhiPai1(Context context, String orderkeyID, String orderId, String mark, String successWorker) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/submitAssignData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerIds", orderkeyID);
        prams.put("orderId", orderId);
        if(mark.equals("1")) {
            prams.put("jsonStr", successWorker);
        }
        InterfaceHead head = new InterfaceHead();
        // Unlike getInpartMaster, this passes the stored "tel" preference to the encoder along
        // with the map.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String number) {
                if (mView != null) mView.zhiPaiData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Builds the same request as zhiPai1, with the same endpoint, keys and mark rule, and reports
     * through zhiPaiData in the same way.
     */
    public void zhiPai2(Context context, String orderkeyID, String orderId, String mark, String successWorker) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/submitAssignData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerIds", orderkeyID);
        prams.put("orderId", orderId);
        if(mark.equals("1")) {
            prams.put("jsonStr", successWorker);
        }
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String number) {
                if (mView != null) mView.zhiPaiData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Builds the same request as zhiPai1 and zhiPai2, with the same endpoint, keys and mark rule,
     * and reports through zhiPaiData.
     */
    public void zhiPai(Context context, String orderkeyID, String orderId, String mark, String successWorker) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/submitAssignData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerIds", orderkeyID);
        prams.put("orderId", orderId);
        if(mark.equals("1")) {
            prams.put("jsonStr", successWorker);
        }
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String number) {
                if (mView != null) mView.zhiPaiData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
