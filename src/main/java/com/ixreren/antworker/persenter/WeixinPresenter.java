/*
 * Sends the outsourcing requests for a WeixinWaipianView: listing candidate workers, picking one,
 * and opening, releasing and closing an outsourced order. Every method takes the same path. It
 * builds a POST string request to RequesterUtil.httpUrl plus an endpoint and fills a map keyed by
 * orderId plus any extra fields. It encodes that map with the phone number saved under "tel" in
 * preferences and queues the request through CallServer with what 0. Each listener parses the
 * reply into its model class and hands it to the view only while mView is non-null, so results for
 * a detached view are dropped.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.WeixinWaipianView;
import com.ixreren.antworker.model.OpenWechatM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.WeixinModel;
import com.ixreren.antworker.model.WeixinWpListM;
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

public class WeixinPresenter extends BasePresenter<WeixinWaipianView> {
    public  void  outsourcingWorkerList(final Context context, String orderNo) {
        // mRequest is a shared field, so each call replaces the request the previous call left
        // there.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/outsourcingWorkerList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderNo);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        // The reply is parsed as WeixinWpListM and reaches the view through SuccseInfo; failures
        // get only the base listener's handling because this listener does not override isFail.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WeixinWpListM>(context, true, WeixinWpListM.class) {
            @Override
            public void doWork(WeixinWpListM responseBody,String ok) {
                if (mView != null) mView.SuccseInfo(responseBody);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo,isSuccess);
            }


        }, true, true);
    }
    /**
     * Chooses a worker for an order: size carries the order id, userid the worker id and oriPrice
     * the price, all sent as strings.
     */
    public  void  selectWpMaster(final Context context, String size, String userid,String oriPrice) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/selectedOutsourcingWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead head = new InterfaceHead();
        // Concatenating with "" turns a null size into the text "null" rather than a missing
        // value, e.g. size null gives orderId "null".
        prams.put("orderId",""+ size);
        prams.put("workerId",userid);
        prams.put("oriPrice",oriPrice);
        // Logs the full parameter map, including worker id and price, under the obj++ tag.
        Log.i("obj++",prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel responseBody, String ok) {
                if (mView != null) mView.SuccseResult(responseBody);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                // After the base handling, any result.code other than "0" is reported through
                // error(); for example code "1" triggers it while "0" does not.
                if (jo != null) {
                    try {
                        if (!jo.getJSONObject("result").getString("code").equals("0")) {
                            if (mView != null) mView.error();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void isFail() {
                // Request failures also end in error(), so the view must accept that call from
                // either this path or the code check above.
                super.isFail();
                if (mView != null) mView.error();
            }
        }, true, true);
    }
    /**
     * Opens WeChat outsourcing for the order given in searchKey, which is sent as orderId; the
     * reply arrives at SuccseSearch as a WeixinModel.
     */
    public  void  openWeChatOutsourcing(final Context context, String searchKey) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/openWeChatOutsourcing.do", Const.POST);
        Map<String, String> prams = new HashMap<>();

        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", searchKey);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WeixinModel>(context, true, WeixinModel.class) {
            @Override
            public void doWork(WeixinModel responseBody,String ok) {
                if (mView != null) mView.SuccseSearch(responseBody);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo,isSuccess);
            }

        }, true, true);
    }
    /**
     * Releases the order given in size at the given price and passes the OpenWechatM reply to
     * SuccseFavoriteWorks.
     */
    public void releaseWeChatOutsourcing(final  Context context,String size,String price){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/releaseWeChatOutsourcing.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", size);
        prams.put("price", price);
        Log.i("obj++",prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OpenWechatM>(context, true, OpenWechatM.class) {
            @Override
            public void doWork(OpenWechatM responseBody,String ok) {
                if (mView != null) mView.SuccseFavoriteWorks(responseBody);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);
                if (jo != null) {
                    try {
                        JSONObject resultjson = jo.getJSONObject("result");
                        // Unlike selectWpMaster, only the code string "12324121" leads to error();
                        // any other code, success or not, is left to doWork and the base listener.
                        if (resultjson.getString("code").equals("12324121")) {
                            if (mView != null) mView.error();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // A failed request also reports error() to the view.
                if (mView != null) mView.error();
            }
        }, true, true);
    }


    /**
     * Closes outsourcing for the order in size; its reply uses the same SuccseResult callback as
     * selectWpMaster, so the view cannot tell the two apart by callback alone.
     */
    public void cancleWaipian(final  Context context,String size) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/closeOutsourcing.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", size);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel responseBody,String ok) {
                if (mView != null) mView.SuccseResult(responseBody);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo, isSuccess);

            }
        }, true, true);
    }
}
