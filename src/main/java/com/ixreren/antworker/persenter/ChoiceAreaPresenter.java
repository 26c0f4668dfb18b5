/*
 * Loads area choices for ChoiceAreaIView in two requests: getPArea fetches the city list for
 * savePData, and getCity fetches the districts of one city code for saveCityData. Both queue their
 * request through CallServer and override onFinally with an empty body, so the base listener's
 * onFinally does not run for them.
 */
package com.ixreren.antworker.persenter;

import android.app.Activity;

import com.ixreren.antworker.IView.ChoiceAreaIView;
import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityEntity;
import com.ixreren.antworker.model.CityListM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class ChoiceAreaPresenter extends BasePresenter<ChoiceAreaIView>{
    private List<CityEntity> list = new ArrayList<CityEntity>();


    /**
     * Posts an empty parameter map, and no cache mode is set here, unlike getCity.
     */
    public void getPArea(final Activity baseContext, String aearName, String areaId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"city/city_list.do", Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(baseContext,"tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<CityListM>(baseContext,true,CityListM.class) {
            @Override
            public void doWork(CityListM model, String code) {
                if (mView != null) mView.savePData(model);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
            }
        },true,true);
    }

    public void getCity(final Activity baseContext, final String pcode) {
        CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"city/district_list.do", Const.POST);
        // The key includes pcode so each city keeps its own cached district list: pcode "4201" is
        // stored under "company_area_select.rmpcode=4201", and a failed request for that code
        // falls back only to that entry.
        mRequest.setCacheKey("company_area_select.rmpcode="+pcode);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Map<String,String> prams = new HashMap<String,String>();
        // The same pcode goes to the server as cityCode, so the cache key and the request body
        // always refer to the same city.
        prams.put("cityCode",pcode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,PreferencesUtils.getString(baseContext,"tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<CityDataM>(baseContext,true,CityDataM.class) {
            @Override
            public void doWork(CityDataM cityDataM, String code) {
                if (mView != null) mView.saveCityData(cityDataM);
            }
            @Override
            public void onFinally(JSONObject jsonObject, boolean isSucceed) {
            }
        },true,true);
    }
}
