/*
 * Loads the list of order brands and adds a new brand name for an OrderPinPaiView. Each request is
 * a POST whose JSON body RequesterUtil builds from a parameter map and the stored "tel"
 * preference. Both methods overwrite the inherited mRequest before queuing it on CallServer, and
 * hand the parsed model to the view only when one is attached.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.OrderPinPaiView;
import com.ixreren.antworker.model.OrderAddPinPaiM;
import com.ixreren.antworker.model.OrderPinPaiM;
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

public class OrderPinpaiPresenter extends BasePresenter<OrderPinPaiView> {

    /**
     * 获得品牌列表
     * @param con
     */
    public void getPinPaiDataInfo(Context con){
        // No parameters are added, so the brand list depends only on what the encoder puts into
        // the body.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"companyOrder/getOrderBrand.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        String body = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(con, "tel"));

        mRequest.setDefineRequestBodyForJson(body);
        // The response is parsed as OrderPinPaiM and handed to requestSuccese; no failure hook is
        // overridden.
        CallServer.getRequestInstance().add(con,0,mRequest,new CustomHttpListener<OrderPinPaiM>(con,true,OrderPinPaiM.class){
            @Override
            public void doWork(OrderPinPaiM mPingPai, String str) {
                if (mView != null) mView.requestSuccese(mPingPai);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);

            }
        },true,true);
    }
    /**
     * 添加品牌列表
     * @param con
     * @param name
     */
    public void addPinPaiDataInfo(Context con,String name){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"companyOrder/inputOrderBrand.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // The name is sent as given under brandName; this method does not check for empty or
        // duplicate names.
        prams.put("brandName",name);
        String body = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(con, "tel"));
        mRequest.setDefineRequestBodyForJson(body);
        // The parsed OrderAddPinPaiM goes to saveSucces, and completion adds nothing beyond the
        // listener's default onFinally.
        CallServer.getRequestInstance().add(con,0,mRequest,new CustomHttpListener<OrderAddPinPaiM>(con,true,OrderAddPinPaiM.class){
            @Override
            public void doWork(OrderAddPinPaiM pingPai, String str) {
                if (mView != null) mView.saveSucces(pingPai);
            }
            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);

            }
        },true,true);
    }
}
