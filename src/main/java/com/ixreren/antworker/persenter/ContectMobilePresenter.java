/*
 * Backs the contact screen. It loads an order's history contacts, the responsible-person role list
 * and the default link man, and it deletes history contacts. Every method creates a POST request
 * on the inherited mRequest field, fills a parameter map, encodes it with the phone number stored
 * under "tel", and queues it through CallServer with a listener typed to the reply model. Each
 * listener passes the parsed model to its own view callback, guarded by a null check on mView, and
 * leaves onFinally to the base listener.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ContectMobileIView;
import com.ixreren.antworker.model.ContectDefaultModelM;
import com.ixreren.antworker.model.ContectModelM;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.ResultModel;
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

public class ContectMobilePresenter extends BasePresenter<ContectMobileIView> {
    public void historyContacts(Context context, String id) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/historyContacts.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The caller's id is sent under the key workId, which is the request's only parameter.
        prams.put("workId", id);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ContectModelM>(context, true, ContectModelM.class) {
            @Override
            public void doWork(ContectModelM data, String isOne) {
                if (mView != null) mView.succseHistory(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    // 得到责任人列表
    public void getConnectDuty(Context context) {
        // Each method here reassigns mRequest, so when calls overlap the field refers only to the
        // request started most recently.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getPrincipalRoleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<DutyListM>(context, true, DutyListM.class) {
            @Override
            public void doWork(DutyListM data, String isOne) {
                if (mView != null) mView.saveDutyData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Sends an empty parameter map, so the reply depends only on the endpoint and the stored phone
     * number given to the encoder.
     */
    public void getDefaultLinkMan(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/getDefaultLinkMan.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ContectDefaultModelM>(context, true, ContectDefaultModelM.class) {
            @Override
            public void doWork(ContectDefaultModelM data, String isOne) {
                if (mView != null) mView.succseLink(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    public void delHistoryContacts(Context context, String id) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/delHistoryContacts.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The id string is sent unchanged under the key ids.
        prams.put("ids", id);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                // The view gets the generic ResultModel and must inspect it itself to learn the
                // outcome of the deletion.
                if (mView != null) mView.succseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
