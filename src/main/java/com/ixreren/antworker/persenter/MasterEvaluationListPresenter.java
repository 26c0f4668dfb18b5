/*
 * Requests one page of a worker's evaluations and drives the list view's loading state. The page
 * number ye is sent as "page" and is also captured by the listener, so saveData and setDataChange
 * receive the page that was asked for. After each finished request, onFinally clears the
 * loading-more flag, reports a msgcode other than 100, and then calls setFinally.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MasterEvaluationListIView;
import com.ixreren.antworker.model.MasterEvaluationListM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MasterEvaluationListPresenter extends BasePresenter<MasterEvaluationListIView> {
    public void getMasterEvaluation(final Context context, final int ye, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/eleList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("page", ye + "");
        prams.put("workerId", workerId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterEvaluationListM>(context, true, MasterEvaluationListM.class) {
            @Override
            public void doWork(MasterEvaluationListM data, String code) {
                if (mView != null) mView.saveData(data, ye);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

                // Reset first and unconditionally, so it happens even when obj is null.
                if (mView != null) mView.setIsLoadingMore(false);
                if (obj != null) {
                    try {
                        // Any msgcode other than 100 triggers setDataChange with the requested
                        // page. For page 2 with msgcode 100, only the flag reset and setFinally
                        // run. A reply without msgcode throws JSONException, which is printed and
                        // swallowed.
                        if (obj.getInt("msgcode") != 100) {
                            if (mView != null) mView.setDataChange(ye);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the msgcode check on every path, including a null obj or a caught
                // JSONException.
                if (mView != null) mView.setFinally();
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }
}
