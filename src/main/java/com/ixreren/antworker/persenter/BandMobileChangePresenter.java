/*
 * Handles a phone-rebinding flow in two steps. getYan asks the server to send an SMS code to the
 * new number, and mobileChange then submits that number with the code the user received. Both
 * build JSON bodies with RequesterUtil.encodeParameterNoEncrip and pass the typed ResultM to the
 * attached view. Each method declares a local Request that shadows the inherited mRequest field,
 * so that field is left untouched.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.BandMobileChangeIView;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BandMobileChangePresenter extends BasePresenter<BandMobileChangeIView> {

    public void getYan(Context context, String new_phone) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", new_phone);
        // busCode is RequesterUtil.CHENGE_BIND_PHONE turned into a string by concatenation. The
        // encoder gets an empty second argument instead of the stored tel.
        prams.put("busCode", RequesterUtil.CHENGE_BIND_PHONE + "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String number) {
                if (mView != null) mView.saveMaData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Only yuan_phone, sent as new_tel, and yan, sent as verify_code, go to the server; tel and
     * yuan_code are not read. The stored "tel" preference is passed to the encoder.
     */
    public void mobileChange(Context context, String tel, String yuan_code, String yuan_phone, String yan) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/exchange_bindings.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("new_tel", yuan_phone);
        prams.put("verify_code", yan);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String number) {
                if (mView != null) mView.mobilechange(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
