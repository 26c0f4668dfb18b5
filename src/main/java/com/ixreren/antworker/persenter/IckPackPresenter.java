/*
 * Sends three independent POST requests for insurance cards and delivers each parsed reply to the
 * bound view. Each method builds a fresh string request and encodes a parameter map, together with
 * the stored "tel" preference, into a JSON body through encodeParameterNoEncrip. It then queues
 * the request with CallServer. The typed model arrives in doWork, which skips the view once mView
 * is null.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.IckPackIView;
import com.ixreren.antworker.model.IckBuyInitM;
import com.ixreren.antworker.model.IckPackM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Insurance cards: the packs on sale, the worker's cards and balance, and buying a pack with the
 * account balance. Every call replaces mRequest.
 */
public class IckPackPresenter extends BasePresenter<IckPackIView> {

    /**
     * Sends an empty parameter map, so the body carries only what encodeParameterNoEncrip builds
     * around the stored tel value. The result goes to saveData.
     */
    public void getIckPackList(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.IckPackPriceList, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The raw HashMap cast matches encodeParameterNoEncrip's parameter type. prams is created
        // as a HashMap, so the cast cannot fail.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<IckPackM>(context, true, IckPackM.class) {
            @Override
            public void doWork(IckPackM data, String code) {
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // onFinally only calls the base version. This presenter adds no msgcode check, so
                // a non-success reply reaches the view only through whatever the base listener
                // does.
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * The worker's remaining cards and usable balance.
     */
    public void ickBuyInit(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.ickBuyInit, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<IckBuyInitM>(context, true, IckBuyInitM.class) {
            @Override
            public void doWork(IckBuyInitM data, String code) {
                // If doWork is not reached, the view gets no call from this presenter, since
                // onFinally adds nothing of its own.
                if (mView != null) mView.getickBuyData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Pays the pack packId with the account balance; the server checks amount and payPwd.
     */
    public void accountBalancePay(Context context, String packId, String amount, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.accountBalance, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // packId, amount and payPwd are the only fields put in the map. amount stays the caller's
        // text, unparsed.
        prams.put("packId", packId);
        prams.put("amount", amount);
        prams.put("payPwd", payPwd);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCreateM>(context, true, OrderCreateM.class) {
            @Override
            public void doWork(OrderCreateM data, String code) {
                // The reply is parsed as OrderCreateM and passed to saveaccountBalance, with no
                // check of its content here.
                if (mView != null) mView.saveaccountBalance(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
