/*
 * Fetches work data for a WorkaddressIView: the address history of one work item and the list of
 * principal roles. Both methods build a POST request from RequesterUtil.httpUrl and an endpoint
 * and encode their parameters with the phone number stored under "tel". They queue it through
 * CallServer and pass the parsed model to the view only if one is still attached. The shared
 * mRequest field is overwritten on each call.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.WorkaddressIView;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.WorkAddressModelM;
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

public class WorkPresenter extends BasePresenter<WorkaddressIView> {
    public  void  showHistoryAddress(final Context context, String workId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"worker/showHistoryAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The workId is sent as given, and the reply reaches succseHistory as a WorkAddressModelM.
        prams.put("workId", workId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkAddressModelM>(context, true, WorkAddressModelM.class) {
            @Override
            public void doWork(WorkAddressModelM responseBody,String ok) {
                if (mView != null) mView.succseHistory(responseBody);
            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo,isSuccess);
            }

        }, true, true);
    }

    public void  getConnectDuty(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/getPrincipalRoleList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // No parameters are added, so the encoded body carries only the empty map and the stored
        // phone number; the result goes to saveDutyData as a DutyListM.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<DutyListM>(context, true, DutyListM.class) {
            @Override
            public void doWork(DutyListM responseBody,String ok) {

                if (mView != null) mView.saveDutyData(responseBody);

            }
            @Override
            public void onFinally(JSONObject jo, boolean isSuccess) {
                super.onFinally(jo,isSuccess);
            }

        }, true, true);
    }


}
