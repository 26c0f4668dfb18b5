/*
 * Sends order-related POST requests and passes the parsed replies to an OrderFragIView. Each
 * public method follows the same path: it creates a NoHttp string request to a path under
 * RequesterUtil.httpUrl and stores it in the inherited mRequest field. It then puts its arguments
 * into a string map, encodes that map with the phone number read from the "tel" preference as the
 * JSON body, and queues the request with CallServer. An anonymous CustomHttpListener parses the
 * reply into a model class; most doWork callbacks call the view only when the result code is "0",
 * and onFinally logs the raw JSON and, in some methods, passes the result code and message to
 * mView.setFinally. Because mRequest is shared, each call replaces the request reference held from
 * the previous call.
 */
package com.ixreren.antworker.yijia.presenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.ResultModelPay;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.persenter.BasePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.yijia.model.OrderDetailModel;
import com.ixreren.antworker.yijia.model.OrderFragIView;
import com.ixreren.antworker.yijia.model.OrderListYIjiaM;
import com.ixreren.antworker.yijia.model.YijiaOrderZidianM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binding BasePresenter to OrderFragIView is what lets the listeners below call saveOrderData,
 * getOrdertagSuccse, saveZiLiaoData, showMessage, showMessageInfo, reasonSuccse, setLoadMore and
 * setFinally on the inherited mView field.
 */
public class YijiaOrderPresenter extends BasePresenter<OrderFragIView> {

