/*
 * Binds a receiving account for withdrawals on the server. The parsed CommonStringM and the
 * account the caller sent both go back to the bound TiXianZhangHuIView, and the raw answer is
 * checked in onFinally.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.TiXianZhangHuIView;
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
 * 绑定提现账户
 */
public class TiXianZhangHuPresenter extends BasePresenter<TiXianZhangHuIView> {

    /**
     * Binds the receiving account, sent as "account" as the Alipay binding screen sends it. The
     * account goes back to saveData with the answer so the view can store it. A result code other
     * than "0" sends the server's message to setError.
     */
    public void setZhangHu(Context context, final String account) {
        // mRequest is replaced on every call; after a second setZhangHu it holds only the newer
        // request, though each listener still answers with its own account.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.exchange_account, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("account", account);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                if (mView != null) {
                    // account is final, so this listener keeps the value sent with this request
                    // and passes that exact value to saveData.
                    mView.saveData(data, account);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null && mView != null) {
                    try {
                        // getJSONObject and getString throw JSONException when a key is missing;
                        // the exception is printed and no message is shown.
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
