/*
 * Submits login-password and payment-password changes for a PasswordSettingIView and reports the
 * outcome through saveData or setError. Both methods queue a POST on CallServer with a ResultM
 * listener. On completion they read result.code from the raw JSON and pass result.message to
 * setError whenever the code is not "0".
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.PasswordSettingIView;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordSettingPresenter extends BasePresenter<PasswordSettingIView> {
    /**
     * 变更登录密码
     */
    public void setPass(Context con,String mobile,String vercode,String new_pass) {
        // The login-password change posts the mobile number, verification code and new password as
        // an encoded JSON body.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"register/pwd_forget.do", Const.POST);
        final Map<String, String> parameter = new HashMap<String, String>();

        parameter.put("mobile", mobile);
        parameter.put("vercode", vercode);
        parameter.put("new_password", new_pass);

        InterfaceHead head = new InterfaceHead();
        // No stored phone number is read from preferences here; the encoder's second argument is
        // left empty, and the mobile number travels in the parameters.
        final String body = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) parameter, "");

        mRequest.setDefineRequestBodyForJson(body);
        CallServer.getRequestInstance().add(con, 0, mRequest, new CustomHttpListener<ResultM>(con, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String info) {
                if (mView != null) mView.saveData(data);

            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if (info!=null){
                    try {
                        // A missing result, code or message key throws JSONException, which is
                        // printed, and no error reaches the view. For example, code "1" with
                        // message "x" calls setError("x").
                        JSONObject re=info.getJSONObject("result");
                        if (!re.getString("code").equals("0")){
                            if (mView != null) mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }
    /**
     * 变更支付密码
     */
    public void setPayPass(Context con,String mobile,String vercode,String idCode,String new_pass) {
        // The payment password goes as form fields rather than an encoded JSON body, with no token
        // header; identityCard carries idCode.
        mRequest = NoHttp.createStringRequest(HttpIp.change_pay, Const.POST);
        mRequest.add("mobile", mobile);
        mRequest.add("vercode", vercode);
        mRequest.add("payPwd", new_pass);
        mRequest.add("identityCard", idCode);
        CallServer.getRequestInstance().add(con, 0, mRequest, new CustomHttpListener<ResultM>(con, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String info) {
                if (mView != null) mView.saveData(data);

            }

            // Uses the same error extraction as setPass: any code other than "0" forwards
            // result.message to setError.
            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if (info!=null){
                    try {
                        JSONObject re=info.getJSONObject("result");
                        if (!re.getString("code").equals("0")){
                            if (mView != null) mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

}
