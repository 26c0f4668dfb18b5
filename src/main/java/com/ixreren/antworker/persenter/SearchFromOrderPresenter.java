/*
 * Serves the search-by-order screen with three POST requests. getOrderList loads orders with no
 * extra parameters, getPersonList with an order id loads the workers tied to that order for
 * saveNameData, and getPersonLocation loads address data for one order and worker. Bodies are
 * built from the parameters and the "tel" preference, and each call overwrites the inherited
 * mRequest with its own request. Replies reach the view only through doWork; the onFinally
 * overrides just defer to the superclass.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.SearchFromOrderIView;
import com.ixreren.antworker.model.WorkAddrOrderListM;
import com.ixreren.antworker.model.WorkerAddressOnlyM;
import com.ixreren.antworker.model.WorkerRefM;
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

public class SearchFromOrderPresenter extends BasePresenter<SearchFromOrderIView> {
    public void getOrderList(Context context) {
        // This is the same endpoint SearchFromNamePresenter.getSearchOrder calls, but here the
        // body carries no workerId.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +  "worker/workerAddrWorkAddrOrderList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkAddrOrderListM>(context, true, WorkAddrOrderListM.class) {
            @Override
            public void doWork(WorkAddrOrderListM data, String code) {
                if (mView != null) mView.saveOrderData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }//end finally
        }, true, true);
    }

    public void getPersonList(Context context) {

    }
    public void getPersonList(Context baseContext, String clickOrderId,boolean isToast) {
        mRequest = NoHttp.createStringRequest( RequesterUtil.httpUrl +  "worker/workerRef.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // clickOrderId is sent under the key orderId, and the reply is parsed as WorkerRefM.
        prams.put("orderId",clickOrderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext,"tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<WorkerRefM>(baseContext, true, WorkerRefM.class) {
            @Override
            public void doWork(WorkerRefM data, String code) {
                if (mView != null) mView.saveNameData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }//end finally
        }, true, true);
    }
    public void getPersonLocation(Context context, String orderId, String workerId) {
        // The request and view callback match getPersonLocation in SearchFromNamePresenter, but
        // results go to this presenter's own view type.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("workerId", workerId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(context, true, WorkerAddressOnlyM.class) {
            @Override
            public void doWork(WorkerAddressOnlyM data, String code) {
                if (mView != null) mView.saveLocationData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }//end finally
        }, true, true);
    }
}