    /**
     * @param context
     * @param page       页码
     * @param tabCode    标签code 生成订单 ORDER_TABS_CREATE 开始工作 ORDER_TABS_ACCEPT 预约时间 ORDER_TABS_TIME 接单待定金 ORDER_TABS_PAY 收款ORDER_TABS_COLLECT 分成待确认 ORDER_TABS_DIVISION 已完成 ORDER_TABS_COMPLETED 客服介入 ORDER_TABS_INTERVENE 已关闭 ORDER_TABS_CLOSED
     * @param orderType  订单类型 WHOLE(标品) YIJIA(议价)
     * @param address    地区与标签中的标品预约时间标品工作地点
     * @param orderCodz  订单状态
     * @param orderSatus 订单状态码，作为 orderStatusCodes 提交
     * @param directoryCode    商品二级分类code
     */
    public void getQiangOrderList(final Context context, final int page, String tabCode, String orderType, String address, String orderCodz, String orderSatus, String directoryCode) {

        // Const.POST selects the method, and the endpoint is a relative path appended to
        // RequesterUtil.httpUrl. Assigning to mRequest replaces whatever request this presenter
        // held from an earlier call.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderList.do", Const.POST);
        // HashMap accepts null values, so a null argument stays in the map as a key with a null
        // value; what happens to it afterwards depends on the RequesterUtil encoder.
        Map<String, String> prams = new HashMap<>();
        // The page number is sent as text, so page 3 becomes "3" through string concatenation. The
        // listener captures the same final page value and passes it back with the result, so the
        // view receives the page number together with the data for it.
        prams.put("page", page + "");
        prams.put("tabCode", tabCode);
        prams.put("orderType", orderType);
        prams.put("address", address);
        prams.put("orderCodz", orderCodz);
        prams.put("orderStatusCodes", orderSatus);
        prams.put("directoryCode", directoryCode);

        Log.i("object+++参数", prams.toString());
        new InterfaceHead();
        // This is the only request in the class that uses encodeParameterNoEncripForNoPwd; the
        // other eleven use encodeParameterNoEncrip. Both take the raw-cast map plus the "tel"
        // preference value, and their output becomes the JSON request body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // The listener parses the reply into OrderListYIjiaM, and the same context is given both
        // to the queue and to the listener.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListYIjiaM>(context, true, OrderListYIjiaM.class) {
            @Override
            public void doWork(OrderListYIjiaM data, String code) {
                // Unlike the other methods, this one passes the list reply to the view without
                // checking its result code. Any exception thrown by saveOrderData is caught and
                // printed, so it does not leave the callback.
                try {
                    mView.saveOrderData(page, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This override only calls the parent, so failure handling is whatever
            // CustomHttpListener does.
            @Override
            public void isFail() {
                super.isFail();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // In every listener of this class, the parent's onFinally runs before anything
                // else.
                super.onFinally(obj, isSuccess);

                // The null check keeps this callback from failing when no view is attached.
                // setLoadMore runs first, then setFinally.
                if (mView != null) {
                    mView.setLoadMore();
                    try {
                        // The list request passes fixed empty code and message strings instead of
                        // values read from the reply JSON. Exceptions from this view call are
                        // caught and printed.
                        mView.setFinally("", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }
    /**
     * 订单标签查询
     * <p/>
     * orderType 订单类型 WHOLE(标品) YIJIA(议价)
     * address  地址，如标品预约时间，标品工作地点
     * orderCodz  订单状态，如全部，
     * [ORDER_STATUSTEXT_ALLTABS, ORDER_STATUSTEXT_ALL],
     * [ORDER_STATUSTEXT_ONLY_CREATE, ORDER_STATUSTEXT_ONLY_CREATE],
     * [ORDER_STATUSTEXT_WAITPAY, ORDER_STATUSTEXT_WAITPAY],
     * [ORDER_STATUSTEXT_WAIT_JIEDAN, ORDER_STATUSTEXT_WAIT_JIEDAN],
     * [ORDER_STATUSTEXT_WAIT_UNAPPOINTMENTTIME, ORDER_STATUSTEXT_WAIT_UNAPPOINTMENTTIME],
     * [ORDER_STATUSTEXT_WAIT_YIJIA, ORDER_STATUSTEXT_WAIT_YIJIA],
     * [ORDER_STATUSTEXT_WAIT_APPOINTMENTTIME_ACTIVE, ORDER_STATUSTEXT_WAIT_APPOINTMENTTIME_ACTIVE],
     * [ORDER_STATUSTEXT_WORKING_NOTCOMPLETE, ORDER_STATUSTEXT_WORKING],
     * [ORDER_STATUSTEXT_WORKING_COMPLETE, ORDER_STATUSTEXT_WORKING_COMPLETE],
     * [ORDER_STATUSTEXT_COMPLETE, ORDER_STATUSTEXT_COMPLETE],
     * [ORDER_STATUSTEXT_INTERVENE, ORDER_STATUSTEXT_INTERVENE],
     * [ORDER_STATUSTEXT_UNPAY_COMPLAINT, ORDER_STATUSTEXT_UNPAY_COMPLAINT],
     * [ORDER_STATUSTEXT_CANCEL, ORDER_STATUSTEXT_CANCEL]
     * orderStatusCodes 订单状态码
     */
    public void orderListTabs(final Context context, String orderType, String address, String orderCodz, String orderStatusCodes){
        // Fetches the tab labels using four filters from the list request: orderType, address,
        // orderCodz and orderStatusCodes. Page, tabCode and directoryCode are not sent.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderListTabs.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        prams.put("orderType", orderType);
        prams.put("address", address);
        prams.put("orderCodz", orderCodz);
        prams.put("orderStatusCodes", orderStatusCodes);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultOrderTagModel>(context, true, ResultOrderTagModel.class) {
            @Override
            public void doWork(ResultOrderTagModel data, String code) {
                // "0" is the only code treated as success. For any other code doWork makes no view
                // call, and this method's onFinally only adds a log line, so the view gets no
                // callback from this class in that case.
                if (data.getResult().getCode().equals("0")) {
                    mView.getOrdertagSuccse(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Logs the whole reply JSON under the "order" tag at error level, as most
                // listeners here do.
                Log.e("order", obj.toString());
            }
        }, true, true);
    }
    /**
     * 订单信息查询-订单详情
     *
     * @param context
     * @param orderId
     */
    public void getZiLiaoDetail(final Context context, String orderId) {

        // Fetches one order's detail using only its orderId. On code "0", the parsed
        // OrderDetailModel goes to saveZiLiaoData.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDetailModel>(context, true, OrderDetailModel.class) {
            @Override
            public void doWork(OrderDetailModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.saveZiLiaoData(data);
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
     * 同步子单数据
     *
     * @param context
     * @param orderId
     * @param attrData
     */
    public void updateAttributeData(final Context context, String orderId, String attrData) {
        // Sends the attribute data for an order. attrData is put into the map exactly as the
        // caller passed it; the shared encoder is the only processing step.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/updateAttributeData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("attrData", attrData);

        // Logs the parameter map, including the attrData text, at info level before encoding.
        Log.i("obj++++", prams.toString());

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                // On code "0", the whole ResultModel goes to showMessage. updateAttributeData,
                // signAndStartWork, applyCAA, confirmSize, beginPickUpGoods, pickUpGoodsComplete
                // and orderXcpFeedback all use this same callback.
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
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
     * 师傅确定接收订单
     * <p>
     * orderId 订单Id
     * payType 支付方式
     *
     * @param context
     * @param orderId
     * @param payType
     */
    public void b2forderReceiving(final Context context, String orderId, String payType) {
        // Sends the orderId and payType to the receiving endpoint. Unlike the plain operations,
        // this reply is parsed as ResultModelPay.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/orderReceiving.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("payType", payType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelPay>(context, true, ResultModelPay.class) {
            @Override
            public void doWork(ResultModelPay data, String code) {
                if (data.getResult().getCode().equals("0")) {

                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // After the parent's handling, this listener only logs the reply and never calls
                // setFinally.
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());
            }
        }, true, true);
    }

    /**
     * 签到并开始工作
     *
     * @param context
     * @param orderId
     * @param longitude
     * @param latitude
     */
    public void signAndStartWork(final Context context, String orderId, String longitude, String latitude, String reasonRemark, String confirmUnappointment) {
        // The coordinates, remark and confirmUnappointment text are posted as the caller passed
        // them; this method does not check or convert any of them.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/signAndStartWork.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        prams.put("reasonRemark", reasonRemark);
        prams.put("confirmUnappointment", confirmUnappointment);

        Log.i("obj++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());

                try {
                    // The code and message are read from the reply's "result" object and passed on
                    // whatever the code is, so the view sees failures as well as successes here.
                    // If "result", "code" or "message" is missing, JSONException is thrown and
                    // printed, and setFinally is not called.
                    mView.setFinally(obj.getJSONObject("result").getString("code"), obj.getJSONObject("result").getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * 发起人工验收申请
     * <p>
     * orderId 订单Id
     *
     * @param context
     * @param orderId
     */
    public void applyCAA(final Context context, String orderId) {
        // Asks for manual acceptance of the order. It is handled like signAndStartWork:
        // showMessage on code "0", then setFinally with the reply's code and message.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/applyCAA.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());
                try {
                    mView.setFinally(obj.getJSONObject("result").getString("code"), obj.getJSONObject("result").getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * 确定订单尺寸
     * <p>
     * orderId 订单Id
     *
     * @param context
     * @param orderId
     */
    public void confirmSize(final Context context, String orderId) {
        // Confirms the order size. On code "0" the view gets showMessage; onFinally only logs, so
        // a non-zero code leads to no view callback from this class.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/confirmSize.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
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
     * 开始提货
     * <p>
     * orderId 订单Id
     *
     * @param context
     * @param orderId
     */
    public void beginPickUpGoods(final Context context, String orderId) {
        // Starts the pickup for an order. Its onFinally is the only one that filters which reply
        // reaches setFinally.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/beginPickUpGoods.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());

                // Unlike the other setFinally callers, this one compares the reply's code with one
                // fixed value and makes no call for any other code, including "0". A reply without
                // result.code throws JSONException, which is printed.
                try {
                    // only this result code is passed on to the view
                    if (obj.getJSONObject("result").getString("code").equals("2741017630")) {

                        mView.setFinally(obj.getJSONObject("result").getString("code"), obj.getJSONObject("result").getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, true, true);
    }

    /**
     * 完成提货
     * <p>
     * orderId 订单Id
     *
     * @param context
     * @param orderId
     */
    public void pickUpGoodsComplete(final Context context, String orderId) {
        // Marks the pickup as complete. Only showMessage on code "0" reaches the view; onFinally
        // just logs.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/pickUpGoodsComplete.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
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
     * 异常订单-原因字典数据查询
     * <p>
     * orderId 订单Id
     * xcpType 类型
     *
     * @param context
     * @param orderId
     */
    public void orderXcpDictData(final Context context, String orderId, String xcpType) {
        // Fetches the reason dictionary for an exception report, filtered by orderId and xcpType.
        // On code "0" the parsed YijiaOrderZidianM goes to reasonSuccse.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderXcpDictData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("xcpType", xcpType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<YijiaOrderZidianM>(context, true, YijiaOrderZidianM.class) {
            @Override
            public void doWork(YijiaOrderZidianM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.reasonSuccse(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());
                try {
                    // setFinally is called for every reply that has result.code and
                    // result.message, so the view gets it whether or not reasonSuccse was called.
                    mView.setFinally(obj.getJSONObject("result").getString("code"),obj.getJSONObject("result").getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * 异常订单-反馈
     * <p>
     * orderId 订单Id
     * xcpRemark 备注
     * xcpType 订单异常类型
     * xcpCode 订单异常明细编码
     */
    public void orderXcpFeedback(final Context context, String orderId, String xcpRemark, String xcpType, String xcpCode) {
        // Submits exception feedback. The four fields go to the server as given, and the map is
        // logged at info level before encoding, so the remark text appears in the log.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/orderXcpFeedback.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("xcpRemark", xcpRemark);
        prams.put("xcpType", xcpType);
        prams.put("xcpCode", xcpCode);
        Log.i("obj++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessage(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());

                try {
                    mView.setFinally(obj.getJSONObject("result").getString("code"), obj.getJSONObject("result").getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }
    /**
     * 定金提示信息查询
     *
     * @param context
     * @param orderId      订单Id
     */
    public void orderDepositTip(final Context context, String orderId) {
        // Asks for the deposit hint for an order. The reply is parsed as ResultModelObject and, on
        // code "0", goes to showMessageInfo instead of showMessage.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderDepositTip.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        Log.i("obj++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObject>(context, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    mView.showMessageInfo(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", obj.toString());
                try {
                    // As in signAndStartWork, the code and message are passed on for any reply
                    // that contains them. If either is missing, JSONException is printed and the
                    // view gets no setFinally call.
                    mView.setFinally(obj.getJSONObject("result").getString("code"), obj.getJSONObject("result").getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, true, true);
    }
}
