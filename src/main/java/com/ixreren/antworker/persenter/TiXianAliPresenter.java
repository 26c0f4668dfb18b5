/*
 * Sends a withdrawal confirmation for an Alipay account and reports back to the bound
 * TiXianAliIView. The parsed CommonStringM goes to saveTiXianData, and the raw JSON answer is
 * checked separately in onFinally. Each call to tiXian builds a new request, parameter map and
 * listener.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.TiXianAliIView;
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
 * 支付宝提现
 */
public class TiXianAliPresenter extends BasePresenter<TiXianAliIView> {

    /**
     * Confirms a withdrawal to the given Alipay account: the amount and pay password under the
     * names the withdrawal screen uses ("amount", "withdrawPwd"), with the holder's "name" and
     * "account". A result code other than "0" sends the server's message to setError.
     */
    public void tiXian(Context context, String name, String account, String money, String pass) {
        // mRequest is assigned here, so it holds only the latest request; a second tiXian before
        // the first answer arrives replaces it.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.balanceWithdrawAffirm, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("name", name);
        prams.put("account", account);
        prams.put("amount", money);
        prams.put("withdrawPwd", pass);
        // The cast holds because prams was created as a HashMap; the body is built from these
        // params together with the phone stored under "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                // The answer arrives later, when mView may already be null; in that case nothing
                // is shown.
                if (mView != null) {
                    mView.saveTiXianData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null && mView != null) {
                    try {
                        // A missing "result" or "code" throws JSONException, which is only
                        // printed, so no error reaches the view then; code "0" shows nothing here
                        // either.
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
