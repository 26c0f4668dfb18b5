/*
 * Backs the registration screen with two JSON requests built by
 * RequesterUtil.encodeParameterNoEncrip. Both pass an empty string where the other presenters pass
 * the stored "tel" preference. getYan posts the mobile number and a fixed busCode of "50" and
 * sends the parsed ComMaData to saveMaData; registerPage posts an empty map and sends the parsed
 * ResultModelData to succseDate. In both, the raw reply's "result" object decides errors: any
 * "code" other than "0" passes its "message" to setError.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.RegistIView;
import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 注册
 */

public class RegistPresenter extends BasePresenter<RegistIView> {


    // 获取验证码
    public void getYan(Context context,String phone) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mobile", phone);
        parameter.put("busCode", "50");
        new InterfaceHead();
        // The second argument is an empty string here, so no stored preference is read in this
        // method.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, ""));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ComMaData>(context, true, ComMaData.class) {
            @Override
            public void doWork(ComMaData response, String sign) {
                if (mView != null) mView.saveMaData(response);
            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                if (object != null) {
                    try {
                        JSONObject re = object.getJSONObject("result");
                        // Only the exact string "0" counts as success; for example, "-1" sends the
                        // message to setError. A missing "result" or "code" is caught and printed.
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
    // 注册页面
    public void registerPage(Context context) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "register/registerPage.do", Const.POST);
        // The map stays empty, so this call takes no input besides the context.
        Map<String, String> parameter = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) parameter, ""));//parameter传入有参请求的Map
        // The ResultModelData reaches succseDate only while mView is set; errors go to the view
        // separately, through onFinally.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData response, String sign) {
                if (mView != null) mView.succseDate(response);
            }

            @Override
            public void onFinally(JSONObject object, boolean isSign) {
                super.onFinally(object, isSign);
                if (object != null) {
                    try {
                        JSONObject re = object.getJSONObject("result");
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
