/*
 * Sends insurance and order requests to the backend and passes each reply to the attached
 * OrderBaoxianView. Every public method follows the same path. It builds a POST string request on
 * RequesterUtil.httpUrl plus an endpoint path and stores it in the inherited mRequest field. It
 * fills a HashMap of string parameters, encodes that map with the "tel" value saved in preferences
 * as the JSON body, and queues the request on the CallServer singleton. The listener is typed to
 * the reply model, and its doWork forwards the reply to mView only while a view is attached.
 * Because mRequest is a single shared field, each call replaces the reference left by the previous
 * one.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.OrderBaoxianView;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.HistorybaoxianM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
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
 * Binding BasePresenter to OrderBaoxianView gives mView that type, so the listeners below can call
 * its callbacks directly.
 */
public class OrderBaoxianPresenter extends BasePresenter<OrderBaoxianView> {

    /**
     * Posts all seven arguments to insurance/bugInsuranceTemp.do under keys equal to their
     * parameter names. days and height go as strings in whatever format the caller built them, and
     * a null argument becomes a null map value instead of being dropped.
     */
    public void addMasterBaoxian( Context context, String orderId,String days,String beginTime,String height,String idCard,String tel,String name) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/bugInsuranceTemp.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("days", days);
        prams.put("beginTime", beginTime);
        prams.put("height", height);
        prams.put("idCard", idCard);
        prams.put("tel", tel);
        prams.put("name", name);
        InterfaceHead head = new InterfaceHead();
        // Only the key set is logged, so this line shows which fields were filled but none of the
        // identity or phone values.
        Log.i("obj++++",prams.keySet().toString());
        // The raw HashMap cast holds because prams was created as a HashMap just above. The second
        // argument is the phone string saved under "tel" in preferences, read again on every
        // request rather than cached in the presenter.
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // Every method in this class queues with request id 0 and the same two trailing true
        // flags, so requests differ only by URL, body and listener.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                // The reply arrives asynchronously and mView can be null by then, so the callback
                // is skipped instead of throwing a NullPointerException.
                if (mView != null) mView.saveBaoxian(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // This only delegates to the base listener. usableAmountCouldAfford in
                // OrderCreatePresenter shows how extra handling of the raw result JSON can go in
                // this hook.
                super.onFinally(obj, isSuccess);
            }
        },true,true);

    }


    /**
     * Sends an empty parameter map, so the stored "tel" value is the only caller-specific input to
     * the body. The reply is read as HistorybaoxianM and goes to historySuccese.
     */
    public void historyBaoxian(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/hisRecognizee.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<HistorybaoxianM>(context, true, HistorybaoxianM.class) {

            @Override
            public void doWork(HistorybaoxianM data, String code) {
                if (mView != null) mView.historySuccese(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Posts workerId, name, idCard and tel to insurance/updateRecognizeeInfo.do. The reply goes
     * through saveBaoxian, the same view callback addMasterBaoxian uses, so that callback alone
     * does not tell the view which of the two requests finished.
     */
    public void UpdateHistoryBaoxian(Context context, String workerId,String name,String idCard,String tel) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/updateRecognizeeInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerId", workerId);
        prams.put("name", name);
        prams.put("idCard", idCard);
        // This "tel" key carries the argument being updated, which is separate from the
        // preferences "tel" passed to the encoder on the next line.
        prams.put("tel", tel);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {

            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.saveBaoxian(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }


    /**
     * Asks companyOrder/getOrderId.do for an order id with no parameters. The reply is typed
     * SingleStringM.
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

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        },true,true);
    }

    /**
     * Builds the order from the sixteen keys put below. Each key equals its parameter name, so
     * renaming a Java parameter does not change what is sent, but renaming a key does.
     */
    public void createOrder(Context context, String orderTypeId, String orderTypeCId, String workStartTime,String workDays,
                            String areaCode,String workAddress, String workHeight, String principalJsonStr, String photoIds,
                            String quotedPrice,String remarks,String longitude,String latitude,String orderId,String brandId,String tags) {
        // Uses the same endpoint as OrderCreatePresenter.createOrder. This variant adds an orderId
        // key and leaves out counts, logisticJsonStr and the area, city and province name and code
        // keys other than areaCode.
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
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        prams.put("orderId", orderId);
        prams.put("brandId",brandId);
        prams.put("tags", tags);

        // Unlike addMasterBaoxian, this logs the whole map including values, under the tag
        // "99999".
        Logger.i("99999",prams.toString());
        mRequest.setDefineRequestBodyForJson(
                RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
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
     * The arguments map crosswise: areaxuanId is sent as cityCode and substring as searchDate. For
     * example, getWerther(ctx, C, D) sends cityCode=C and searchDate=D.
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
     * Fetches the order tag list with no parameters and passes the OrderTagM reply to
     * saveOrdertag.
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
     * Posts orderId, publishType, price and zhifuType to order/publishOrder.do and hands the
     * OrderPublishM reply to publishSuccese.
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
     * Posts to the same order/publishOrder.do endpoint as publishOrder, but none of the four
     * arguments are put into the map, so the body is built from an empty map. The reply is read as
     * OrderTagM and delivered through saveOrdertag, the callback getOrderTab also uses.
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
     * Sends only orderId to order/orderAcceptanceInfo.do and passes the OrderImageM reply to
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
}
