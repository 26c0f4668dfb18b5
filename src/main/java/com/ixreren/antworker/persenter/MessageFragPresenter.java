package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MessageFragIView;
import com.ixreren.antworker.model.MyMessListM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的消息列表
 */
public class MessageFragPresenter extends BasePresenter<MessageFragIView> {

    /**
     * Loads one page of the messages of a category; page and flag go out as text under "page"
     * and "flag" (the same "flag" the delete request sends). A page that brings rows also calls
     * setAddPage. A result code other than "0" sends the server's message to showToast. isShow
     * goes into the last flag of add (the loading dialog).
     */
    public void getMessage(Context context, final int page, int flag, boolean isShow) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.myMsgList, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", page + "");
        prams.put("flag", flag + "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyMessListM>(context, true, MyMessListM.class) {
            @Override
            public void doWork(MyMessListM data, String code) {
                if (mView != null) {
                    mView.saveOrderData(page, data);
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
                    if (obj != null) {
                        try {
                            JSONObject re = obj.getJSONObject("result");
                            if (!re.getString("code").equals("0")) {
                                mView.showToast(re.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // Only a failed first page reports an error; a failed later page keeps the rows
                // already shown.
                if (mView != null && page == 1) {
                    mView.setErrorData(page);
                }
            }
        }, true, isShow);
    }
}
