/*
 * Fetches the orders around a position for the nearby-orders map and hands the parsed answer to
 * NearByOrderMapIView.saveData. It uses the shared mRequest field and the stored "tel" preference.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.NearByOrderMapIView;
import com.ixreren.antworker.model.NearOrderLocationModel;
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
 * 附近任务地图
 */
public class NearByOrderMapPresenter extends BasePresenter<NearByOrderMapIView> {

    /**
     * Asks for the orders near the given position; the coordinates go out as text under
     * "latitude" and "longitude".
     */
    public void getLatlngs(Context context, String latitude, String longitude) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.nearbyOrder, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The coordinates go out as the caller's strings, with no parsing or range check.
        prams.put("latitude", latitude);
        prams.put("longitude", longitude);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<NearOrderLocationModel>(context, true, NearOrderLocationModel.class) {
            @Override
            public void doWork(NearOrderLocationModel data, String code) {
                if (mView != null) {
                    // mView may be null by the time the answer arrives, so the callback checks it
                    // first.
                    mView.saveData(data);
                }
            }

            // Nothing past the base handling runs, so a non-zero result code reaches no view
            // method.
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
