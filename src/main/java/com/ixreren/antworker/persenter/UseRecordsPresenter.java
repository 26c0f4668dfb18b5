package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.UseRecordsIView;
import com.ixreren.antworker.model.UseRecordsM;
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
 * 卡券使用记录
 */
public class UseRecordsPresenter extends BasePresenter<UseRecordsIView> {

    /**
     * Loads one page of the usage records; page goes out as text under "page". A page that brings
     * rows also calls setAddPage, so the view's next load-more asks for the page after it. isShow
     * goes into the last flag of add (the loading dialog).
     */
    public void getUserList(Context context, final int page, boolean isShow) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.ickUsedList, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", page + "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<UseRecordsM>(context, true, UseRecordsM.class) {
            @Override
            public void doWork(UseRecordsM data, String code) {
                if (mView != null) {
                    mView.saveRecordData(page, data);
                    if (data.getData() != null && data.getData().getData() != null
                            && data.getData().getData().size() > 0) {
                        mView.setAddPage();
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (mView != null) {
                    mView.setLoadMore();
                    mView.setFinally();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // Only a failed first page shows the empty state; a failed later page keeps the
                // rows already shown.
                if (mView != null && page == 1) {
                    mView.setErrorData(page);
                }
            }
        }, true, isShow);
    }
}
