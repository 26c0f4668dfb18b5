/*
 * Asks the server to text a verification code for a pay-password change. The parsed ResultM goes
 * to saveMaData on the bound TiXianPassChangeIView.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.TiXianPassChangeIView;
import com.ixreren.antworker.model.ResultM;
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
 * 提现密码修改
 */
public class TiXianPassChangePresenter extends BasePresenter<TiXianPassChangeIView> {

    /**
     * Sends an SMS code to the phone for changing the pay password (busCode 53,
     * RequesterUtil.CHENGE_PAY_PWD). A result code other than "0" sends the server's message to
     * setError.
     */
    public void getYan(Context context, String phone) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.sendSmsCode, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("mobile", phone);
        // busCode goes out as text: appending an empty string turns the int constant into a
        // string, so 53 becomes "53".
        prams.put("busCode", RequesterUtil.CHENGE_PAY_PWD + "");
        // The phone stored under "tel" goes into the body beside the "mobile" passed by the
        // caller; these are separate values and the code does not require them to match.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                if (mView != null) {
                    mView.saveMaData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // obj is null-checked because onFinally can receive no JSON; a missing "result" or
                // "code" ends in the printed JSONException, and no message is shown.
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
