/*
 * Submits an order's price quote, reads it back and fetches a system quote. Each request is a JSON
 * body built by RequesterUtil.encodeParameterNoEncripForNoPwd with the stored "tel" preference.
 * Each listener forwards data to BaoJiaIView only when the number string given to doWork equals
 * "0"; any other value leaves the view untouched. Unlike the other presenters here, these requests
 * are queued with the last flag set to false. commitPrice also passes every finished response to
 * the view through onfinally.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.BaoJiaIView;
import com.ixreren.antworker.model.JsonBean;
import com.ixreren.antworker.model.OrderQuoteM;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BaojiaPresenter extends BasePresenter<BaoJiaIView> {
    /**
     * Packs six price strings into a list, pairing each with a fixed type code: person 10, cailiao
     * 11, equipement 12, jixie 13, transport 14, measure 99. For example, personPrice "200"
     * becomes the first element, with price "200" and type code "10".
     */
    public void commitPrice(Context context, String orderId, String personPrice, String cailiaoPrice, String equipementPrice,
                            String jixiePrice, String transportPrice, String measurePrice,
                            String longitude, String latitude) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/updateOrderQuote.do", Const.POST);
        Map<String, String> prams = null;
        try {
            JsonBean object = new JsonBean();
            object.setPrice(personPrice);
            object.setTypeCode("10");
            JsonBean object1 = new JsonBean();
            object1.setPrice(cailiaoPrice);
            object1.setTypeCode("11");
            JsonBean object2 = new JsonBean();
            object2.setPrice(equipementPrice);
            object2.setTypeCode("12");
            JsonBean object3 = new JsonBean();
            object3.setPrice(jixiePrice);
            object3.setTypeCode("13");
            JsonBean object4 = new JsonBean();
            object4.setPrice(transportPrice);
            object4.setTypeCode("14");
            JsonBean object5 = new JsonBean();
            object5.setPrice(measurePrice);
            object5.setTypeCode("99");

            prams = new HashMap<>();
            prams.put("orderId", orderId);
            // Gson serializes the list, in the order given to Arrays.asList, into one JSON array
            // string stored under quoteData beside orderId and the coordinates.
            prams.put("quoteData", new Gson().toJson(Arrays.asList(object, object1, object2, object3, object4, object5)));
            prams.put("longitude", longitude);
            prams.put("latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("object+++参数", prams.toString());

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderQuoteM>(context, true, OrderQuoteM.class) {
            @Override
            public void doWork(OrderQuoteM data, String number) {
                // Because number.equals sits inside the try, a null number is caught and printed
                // instead of being thrown. commitPriceSuccese fires only for "0".
                try {
                    if (number.equals("0")) {
                        if (mView != null) mView.commitPriceSuccese();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Hands the raw response JSON to the view after every request ends, without
                // checking isSuccess.
                if (mView != null) mView.onfinally(obj);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, false);
    }

    /**
     * Posts only the order id and passes the OrderQuoteM to getQuoteInfoSuccese when number is
     * "0". Here number.equals is not wrapped in a try.
     */
    public void getBaoJiaInfo(Context context, String id) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/getOrderQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        JsonArray jsonArray = new JsonArray();
        prams.put("orderId", id);
        Log.i("object+++参数", prams.toString());

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderQuoteM>(context, true, OrderQuoteM.class) {
            @Override
            public void doWork(OrderQuoteM data, String number) {
                if (number.equals("0")) {
                    if (mView != null) mView.getQuoteInfoSuccese(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, false);
    }

    /**
     * shanghu is sent as customerType. The ResultModelData reaches showBaojia only when number is
     * "0".
     */
    public void showOrderSysQuote(Context context, String orderId, String shanghu) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/showOrderSysQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("customerType", shanghu);
        Log.i("object+++参数", prams.toString());

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String number) {
                if (number.equals("0")) {
                    if (mView != null) mView.showBaojia(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, false);
    }
}
