/*
 * Sends order actions for the order detail screen to the server and passes the results to
 * OrderDeIView: loading cancel reasons, asking whether an order can be cancelled, cancelling it,
 * fetching visit-order share content, confirming a cancelled assignment, and letting a worker exit
 * an order. Every method uses the same pattern: a new POST request stored in the shared mRequest
 * field, a parameter map encoded with the phone number saved under "tel", and a CustomHttpListener
 * queued through CallServer. Callbacks skip the view while mView is null, and onFinally logs the
 * raw JSON under the tag "order". None overrides isFail, so the view gets no failure callback
 * here.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.OrderDeIView;
import com.ixreren.antworker.model.CancleOrderModel;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class OrderDePresenter extends BasePresenter<OrderDeIView> {



    /**
     * 获得订单取消理由
     * @param context
     */
    public void getCancleOrderReson(final Context context) {
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "common/getDictListByDictCode.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The dictionary endpoint is queried with the fixed code "cancel_order_reason" to get the
        // list of reasons.
        prams.put("id", "cancel_order_reason");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
            @Override
            public void doWork(OrderCancleM data, String code) {
                // The reason list is passed on without checking the result code, unlike
                // cancleOrder.
                if (mView != null) mView.orderCancleSuccse(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                // Logging runs after the superclass handling for every response that reaches
                // onFinally.
                Log.e("order", obj.toString());

            }
        }, true, true);
    }

    /**
     * 查询订单能否取消
     * @param context
     */
    public void couldCancelOrder(final Context context, String orderId) {
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "order/couldCancelOrder.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CancleOrderModel>(context, true, CancleOrderModel.class) {
            @Override
            public void doWork(CancleOrderModel data, String code) {
                // No result code is checked here; the view decides from CancleOrderModel whether
                // cancelling is allowed.
                if (mView != null) mView.cancelMessage(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                Log.e("order", obj.toString());

            }
        }, true, true);
    }



    /**
     * 取消订单
     * @param context
     * @param reason
     */
    public void cancleOrder(final Context context, String orderId,String reason) {
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "orderOperation/cancelOrder.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        // The user's reason is sent as cancelReason next to the order id.
        prams.put("cancelReason", reason);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
            @Override
            public void doWork(OrderCancleM data, String code) {
                // Only result code "0" calls cancleSuccse; any other code ends here without
                // telling the view, and the code is read from data, so data and its result must
                // not be null.
                if (data.getResult().getCode().equals("0")){
                    if (mView != null) mView.cancleSuccse();
                }


            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                Log.e("order", obj.toString());

            }
        }, true, true);
    }

    /**
     * 拜访单分享
     * @param context
     * @param orderId
     */
    public void visiting_order(final Context context, String orderId) {
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "company/visiting_order.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSharM>(context, true, OrderSharM.class) {
            @Override
            public void doWork(OrderSharM data, String code) {
                // Share content reaches the view only when the result code is "0".
                if (data.getResult().getCode().equals("0")){

                    if (mView != null) mView.sharedContent(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                Log.e("order", obj.toString());

            }
        }, true, true);
    }



    /**
     * 确认取消指派
     * @param context
     * @param orderId
     * @param workerId
     */
    public void cancelAssignConfirm(final Context context, String orderId ,String workerId) {
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "worker/cancelAssignConfirm.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                // As in cancleOrder, a code other than "0" leaves the view unnotified.
                if (data.getResult().getCode().equals("0")){

                    if (mView != null) mView.showMessage(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                Log.e("order", obj.toString());

            }
        }, true, true);
    }




    /**
     * 工人订单退出工作
     * @param context
     * @param orderId
     * @param workerId
     */
    public void exitWork(final Context context, String orderId ,String workerId) {
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "worker/exitWork.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // Here the response is parsed into ResultModel, while cancelAssignConfirm uses
        // ResultModelData; both are given to showMessage.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                // Unlike cancelAssignConfirm, the message is shown for any result code.
                if (mView != null) mView.showMessage(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                Log.e("order", obj.toString());

            }
        }, true, true);
    }

}
