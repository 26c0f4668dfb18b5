/*
 * Serves the map screen that follows a worker on an order: it reloads the worker's and the site's
 * positions, and asks the server to set up a call between two parties of the order. Both requests
 * use the shared mRequest field and the stored "tel" preference. Neither reads the result code in
 * onFinally, and only a failed call request gives feedback, through a toast.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MapFindPersonIView;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.WorkerAddressOnlyM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 地图查看人员位置：人员与施工地位置、虚拟电话
 */
public class MapFindPersonPresenter extends BasePresenter<MapFindPersonIView> {

    /**
     * Reloads the worker's and the site's location for an order. isShow goes into the last flag
     * of add (the loading dialog).
     */
    public void getPerson(Context context, String orderId, String workerId, boolean isShow) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.getWorkerAddressOnly, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(context, true, WorkerAddressOnlyM.class) {
            @Override
            public void doWork(WorkerAddressOnlyM data, String code) {
                if (mView != null) {
                    mView.saveLocationData(data);
                }
            }

            // onFinally only runs the base handling, so a non-zero result code here reaches no
            // view method.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, isShow);
    }

    /**
     * Asks for a call connection for the order; caller, callee, their types and orderId are sent
     * under their own names.
     */
    public void editOrderTelx(final Context context, String caller, String callee, String callerType, String orderId,
                              String calleeType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.orderTelx, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        // All five values go out as given, with no check for empty or null numbers.
        prams.put("calleeType", calleeType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // context is final so the isFail override below can use it for the toast.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTelxBean>(context, true, OrderTelxBean.class) {
            @Override
            public void doWork(OrderTelxBean data, String code) {
                if (mView != null) {
                    mView.saveTelxCall(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            // isFail runs the base handling first and then shows a fixed message in place of the
            // server's. The mView check skips the toast when mView is null, even though the toast
            // itself uses the captured context.
            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    ToastUtil.show(context, "无效的电话号码，请重新拨打");
                }
            }
        }, true, true);
    }
}
