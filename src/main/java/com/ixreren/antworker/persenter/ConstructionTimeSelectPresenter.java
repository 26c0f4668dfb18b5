/*
 * Fetches the allowed time information for the construction time selection screen and hands it to
 * the attached view. allowTimeInfo posts an empty parameter map, encoded with the stored "tel"
 * value, and the typed listener passes the parsed AllowTimeInfoM to saveData.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ConstructionTimeSelectIView;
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

public class ConstructionTimeSelectPresenter extends BasePresenter<ConstructionTimeSelectIView> {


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
                // If mView has been detached by the time the reply arrives, the parsed data is
                // dropped.
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    public void getYan(String phone) {
    }
}
