/*
 * Sends user feedback (the typed text and a numeric type) to the feedback endpoint and routes the
 * answer to SuggestIView. It uses the shared mRequest field and the stored "tel" preference.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.SuggestIView;
import com.ixreren.antworker.model.CommonStringM;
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
 * 用户意见反馈
 */
public class SuggestPresenter extends BasePresenter<SuggestIView> {

    /**
     * Submits the feedback text with its type, the 1-based position of the chosen option, as
     * text. A result code other than "0" sends the server's message to setError.
     */
    public void suggest(Context context, String content, int type) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.feedback_sub, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // content goes out as typed. No trimming or empty check is made here, so an empty text is
        // still sent.
        prams.put("content", content);
        // The type becomes its decimal text, e.g. 3 becomes "3".
        prams.put("type", type + "");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                if (mView != null) {
                    mView.saveData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Errors are read from the answer's "result" object. If it, its "code" or its
                // "message" is missing, the JSONException is only printed and no error reaches the
                // view.
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
}
