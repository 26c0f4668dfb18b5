/*
 * Drives the phone check before a permission change. getYan posts the mobile number to the
 * code-sending address and hands the parsed CommonDataM to the view, while any "msgcode" other
 * than 100 shows the reply's "msg" as an error. cer does not call the server: it shows the loading
 * state and, after 1500 ms on the main thread, hides it and reports success. Both methods reach
 * the view through the inherited mView field.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixreren.antworker.IView.PermissionMobileCheckIView;
import com.ixreren.antworker.model.CommonDataM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 权限电话验证
 */

public class PermissionMobileCheckPresenter extends BasePresenter<PermissionMobileCheckIView> {


    // 获取验证码
    public void getYan(Context context,String phone) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(HttpIp.get_ma, Const.POST);
        // The number goes as a plain form field named "mobile", not inside a JSON body built by
        // RequesterUtil as in the other presenters.
        mRequest.add("mobile", phone);
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<CommonDataM>(context, true, CommonDataM.class) {

                    @Override
                    public void doWork(CommonDataM response, String sign) {
                        if (mView != null) mView.saveMaData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);
                        if (object != null) {
                            try {
                                int code = object.getInt("msgcode");
                                // Only 100 counts as success here; for example, a reply with
                                // msgcode 200 passes its "msg" text to setError.
                                if (code != 100) {
                                    if (mView != null) mView.setError(object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, true, true);
    }

    //    验证码验正
    public void cer(Context context, String yanma) {
        // mView is used here without a null check, so cer must be called only while a view is
        // attached.
        this.mView.showLoadding();
        // The wait runs on the main looper, not in it, so the loading dialog shows meanwhile.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // mView is read again when the delay ends and is null-checked before the loader is
                // hidden and success is reported.
                if (mView != null) {
                    mView.hideLoadding();
                    mView.setSuccess();
                }
            }
        }, 1500);
    }

}
