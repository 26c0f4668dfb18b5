/*
 * Handles account top-up for the RechargeIView. pay posts the amount, channel and goods type as
 * form fields, with the stored token as a header. payAli and payWx post the amount as a JSON body
 * to the alipayAppToken and wechatAppToken addresses, and getRechargeList fetches the top-up list
 * with a network-first cache. Every method stores its request in the inherited mRequest field and
 * queues it through CallServer. It then hands the parsed model to one view method, only while
 * mView is not null.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.RechargeIView;
import com.ixreren.antworker.model.RechargeAliM;
import com.ixreren.antworker.model.RechargeDataM;
import com.ixreren.antworker.model.RechargeWxM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 充值--P
 */

public class RechargePresenter extends BasePresenter<RechargeIView> {

    public RechargePresenter() {
    }

    /**
     * payType 1 selects "Alipay" and every other value selects "WxPay", so 2 and 0 both send
     * "WxPay". shiMoney goes as the amount string without checks, and goodsType is always 1.
     */
    public void pay(Context context, int payType, String shiMoney) {
        //POST请求
        mRequest = NoHttp.createStringRequest(HttpIp.account_recharge, Const.POST);
        // This request carries the stored "token" as a header, whereas payAli and payWx pass the
        // stored "tel" to RequesterUtil instead.
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        if (payType == 1) {
            mRequest.add("payType", "Alipay");
        } else {
            mRequest.add("payType", "WxPay");
        }
        mRequest.add("amount", shiMoney);
        mRequest.add("goodsType", 1);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UpdateVersionM>(context, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM result, String sign) {
                // payType is captured from the method argument so the view learns which channel
                // the reply belongs to; the reply itself is parsed as UpdateVersionM.
                if (mView != null) mView.saveRechargeData(result, payType);
            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                if (object != null) {
                    try {
                        int code = object.getInt("msgcode");
                        // Any msgcode other than 100, for example 101, shows the reply's "msg". A
                        // missing "msg" throws and is only printed.
                        if (code != 100) {
                            if (mView != null) mView.setError(object.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /*****************************阿里订单信息获取******************************/
    public void payAli(Context context, String shiMoney) {

        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/alipayAppToken.do", Const.POST);
        // The amount is the only parameter; the parsed RechargeAliM goes to saveRechargeAliData.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("amount", shiMoney);
        new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<RechargeAliM>(context, true, RechargeAliM.class) {
                    @Override
                    public void doWork(RechargeAliM response, String sign) {
                        if (mView != null) mView.saveRechargeAliData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);
                    }
                }, true, true);
    }

    /*****************************微信订单信息获取******************************/
    public void payWx(Context context, String shiMoney) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/wechatAppToken.do", Const.POST);
        // Builds the same body as payAli, differing only in the address and in parsing the reply
        // as RechargeWxM for saveRechargeWxData.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("amount", shiMoney);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<RechargeWxM>(context, true, RechargeWxM.class) {
                    @Override
                    public void doWork(RechargeWxM response, String sign) {
                        if (mView != null) mView.saveRechargeWxData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);
                    }
                }, true, true);
    }
    public void getRechargeList(Context context) {
        //POST请求
        mRequest = NoHttp.createStringRequest(HttpIp.recharge_list, Const.POST);
        // 设置缓存模式。
        mRequest.setCacheKey(HttpIp.recharge_list);
        // The URL itself serves as the cache key. NoHttp tries the network first and reads the
        // cached copy only when that request fails, so a list fetched earlier can still be shown
        // offline.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<RechargeDataM>(context, true, RechargeDataM.class) {
            @Override
            public void doWork(RechargeDataM result, String sign) {
                if (mView != null) mView.saveListData(result);
            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                // Only whether "msgcode" can be read as an integer is checked here; no error
                // reaches the view from this call.
                if (object != null) {
                    try {
                        object.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
