/*
 * Fetches the data for a master schedule choice screen from three company endpoints: the full
 * employee list, one month's schedule for given users, and the detail of that schedule. Each
 * method builds a parameter map and encodes it as the JSON body together with the "tel" value
 * saved in preferences. It then queues the request on the shared CallServer instance and hands the
 * parsed model to the attached view only if one is still set. Every call overwrites the inherited
 * mRequest field, so that field always holds the request made last.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MasterDateChoiceIView;
import com.ixreren.antworker.model.CompanyUserDateM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.MasterDateDetailM;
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

public class MasterDateChoicePresenter extends BasePresenter<MasterDateChoiceIView> {
    /**
     * Sends an empty parameter map, so the only input besides the endpoint is the stored "tel"
     * value passed to the encoder.
     */
    public void getPerson(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/getAllEmployee.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CompanyPersonM>(context, true, CompanyPersonM.class) {
            @Override
            public void doWork(CompanyPersonM data, String code) {
                // The mView check covers a view that was detached before the response arrived; in
                // that case the result is dropped.
                if (mView != null) mView.savePersonData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

            }

        }, true, true);
    }

    /**
     * Unlike getPerson, this listener also overrides isFail, so the view is told of a failed
     * request through setFail.
     */
    public void getPersonDate(Context context, int calendarYear, int calendarMonth, String ids, String organCode) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/workerSchedule.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("year", calendarYear + "");
        // Pads the month to two digits: 3 becomes "03", while 10 to 12 are sent as they are.
        if (calendarMonth > 9) {
            prams.put("month", calendarMonth + "");
        } else {
            prams.put("month", "0" + calendarMonth);
        }
        // This endpoint gets the singular key compUserId, while getDetail sends compUserIds.
        prams.put("compUserId", ids);
        prams.put("organCode", organCode);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CompanyUserDateM>(context, true, CompanyUserDateM.class) {
            @Override
            public void doWork(CompanyUserDateM data, String code) {
                if (mView != null) mView.saveDateData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) mView.setFail();
            }
        }, true, false);
    }

    /**
     * datefrat is final so the anonymous listener can capture it. It is not sent to the server; it
     * is passed back unchanged with the result to saveMasterDetail.
     */
    public void getDetail(final Context context, int year, int month, String comIds, final String datefrat,String organCode,String workId, String num) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/workerScheduleDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        prams.put("year", year + "");
        // Uses the same two-digit padding as getPersonDate, so month 7 is sent as "07".
        if (month > 9) {
            prams.put("month", month + "");
        } else {
            prams.put("month", "0" + month);
        }
        prams.put("compUserIds", comIds);
        prams.put("organCode",organCode);
        // A workId of "-1" sends no worker filter, because workerId and num are added only for
        // other values. workId must not be null, since equals is called on it.
        if (!workId.equals("-1")){
            prams.put("workerId",workId);
            prams.put("num",num);
        }

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterDateDetailM>(context, true, MasterDateDetailM.class) {
            @Override
            public void doWork(MasterDateDetailM data, String code) {
                if (mView != null) mView.saveMasterDetail(data, datefrat);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) mView.setFail();
            }
        }, true, true);
    }
}
