/*
 * Loads one invitation message for its detail screen, using the shared mRequest field and the
 * stored "tel" preference. The parsed answer goes to saveOrderData.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MessageDeInviteIView;
import com.ixreren.antworker.model.MyMessXQM;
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
 * 邀约消息详情
 */
public class MessageDeInvitePresenter extends BasePresenter<MessageDeInviteIView> {

    /**
     * Loads one message; the id is sent as "message_list_id". A result code other than "0" sends
     * the server's message to setError.
     */
    public void getMessage(Context context, String messageId) {
        // Uses the same endpoint and parameter as MessageDePresenter.getMessage. This one differs
        // only in also reporting the result code.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.msgDetailInfo, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("message_list_id", messageId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyMessXQM>(context, true, MyMessXQM.class) {
            @Override
            public void doWork(MyMessXQM data, String code) {
                if (mView != null) {
                    mView.saveOrderData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // The result code is read only when both the answer and the view are present. A
                // missing key throws into the catch, which only prints the trace.
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // E.g. code "0" stays silent, while any other code, even an empty string,
                        // sends its message to setError.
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
