/*
 * Loads coupon data and coupon help text for the coupon screen. getCouponList posts listType to
 * the coupon list endpoint, and getHelpContent posts a help item id. Both encode their map with
 * the phone number stored under "tel" and queue the request through CallServer. Parsed replies go
 * to savePData and saveRuleData, each only while a view is attached.
 */
package com.ixreren.antworker.persenter;

import android.app.Activity;
import android.content.Context;

import com.ixreren.antworker.IView.CouponIView;
import com.ixreren.antworker.model.CityEntity;
import com.ixreren.antworker.model.CouponInvoiceModel;
import com.ixreren.antworker.model.CouponRuleInfo;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class CouponPresenter extends BasePresenter<CouponIView> {
    private List<CityEntity> list = new ArrayList<>();

    public void getCouponList(Context context, String listType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/couponList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // listType is passed through unchanged, so the caller decides which coupon list is
        // requested.
        prams.put("listType", listType);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CouponInvoiceModel>(context, true, CouponInvoiceModel.class) {
            @Override
            public void doWork(CouponInvoiceModel data, String code) {
                if (mView != null) mView.savePData(data);
            }

            // This override does not call super.onFinally, so the base listener's finishing step
            // is skipped and the view's finalData is the only completion work done here.
            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                if (mView != null) mView.finalData();
            }
        }, true, true);

    }

    public void getHelpContent(Activity activity, String id) {
        String time = CommonUtil.getSystemTime();
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/help_content.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", id);
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(activity, "tel")));
        // The Activity serves as the Context for preferences, for CallServer and for the listener.
        CallServer.getRequestInstance().add(activity, 0, mRequest, new CustomHttpListener<CouponRuleInfo>(activity, true, CouponRuleInfo.class) {
            @Override
            public void doWork(CouponRuleInfo data, String code) {
                if (mView != null) mView.saveRuleData(data);
            }

            // Left empty and without a call to super, so nothing runs on completion and this
            // listener shows no error itself.
            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {

            }
        }, true, true);

    }
}
