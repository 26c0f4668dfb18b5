/*
 * Fetches the allowed time information for the second time selection screen. It posts an empty
 * parameter map, encoded with the stored "tel" value, to the same endpoint as
 * ConstructionTimeSelectPresenter, and passes the parsed AllowTimeInfoM to the view's saveData.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ConstructionTimeSelectTWOIView;
import com.ixreren.antworker.model.AllowTimeInfoM;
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

public class ConstructionTimeSelectTWOPresenter extends BasePresenter<ConstructionTimeSelectTWOIView> {


    public void allowTimeInfo(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceAllowTimeInfo.do", Const.POST);
        // The map stays empty, so the request carries no input besides the stored phone number
        // given to the encoder.
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AllowTimeInfoM>(context, true, AllowTimeInfoM.class) {
            @Override
            public void doWork(AllowTimeInfoM data, String isOne) {
                // The null check drops the reply when the view has been detached before the
                // request completes.
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }
}
