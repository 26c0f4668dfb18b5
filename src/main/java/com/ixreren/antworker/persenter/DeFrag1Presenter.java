/*
 * Presenter that turns order-screen actions into POST requests and sends each server reply back to
 * the DeFrag1IView held in the inherited mView. Most methods build a string request to
 * RequesterUtil.httpUrl plus an endpoint path, put their arguments into a map, and set a JSON body
 * produced by encodeParameterNoEncrip together with the stored "tel" preference. bohui,
 * setYanFinish, changeConnectData and setOrderChange instead add form fields to an HttpIp URL.
 * Each request is queued on CallServer with a CustomHttpListener bound to a model class. doWork
 * hands the typed model to one view method, and some onFinally overrides read the raw JSON to
 * report failures through setError or to pass it on through onFinalyObject. Methods before
 * showPaymentDialog write the inherited mRequest field, while showPaymentDialog and the methods
 * after it use a local request variable.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.DeFrag1IView;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.EditRemarksM;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderPublishYuerM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PaymentDialogM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own. The view reference mView and the request field mRequest come from
 * BasePresenter<DeFrag1IView>. Every view call below is guarded by a null check, so replies that
 * arrive while mView is null are dropped without reaching the screen.
 */
public class DeFrag1Presenter extends BasePresenter<DeFrag1IView> {

