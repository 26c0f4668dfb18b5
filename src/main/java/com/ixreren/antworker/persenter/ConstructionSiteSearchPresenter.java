/*
 * Loads the region lists for the construction-site search screen: the province list, then city
 * lists for a chosen province code. Each method builds a POST request, encodes its parameter map
 * with the phone number stored under "tel" in preferences, and queues it through CallServer. A
 * typed listener then hands the parsed reply to the attached view. The two city lookups also read
 * msgcode from the raw reply and show msg as an error whenever it is not 100.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ConstructionSiteSearchIView;
import com.ixreren.antworker.model.CityM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.waitOrder.ProvinceListM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ConstructionSiteSearchPresenter extends BasePresenter<ConstructionSiteSearchIView> {
    public void getProvince(Context context) {
        // Assigns the inherited mRequest field, unlike the two city lookups below, which build a
        // local request instead.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getProvinceList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // nationwide_flag is always the literal "1"; no argument changes it.
        prams.put("nationwide_flag", "1");
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ProvinceListM>(context, true, ProvinceListM.class) {
            @Override
            public void doWork(ProvinceListM data, String code) {
                // If mView has been detached by the time the reply arrives, the parsed province
                // list is dropped.
                if (mView != null) mView.saveAddress(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    public void getCity(Context context, String areaId) {
        // This local Request shadows the inherited mRequest field, so that field keeps whatever
        // request was last stored in it.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("provinceCode", areaId);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityM>(context, true, CityM.class) {
            @Override
            public void doWork(CityM data, String code) {
                if (mView != null) mView.saveCityAddress(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    // Example: a reply {"msgcode": 101, "msg": "..."} makes the view show that
                    // msg, while 100 shows nothing here. A reply without msgcode throws
                    // JSONException, which is only printed, so the view gets no error.
                    if (obj != null && obj.getInt("msgcode") != 100) {
                        if (mView != null) mView.setError(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * Sends the same request as getCity and delivers to the same saveCityAddress callback, so the
     * callback alone cannot tell the view which of the two calls produced a list.
     */
    public void getSecondCity(Context context, String areaId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("provinceCode", areaId);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityM>(context, true, CityM.class) {
            @Override
            public void doWork(CityM data, String code) {
                if (mView != null) mView.saveCityAddress(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null && obj.getInt("msgcode") != 100) {
                        if (mView != null) mView.setError(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }
}
