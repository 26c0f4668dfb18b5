/*
 * Issues three account-screen POSTs whose JSON bodies come from
 * RequesterUtil.encodeParameterNoEncrip and which are queued on the shared CallServer. In each,
 * the parsed model goes to a matching AccountFragIView callback, and onFinally adds nothing beyond
 * the base handling. Each call overwrites the inherited mRequest field, so starting a request
 * replaces the reference to the previous one. Account info passes the stored "tel" preference as
 * the encoder's second argument, while role switching and the recommendation fetch pass an empty
 * string.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.AccountFragIView;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.TuijianM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class AccountFragPresenter extends BasePresenter<AccountFragIView>{
    public void getAccount(Context context){
        // The body is an empty map plus the "tel" preference. The parsed AccountCenterM reaches
        // saveData only when a view is attached.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"workerAccount/accountInfo.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++++++", "获取账号信息");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        // All three calls here pass false as the last CallServer flag, whereas the other
        // presenters shown pass true.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context,true,AccountCenterM.class) {

            @Override
            public void doWork(AccountCenterM data, String code) {
                if (mView != null) mView.saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,false);
    }

    /**
     * 角色切换
     * @param context
     * @param workerId
     */
    public void roleSwitch(Context context,String workerId){
        // Only workerId is sent, and an empty string takes the place of the stored tel. On success
        // the parsed LoginDataM goes to succseRole.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"login/roleSwitch.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerId",workerId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<LoginDataM>(context,true,LoginDataM.class) {

            @Override
            public void doWork(LoginDataM data, String code) {
                if (mView != null) mView.succseRole(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,false);
    }
    /**
     * 获取推荐信息
     * @param context
     */
    public void visiting(Context context,String workerId){
        // The body is built from an empty map and an empty string. The parsed TuijianM is
        // forwarded to succseTuijian.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/visiting.do", Const.POST);
        Map<String, String>  prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<TuijianM>(context,true,TuijianM.class) {

            @Override
            public void doWork(TuijianM data, String code) {
                if (mView != null) mView.succseTuijian(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,false);
    }
}
