/*
 * Loads an order's operation tracking list and requests telx data for a call between two parties
 * of that order. getData posts orderId, hands the parsed DeFragGenZhongM to the view and ends the
 * view's refresh state in onFinally. It also ends that state in isFail, where it reports the
 * failure as well. editOrderTelx posts the caller, the callee, their types and the order id, hands
 * the OrderTelxBean to the view, and shows a redial toast when the listener reports failure.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.DeFragGenZhongIView;
import com.ixreren.antworker.model.DeFragGenZhongM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class DeFragGenZhongPresenter extends BasePresenter<DeFragGenZhongIView> {

    /**
     * isFrush is passed as the final flag of CallServer.add, where the other requests in these
     * presenters pass true.
     */
    public void getData(Context context, String orderId, boolean isFrush) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/orderOperationList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        InterfaceHead interfaceHead = new InterfaceHead();
        // Logs the plain parameter map, including the order id, before it is encoded.
        Log.i("object+++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<DeFragGenZhongM>(context, true, DeFragGenZhongM.class) {
            @Override
            public void doWork(DeFragGenZhongM data, String isOne) {
                if (mView != null) {
                    mView.saveGenZhongData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // setRefrushFinish is also called in isFail, so the view may be told twice if both
                // callbacks run.
                if (mView != null) {
                    mView.setRefrushFinish();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    mView.setRefrushFinish();
                    mView.setFail();
                }
            }
        }, true, isFrush);
    }

    /**
     * context is final so that isFail in the anonymous listener can use it for the toast.
     */
    public void editOrderTelx(final Context context, String caller, String callee, String callerType, String orderId
    , String calleeType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        // All five arguments are sent unchanged under keys of the same names, and none is checked
        // before sending.
        prams.put("caller",caller);
        prams.put("callee",callee);
        prams.put("callerType",callerType);
        prams.put("orderId",orderId);
        prams.put("calleeType",calleeType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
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

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    // The toast appears only while a view is attached, though it uses the captured
                    // context rather than mView.
                    ToastUtil.show(context,"无效的电话号码，请重新拨打");
                }
            }
        }, true, true);
    }
}
