/*
 * Fetches the lists and values an order needs, creates and publishes orders, and checks the
 * account, handing each reply to the attached OrderCreateIView. Each method builds a POST string
 * request and stores it in the inherited mRequest. It encodes a string map together with the
 * stored "tel" preference as the JSON body and queues the request on CallServer with request id 0
 * and two true flags. Replies reach mView only when it is non-null. usableAmountCouldAfford also
 * reads the raw JSON in onFinally to report an error code. Most endpoints and view callbacks here
 * repeat those in OrderBaoxianPresenter, so a change to one endpoint's parameters may be needed in
 * both classes.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.OrderCreateIView;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Binding BasePresenter to OrderCreateIView types mView, so each listener can call that view's
 * callbacks.
 */
public class OrderCreatePresenter extends BasePresenter<OrderCreateIView> {

    /**
     * Sends an empty map to companyOrder/getOrderTypeList.do and passes the OrderTypeM reply to
     * saveOrderType.
     */
    public void getOrderType(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getOrderTypeList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTypeM>(context, true, OrderTypeM.class) {

            @Override
            public void doWork(OrderTypeM data, String code) {
                if (mView != null) mView.saveOrderType(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }
    /**
     * Sends an empty map to companyOrder/getWorkHeightList.do. The ConstructionHeightM reply goes
     * to saveConstructionHeight.
     */
    public void getHeight(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getWorkHeightList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ConstructionHeightM>(context, true, ConstructionHeightM.class) {

            @Override
            public void doWork(ConstructionHeightM data, String code) {
                if (mView != null) mView.saveConstructionHeight(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Same request as OrderBaoxianPresenter.getOrderId, except that the SingleStringM reply here
     * is forwarded to saveOrderId.
     */
    public void getOrderId(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getOrderId.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SingleStringM>(context, true, SingleStringM.class) {

            @Override
            public void doWork(SingleStringM data, String code) {
                if (mView != null) mView.saveOrderId(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    public void createOrder(Context context, String orderTypeId, String orderTypeCId, String workStartTime, String workDays,
                            String areaCode, String workAddress, String workHeight, String principalJsonStr, String photoIds,
                            String quotedPrice, String remarks, String longitude, String latitude,
                            String counts,String brandId,String tags,String logisticJsonStr, String areaName, String cityCode,
                            String cityName, String provinceCode, String provinceName) {
        // Puts all 22 string arguments under keys equal to their parameter names and adds no
        // orderId key. The put order differs from the parameter order, which has no effect because
        // a HashMap keeps no insertion order.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/createOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderTypeId", orderTypeId);
        prams.put("orderTypeCId", orderTypeCId);
        prams.put("workStartTime", workStartTime);
        prams.put("workDays", workDays);
        prams.put("areaCode", areaCode);
        prams.put("workAddress", workAddress);
        prams.put("workHeight", workHeight);
        prams.put("principalJsonStr", principalJsonStr);
        prams.put("photoIds", photoIds);
        prams.put("quotedPrice", quotedPrice);
        prams.put("remarks", remarks);
        prams.put("brandId",brandId);
        prams.put("tags", tags);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        prams.put("counts", counts);
        // logisticJsonStr and principalJsonStr are sent as plain string values, so any JSON inside
        // them is whatever text the caller passes, placed inside the encoded body.
        prams.put("logisticJsonStr",logisticJsonStr);
        prams.put("areaName", areaName);
        prams.put("cityCode", cityCode);
        prams.put("cityName", cityName);
        prams.put("provinceCode", provinceCode);

        prams.put("provinceName", provinceName);
        // Logs the full map with every value under the tag "obj", so addresses, coordinates and
        // price appear in the log.
        Logger.i("obj", prams.toString());
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // The OrderCreateM reply goes to saveOrderCreate, the same callback name
        // OrderBaoxianPresenter uses for its own createOrder.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {

            @Override
            public void doWork(OrderCreateM data, String code) {
                if (mView != null) mView.saveOrderCreate(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * As in OrderBaoxianPresenter, areaxuanId is sent as cityCode and substring as searchDate. The
     * CityWeatherM reply goes to saveOrderWeather.
     */
    public void getWerther(Context context, String areaxuanId, String substring) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getCityWeather.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("searchDate", substring);
        prams.put("cityCode", areaxuanId);
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityWeatherM>(context, true, CityWeatherM.class) {

            @Override
            public void doWork(CityWeatherM data, String code) {
                if (mView != null) mView.saveOrderWeather(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Fetches tags with no parameters and passes the OrderTagM reply to saveOrdertag.
     */
    public void getOrderTab(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/getOrderTag.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTagM>(context, true, OrderTagM.class) {

            @Override
            public void doWork(OrderTagM data, String code) {
                if (mView != null) mView.saveOrdertag(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Posts orderId, publishType, price and zhifuType to order/publishOrder.do. The OrderPublishM
     * reply goes to publishSuccese.
     */
    public void publishOrder(Context context,String orderId,String publishType,String price,String zhifuType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("publishType",publishType);
        prams.put("price",price);
        prams.put("zhifuType",zhifuType);
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {

            @Override
            public void doWork(OrderPublishM data, String code) {
                if (mView != null) mView.publishSuccese(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Like its OrderBaoxianPresenter counterpart, this builds the body from an empty map even
     * though it takes four arguments. The reply is read as OrderTagM and routed to saveOrdertag.
     */
    public void  getZhipaiMaster(Context context,String orderId,String publishType,String price,String zhifuType){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTagM>(context, true, OrderTagM.class) {

            @Override
            public void doWork(OrderTagM data, String code) {
                if (mView != null) mView.saveOrdertag(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);

    }

    /**
     * Sends only orderId to order/orderAcceptanceInfo.do and hands the OrderImageM reply to
     * imageSuccse.
     */
    public void getOrderAcceptanceInfo(Context context, String orderId) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderAcceptanceInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderImageM>(context, true, OrderImageM.class) {
            @Override
            public void doWork(OrderImageM data, String code) {
                if (mView != null) mView.imageSuccse(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Takes fee but puts nothing in the map, so what is sent to workerAccount/isFuShu.do does not
     * depend on fee. The ResultModel reply goes to succseResult through doWork, while onFinally
     * separately inspects the raw JSON.
     */
    public void usableAmountCouldAfford(Context context, String fee) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/isFuShu.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
           // Forwards the parsed reply only while a view is attached, the same guard as every
           // other listener here.
           if (mView != null) mView.succseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // The base handling runs first, so the error check below only adds to it.
                super.onFinally(obj, isSuccess);
                // report any non-zero result code to the view
                try {
                    // getJSONObject and getString throw JSONException when "result" or "code" is
                    // missing, and a null obj throws NullPointerException. The catch covers both,
                    // so such replies print a stack trace and setError is not called.
                    JSONObject object = obj.getJSONObject("result");
                    // The check compares strings. {"result":{"code":"0"}} reports nothing,
                    // {"result":{"code":"5"}} calls setError("5"), and a code of "00" also counts
                    // as non-zero.
                    if(!object.getString("code").equals("0")){
                        // mView is checked again because onFinally runs on its own and the view
                        // may have detached after doWork.
                        if (mView != null) mView.setError(object.getString("code"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },true,true);
    }
}
