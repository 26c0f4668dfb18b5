/*
 * Requests an SMS code for a phone check. getYan posts the mobile number and a fixed busCode of
 * "50" as a JSON body built by RequesterUtil with the stored "tel" preference, then hands the
 * parsed ResultM to the view. Errors are read from the raw reply's nested "result" object: any
 * "code" other than "0" sends its "message" to setError.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.PhoneCheckIView;
import com.ixreren.antworker.model.ResultM;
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

public class PhoneCheckPresenter  extends BasePresenter<PhoneCheckIView> {
    // 获取验证码
    public void getYan(Context context, String phone) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mobile", phone);
        parameter.put("busCode", "50");
        Log.i("obj++++", parameter.toString());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM response, String sign) {
                if (mView != null) mView.saveMaData(response);
            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                if (object != null) {
                    try {
                        // getJSONObject throws when "result" is missing, so such a reply lands in
                        // the catch below and shows no error.
                        JSONObject re = object.getJSONObject("result");
                        // The code is compared as a string, so "0" passes while "1" or even "00"
                        // calls setError.
                        if (!re.getString("code").equals("0")) {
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
