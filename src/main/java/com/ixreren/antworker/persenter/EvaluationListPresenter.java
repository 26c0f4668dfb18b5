/*
 * Fetches one page of evaluations for an organization code through the encoded JSON body and hands
 * the parsed EvaluationM to the view together with the page number.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.EvaluationListIView;
import com.ixreren.antworker.model.EvaluationM;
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

public class EvaluationListPresenter extends BasePresenter<EvaluationListIView> {
    public void getEvaluation(final Context context,final int page,String code){
        String url = RequesterUtil.httpUrl + "company/eleList.do";
        mRequest = NoHttp.createStringRequest(url, Const.POST);
        Map<String,String> prams = new HashMap<>();
        // The page number is sent as a string: page 2 becomes "2".
        prams.put("page",""+page);
        prams.put("organCode",code);
        new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<EvaluationM>(context,true,EvaluationM.class) {
            @Override
            public void doWork(EvaluationM data, String code) {
                // page is passed back so the view knows which page the data belongs to;
                // setIsLoadingMore(false) is reached only in this success callback.
                if (mView != null) mView.saveData(data,page);
                if (mView != null) mView.setIsLoadingMore(false);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
