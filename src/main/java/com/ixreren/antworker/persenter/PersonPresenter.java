/*
 * Talks to the company endpoints for staff: pending join applications, answering them, listing all
 * employees and assigning an order to workers. Each method builds a map of string parameters and
 * wraps it as a JSON body with RequesterUtil.encodeParameterNoEncrip, together with the "tel"
 * value kept in preferences. It then stores the request in the inherited mRequest field and queues
 * it through CallServer. The parsed model of each reply goes to one PersonIView method, and only
 * when mView is not null; the onFinally overrides add nothing beyond the base listener.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.PersonIView;
import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.ResultModel;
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

public class PersonPresenter extends BasePresenter<PersonIView> {
    /**
     * Posts an empty parameter map to the pending-join list address. getShenQing makes the same
     * request, but this method delivers the ApplyDataM to saveApplyData.
     */
    public void getPerson_ShenQing(Context context) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/joinWaitRatifyList.do", Const.POST);
        Map<String, String> parameter = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ApplyDataM>(context, true, ApplyDataM.class) {
                    @Override
                    public void doWork(ApplyDataM response, String sign) {
                        // With no view attached, the parsed data is dropped, because nothing else
                        // keeps the response.
                        if (mView != null) mView.saveApplyData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);

                    }
                }, true, true);
    }

    /**
     * Sends infoId, workerId and flag exactly as given, with no checks, and passes the
     * CommonStringM reply to setApplyChange. A null argument is put into the HashMap as a null
     * value.
     */
    public void agree(Context context, String infoId, String workerId, String flag) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/joinOrganDispose.do", Const.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("infoId", infoId);
        parameter.put("workerId", workerId);
        parameter.put("flag", flag);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        // This call also overwrites mRequest, so the field holds only the most recent request of
        // this presenter.
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
                    @Override
                    public void doWork(CommonStringM response, String sign) {
                        if (mView != null) mView.setApplyChange(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);
                    }
                }, true, true);
    }

    /**********************************所有人员的请求********************************/
    public void getPerson(Context context, String id) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/getAllEmployee.do", Const.POST);
        // The id argument is sent under the key "orderId", not "id"; the parsed CompanyPersonM
        // goes to savePersonData.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("orderId", id);//id
        // Logs the parameter map at info level before it is encoded, for example {orderId=12}.
        Log.i("obj+++++", parameter.toString());
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<CompanyPersonM>(context, true, CompanyPersonM.class) {
                    @Override
                    public void doWork(CompanyPersonM response, String sign) {
                        if (mView != null) mView.savePersonData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);

                    }
                }, true, true);
    }

    /*************************************安排订单*********************************/
    public void innerOrderPerson(Context context, String infoId, String workerIds) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/innerAssignOrder.do", Const.POST);
        // infoId travels under "orderId", and workerIds is a single string sent unchanged, so its
        // format is set by the caller. The ResultModel reply goes to succseDate.
        Map<String, String> parameter = new HashMap<>();
        parameter.put("orderId", infoId);
        parameter.put("workerIds", workerIds);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
                    @Override
                    public void doWork(ResultModel response, String sign) {
                        if (mView != null) mView.succseDate(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);
                    }
                }, true, true);
    }

    /*************************************待审批申请(红点提示)*********************************/
    public void getShenQing(Context context) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/joinWaitRatifyList.do", Const.POST);
        // Uses the same endpoint and empty map as getPerson_ShenQing. Here, however, the
        // ApplyDataM goes to saveHongDianData, and the last argument to CallServer is false rather
        // than true.
        Map<String, String> parameter = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ApplyDataM>(context, true, ApplyDataM.class) {
                    @Override
                    public void doWork(ApplyDataM response, String sign) {
                        if (mView != null) mView.saveHongDianData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);

                    }
                }, true, false);
    }
}