    /**
     * Loads one order's detail by orderId and delivers the parsed OrderDetailZiLiaoM to
     * saveZiLiaoData. isShow is forwarded as the last CallServer argument, where every other
     * method in this class passes true.
     */
    public void getZiLiaoDetail(final Context context, String orderId, boolean isShow) {
        // Each call assigns a new request to the inherited mRequest field before queuing it. A
        // later call from any of the methods that use this field replaces the reference held here.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderDetail.do", Const.POST);
        // Declared as a Map but raw-cast to HashMap at the encode call two lines down. The same
        // pattern repeats in every JSON-body method.
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        // The body is built from the parameter map plus the "tel" value read from preferences. No
        // header is added on this path, whereas bohui adds one.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        // The listener is constructed with OrderDetailZiLiaoM.class, which is the type that doWork
        // receives.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDetailZiLiaoM>(context, true, OrderDetailZiLiaoM.class) {
            @Override
            public void doWork(OrderDetailZiLiaoM data, String type) {
                // By the time a reply arrives, mView may be null, so the view call is skipped in
                // that case.
                if (mView != null) mView.saveZiLiaoData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                // The base onFinally runs before this override touches the view.
                super.onFinally(obj, state);
                if (mView != null) {
                    // setRefrushfinish runs for every completion while a view is attached,
                    // including when obj is null, so the refresh state is cleared even when no
                    // error can be read.
                    mView.setRefrushfinish();
                    if (obj != null) {
                        try {
                            // This endpoint reports status inside a "result" object: code "0"
                            // means success and "message" holds the error text. For example,
                            // {"result":{"code":"1","message":"x"}} sends "x" to setError, while
                            // code "0" sends nothing.
                            JSONObject re = obj.getJSONObject("result");
                            if (!re.getString("code").equals("0")) {
                                //返回失败
                                mView.setError(re.getString("message"));
                            }
                        } catch (JSONException e) {
                            // If "result" is missing or is not an object, or if code or message is
                            // absent, org.json throws and the exception is only printed. In that
                            // case the view gets no setError call.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void isFail() {
                // The failure path also ends the refresh state, so both onFinally and isFail clear
                // it.
                super.isFail();
                if (mView != null) {
                    mView.setRefrushfinish();
                }
            }
        }, true, isShow);
    }

    /**
     * Requests the list of work heights with an empty parameter map, so the body carries only what
     * the encoder adds along with the "tel" preference.
     */
    public void getHeight(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getWorkHeightList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        // The reply is parsed as ConstructionHeightM. onFinally adds nothing beyond the base, so a
        // failed call never reaches the view from here.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ConstructionHeightM>(context, true, ConstructionHeightM.class) {
            @Override
            public void doWork(ConstructionHeightM data, String type) {
                if (mView != null) mView.saveGongHeight(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    public void getGongHeight(Context context) {

    }

    /**
     * Sends a rejection as form fields: the order id, and the rejection text under the key
     * trailContent. The stored "token" preference goes in an HTTP header instead of the JSON body
     * that most other methods use.
     */
    public void bohui(Context context, String orderId, String string) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_yanshou_bohui, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("orderId", orderId);
        mRequest.add("trailContent", string);
        // type is always sent as the integer 5, and callers have no way to change it.
        mRequest.add("type", 5);
        // The reply is parsed as CommonStringM and delivered to saveBoHui.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String type) {
                if (mView != null) mView.saveBoHui(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (obj != null) {
                    try {
                        // The HttpIp endpoints use a flat status: "msgcode" 100 is success, and
                        // any other value sends the top-level "msg" to setError. For example,
                        // {"msgcode":101,"msg":"y"} shows "y", while {"msgcode":100} does nothing
                        // more.
                        int msgcode = obj.getInt("msgcode");
                        if (msgcode == 100) {
                            //返回成功
                        } else {
                            //返回失败
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // A missing msgcode, or a non-100 reply that lacks msg, ends up here, so
                        // nothing reaches the view.
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }

    /**
     * Posts only orderId as a form field to the HttpIp acceptance-success URL and passes the
     * CommonStringM to saveChengGong. Failure reporting follows the same msgcode/msg rule as
     * bohui.
     */
    public void setYanFinish(Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_yanshou_chenggong, Const.POST);
        mRequest.add("orderId", orderId);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String type) {
                if (mView != null) mView.saveChengGong(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (obj != null) {
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if (msgcode == 100) {
                            //返回成功
                        } else {
                            //返回失败
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }
        }, true, true);
    }

    /**
     * Sends the customer data string unchanged in the customerData form field, together with
     * orderId and the companyId stored in preferences. This method shares the
     * HttpIp.order_data_change URL with setOrderChange.
     */
    public void changeConnectData(Context context, String json, String orderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_data_change, Const.POST);
        mRequest.add("companyId", PreferencesUtils.getString(context, "companyId"));
        mRequest.add("orderId", orderId);
        mRequest.add("customerData", json);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String type) {
                // saveConnectData receives the CommonStringM. Errors reach the view only through
                // setError in onFinally.
                if (mView != null) mView.saveConnectData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (obj != null) {
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if (msgcode == 100) {
                            //返回成功
                        } else {
                            //返回失败
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }

    // 修改订单需求数据 type 1-时间和天数 2--地址 3--备注 4--高度
    public void setOrderChange(Context context, String orderId, final int type, String time, String days, String address, String lat, String lng,
                               String areaId, String height, String remark) {
        // Only the fields for the chosen type are added: 1 adds startDate and costDays, 2 adds
        // areaId, site and location, 3 adds remark, and 4 adds height. Any other value sends
        // orderId alone. Arguments that the chosen type does not use are never read.
        mRequest = NoHttp.createStringRequest(HttpIp.order_data_change, Const.POST);

        if (type == 1) {
            mRequest.add("startDate", time);
            mRequest.add("costDays", days);
        } else if (type == 2) {
            mRequest.add("areaId", areaId);
            mRequest.add("site", address);
            // location puts latitude first and longitude second, joined by a comma. For example,
            // lat "30.5" and lng "114.3" give "30.5,114.3". Through string concatenation, a null
            // part becomes the text "null".
            mRequest.add("location", lat + "," + lng);
        } else if (type == 3) {
            mRequest.add("remark", remark);
        } else if (type == 4) {
            mRequest.add("height", height);
        }


        // orderId is added after the type-specific fields, whatever the type.
        mRequest.add("orderId", orderId);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String t) {
                // type is declared final in the signature so this callback can pass it to
                // saveOrderChangeData and the view knows which field changed. doWork's own second
                // parameter is named t so that it does not hide type.
                if (mView != null) mView.saveOrderChangeData(data, type);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                // Failures follow the msgcode/msg rule: anything other than 100 sends msg to
                // setError.
                super.onFinally(obj, state);
                if (obj != null) {
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if (msgcode == 100) {
                            //返回成功
                        } else {
                            //返回失败
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, true, true);
    }

    /*********************************************************
     * 换类型页面数据提交
     ********************************************************/
    //详情
    public void toEditOrderType(final Context context,String orderId) {
        // Loads the data for the change-order-type page of orderId and delivers the OrderTypeM to
        // saveEditOrderType.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/toEditOrderType.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTypeM>(context, true, OrderTypeM.class) {
            @Override
            public void doWork(OrderTypeM data, String type) {
                // onFinally only calls the base here, so failures do not reach the view from this
                // method.
                if (mView != null) mView.saveEditOrderType(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //编辑更换工种
    public void editOrderType(final Context context,String orderId , String firstTypeId, String secondTypeId) {
        // Submits the chosen type pair: firstTypeId is sent as orderTypeId and secondTypeId as
        // orderTypeCId.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditOrderType.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("orderTypeId", firstTypeId);
        prams.put("orderTypeCId", secondTypeId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {
            @Override
            public void doWork(OrderCreateM data, String type) {
                // The reply is parsed as OrderCreateM. editOrderWorkStarTime and doEditPrincipal
                // parse their replies the same way but report them through their own view methods.
                if (mView != null) mView.saveOrderCreate(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //城市天气
    public void getCityWeather(final Context context, String searchDate, String cityCode) {
        // Asks for the weather of cityCode on searchDate. Both strings are sent exactly as given,
        // with no formatting or checks here.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getCityWeather.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("searchDate", searchDate);
        prams.put("cityCode", cityCode);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityWeatherM>(context, true, CityWeatherM.class) {
            @Override
            public void doWork(CityWeatherM data, String type) {
                // saveCityWeather receives the CityWeatherM. No failure is passed on to the view.
                if (mView != null) mView.saveCityWeather(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //更改预估开工日期
    public void editOrderWorkStarTime(final Context context,String orderId , String workStartTime, String workDays) {
        // Sends the new start time and number of work days under the keys workStartTime and
        // workDays. Both stay strings and are not parsed here.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditOrderWorkStarTime.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workStartTime", workStartTime);
        prams.put("workDays", workDays);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {
            @Override
            public void doWork(OrderCreateM data, String type) {
                // saveeditOrderWorkStarTim is the view callback for this request and receives the
                // OrderCreateM.
                if (mView != null) mView.saveeditOrderWorkStarTim(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //编辑负责人
    public void doEditPrincipal(final Context context,String orderId , String principalJsonStr) {
        // principalJsonStr is placed in the map as a single string value. It is not parsed or
        // checked before encoding.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditPrincipal.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("principalJsonStr", principalJsonStr);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {
            @Override
            public void doWork(OrderCreateM data, String type) {
                // The OrderCreateM reply goes to savedoEditPrincipal.
                if (mView != null) mView.savedoEditPrincipal(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //编辑备注
    public void doEditRemarks(final Context context,String orderId , String remarks) {
        // Sends new remarks for orderId. doEditRemarks, doEditOrderQuotedPrice and
        // doEditWorkHeight all parse their replies as EditRemarksM; they differ only in endpoint,
        // parameter key and view callback.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditRemarks.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("remarks", remarks);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EditRemarksM>(context, true, EditRemarksM.class) {
            @Override
            public void doWork(EditRemarksM data, String type) {
                if (mView != null) mView.savedoEditRemarks(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //修改报价
    public void doEditOrderQuotedPrice(final Context context,String orderId , String quotedPrice) {
        // quotedPrice is sent as a string with no numeric check here.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditOrderQuotedPrice.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("quotedPrice", quotedPrice);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EditRemarksM>(context, true, EditRemarksM.class) {
            @Override
            public void doWork(EditRemarksM data, String type) {
                // savedoEditOrderQuotede receives the EditRemarksM.
                if (mView != null) mView.savedoEditOrderQuotede(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //编辑施工高度
    public void doEditWorkHeight(final Context context,String orderId , String workHeight) {
        // workHeight is sent as the string given. getHeight is the method that loads the
        // selectable heights.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/doEditWorkHeight.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workHeight", workHeight);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EditRemarksM>(context, true, EditRemarksM.class) {
            @Override
            public void doWork(EditRemarksM data, String type) {
                // savedoEditWorkHeight receives the EditRemarksM. Failures are not reported to the
                // view.
                if (mView != null) mView.savedoEditWorkHeight(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //订单拨打电话

    /**
     * @param context
     * @param caller     //主叫号
     * @param callee     //被叫号
     * @param callerType //主叫类型
     * @param orderId
     * @param calleeType //被叫类型
     */
    public void editOrderTelx(final Context context, String caller, String callee, String callerType, String orderId, String calleeType) {
        // Requests a call for orderId between caller and callee. The five arguments map one-to-one
        // onto request keys with the same names.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getTelx.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("caller", caller);
        prams.put("callee", callee);
        prams.put("callerType", callerType);
        prams.put("orderId", orderId);
        prams.put("calleeType", calleeType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTelxBean>(context, true, OrderTelxBean.class) {
            @Override
            public void doWork(OrderTelxBean data, String type) {
                // The OrderTelxBean reply is delivered to saveTelxCall.
                if (mView != null) mView.saveTelxCall(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    // On failure, a toast asks the user to dial again. It uses the captured
                    // context but is shown only while a view is attached.
                    ToastUtil.show(context, "无效的电话号码，请重新拨打");
                }
            }
        }, true, true);
    }

    /*********************************************************
     * *订单业务
     ********************************************************/
    //获取取消订单的理由

    public void getCancleOrderReson(final Context context,String reson) {
        // The reson argument is sent under the key "id" to the dictionary lookup endpoint.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getDictListByDictCode.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("id", reson);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
            @Override
            public void doWork(OrderCancleM data, String type) {
                // reasonSuccse receives the OrderCancleM with the cancellation reasons.
                if (mView != null) mView.reasonSuccse(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                // String.valueOf prints the text "null" for a null obj instead of throwing, so
                // this log line runs on every completion.
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

    //订单申请结束或暂停 /订单申请验收 orderApplyProcess.do
    public void orderYanshou(final Context context,String orderId, String type, String remarks) {
        // Posts orderId, type and remarks to orderApplyProcess. type is forwarded unchanged and is
        // not checked here.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/orderApplyProcess.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("type", type);
        prams.put("remarks", remarks);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                // onSuccseResult is shared by many methods below, so that call alone does not tell
                // the view which action succeeded.
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    // A retry toast is shown on failure, again only while a view is attached.
                    ToastUtil.show(context, "操作失败，请重试");
                }
            }
        }, true, true);
    }

    //取消报价 orderOperation/repealQuote.do
    public void mastRepealQuote(final Context context,String orderId, String reason) {
        // Withdraws the quote for orderId and sends reason with it. Only the base listener handles
        // failures.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/repealQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("reason", reason);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //获取押金信息   订单押金查询      -订单押金查询   paymentDialog.do
    public void showPaymentDialog(final Context context,final String orderTag,String orderId) {
        // A local request variable shadows the inherited mRequest field from here to the end of
        // the class, so these methods leave that field unchanged.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/paymentDialog.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PaymentDialogM>(context, true, PaymentDialogM.class) {
            @Override
            public void doWork(PaymentDialogM data, String type) {
               // The deposit information in PaymentDialogM is passed to showPayYajin.
               if (mView != null) mView.showPayYajin(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);
    }

    //订单一口价付款  payType: aliPay 支付宝, wxPay 微信, 其他为余额支付
    public void orderYiKoujia(final Context context,String orderId, final String payType, String pwd, String longitude, String latitude) {
        // The body is built once for every payment type. The listener chosen below decides which
        // model the reply is parsed into.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/ykjqd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("payType", payType);
        prams.put("pwd", pwd);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // payType must be non-null because equals is called on it. Matching is case-sensitive:
        // "aliPay" and "wxPay" get their own listeners, while any other value, "alipay" included,
        // takes the balance branch.
        if (payType.equals("aliPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo data, String type) {
                    // For aliPay the reply is parsed as PayInfo and given to aliPaySuccse.
                    if (mView != null) mView.aliPaySuccse(data);
                }

                @Override
                public void onFinally(JSONObject obj, boolean state) {
                    super.onFinally(obj, state);
                    // Each of the three branches also passes the raw JSON to onFinalyObject, which
                    // can be null, so the view can read the outcome itself.
                    if (mView != null) mView.onFinalyObject(obj);
                }
            }, true, true);

        } else if (payType.equals("wxPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String type) {
                    // For wxPay the reply is parsed as OrderPublishM and given to weixinSuccse.
                    if (mView != null) mView.weixinSuccse(data);
                }

                @Override
                public void onFinally(JSONObject obj, boolean state) {
                    super.onFinally(obj, state);
                    if (mView != null) mView.onFinalyObject(obj);
                }
            }, true, true);
        } else {
            //余额支付
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishYuerM>(context, true, OrderPublishYuerM.class) {
                @Override
                public void doWork(OrderPublishYuerM data, String type) {
                    // For balance payment, a result code of "0" is turned into a new ResultModel
                    // whose code is "0", so the view can reuse onSuccseResult. Any other code
                    // makes no view call from doWork, which leaves onFinalyObject as the only
                    // signal.
                    if (data.getResult().getCode().equals("0")) {
                        //支付成功
                        Log.i("obj", "余额支付成功");
                        ResultModel resultModel = new ResultModel();
                        ResultModel.ResultBean resultBean = new ResultModel.ResultBean();
                        resultBean.setCode("0");
                        resultModel.setResult(resultBean);
                        if (mView != null) mView.onSuccseResult(resultModel);
                    }

                }

                @Override
                public void onFinally(JSONObject obj, boolean state) {
                    super.onFinally(obj, state);
                    if (mView != null) mView.onFinalyObject(obj);
                }
            }, true, true);
        }

    }

    //updateOrderQuote
    public void updateOrderQuote(final Context context,String orderId) {
        // Posts only orderId to updateOrderQuote and sends the ResultModel to onSuccseResult.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/updateOrderQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);

    }

    //接单 orderReceiving
    public void orderReceiving(final Context context,String orderId) {
        // Posts orderId to orderReceiving. dropOrder has the same shape but calls
        // declineReceivingOrder instead, and both report through onSuccseResult.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/orderReceiving.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);

    }

    //拒单 declineReceivingOrder
    public void dropOrder(final Context context,String orderId) {
        // Apart from the endpoint, this is identical to orderReceiving. Failures are not sent to
        // setError.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/declineReceivingOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);

    }

    //开始施工  startWork
    public void startWork(final Context context,String orderId, String longitude, String latitude) {
        // Sends longitude and latitude as separate keys, unlike the combined location string built
        // in setOrderChange.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/startWork.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);

            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (obj != null) {
                    try {
                        // This endpoint uses the result/code/message shape. A code other than "0"
                        // sends message to setError from onFinally, separately from whatever
                        // doWork delivered.
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            //返回失败
                            if (mView != null) mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        // A malformed reply without "result", code or message is only printed
                        // here.
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);

    }

    //applyAccept
    public void applyAccept(final Context context,String orderId) {
        // Posts orderId to applyAccept. Error handling is the same as in startWork.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/applyAccept.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (obj != null) {
                    try {
                        // For example, {"result":{"code":"2","message":"m"}} shows "m" through
                        // setError.
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            //返回失败
                            if (mView != null) mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);

    }

    //订单评论信息准备 orderEvalDataPrepare
    public void commentUser(final Context context,String orderId) {
        // Loads the data used before rating the order's worker and delivers ResultCommentModel to
        // commentSuccse. evaluation is the matching submit call.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderEvalDataPrepare.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultCommentModel>(context, true, ResultCommentModel.class) {
            @Override
            public void doWork(ResultCommentModel data, String type) {
                if (mView != null) mView.commentSuccse(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);

            }
        }, true, true);

    }

    //评论工人 evaluation
    public void evaluation(final Context context,String orderId, final String workerId, String star, String content, String tagIds) {
        // star, content and tagIds are passed through as strings. tagIds is not split or checked
        // here.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/evaluation.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("star", star);
        prams.put("content", content);
        prams.put("tagIds", tagIds);
        InterfaceHead head = new InterfaceHead();
        // Logs the full parameter map, including the review text, before encoding it.
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
            }
        }, true, true);

    }

    //ykjqdNoDepo
    public void ykjqdNoDepo(final Context context,String orderId, String longitude, String latitude) {
        // Compared with orderYiKoujia, this sends no payType or pwd, only orderId and the
        // coordinates. Like orderYiKoujia, it forwards the raw JSON to onFinalyObject.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/ykjqdNoDepo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (mView != null) mView.onFinalyObject(obj);
            }
        }, true, true);

    }

    //转单报价 zhuandanOrderQuote
    public void zhuandanOrderQuote(final Context context,String orderId, String payType, String pwd) {
        // Unlike orderYiKoujia, payType does not choose the listener here: every reply is parsed
        // as ResultModel, whatever the pay type.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/zhuandanOrderQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("payType", payType);
        prams.put("pwd", pwd);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                // The raw reply is also passed to onFinalyObject, so the view sees failures that
                // doWork does not report.
                if (mView != null) mView.onFinalyObject(obj);
            }
        }, true, true);

    }

    //转单取消报价 zhuandanRepealQuote
    public void zhuandanRepealQuote(final Context context,String orderId) {
        // Posts only orderId to cancel a transfer quote. The ResultModel and the raw JSON go to
        // the same two view callbacks as zhuandanOrderQuote.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/zhuandanRepealQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String type) {
                if (mView != null) mView.onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean state) {
                super.onFinally(obj, state);
                if (mView != null) mView.onFinalyObject(obj);
            }
        }, true, true);

    }


}
