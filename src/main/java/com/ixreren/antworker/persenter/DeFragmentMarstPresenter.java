/*
 * Sends order-related requests for one screen and hands each parsed result back to the
 * DeFragmentMarstIView held in mView. The requests cover worker lists, salary, bookkeeping, call
 * records, order material, worker location, worker removal, assignment cancellation and
 * outsourcing price changes. Every method follows the same path: build a POST request into the
 * inherited mRequest field, attach parameters, and queue it on the CallServer singleton with a
 * CustomHttpListener whose doWork, onFinally and isFail callbacks update the view. Parameters go
 * either into a JSON body built by RequesterUtil from a map plus the stored "tel" preference, or
 * straight in as form fields, sometimes with a "token" header read from preferences. Because
 * mRequest is reassigned on each call, it only refers to the most recently built request.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.DeFragmentMarstIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MobileCallM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderMasterManaM;
import com.ixreren.antworker.model.OrderMasterSalaryM;
import com.ixreren.antworker.model.PersonLocationM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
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

/**
 * ========================================== * Description: * 配置Presenter，与View进行交互 *
 * ==========================================
 */
public class DeFragmentMarstPresenter extends BasePresenter<DeFragmentMarstIView>{
    /**
     * 工单派单人员列表
     */
    public void getOrderMasterList(final Context context, String orderId){
        // Uses the JSON-body style: the orderId map is encoded by RequesterUtil together with the
        // "tel" value read from preferences, instead of being added to the request as form fields.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceWorkerList.do", Const.POST);
        Map<String,String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));

        // The listener is typed to OrderMasterManaM, so doWork receives the response already
        // parsed into that class rather than raw JSON.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderMasterManaM>(context,true,OrderMasterManaM.class) {
            @Override
            public void doWork(OrderMasterManaM data, String code) {
                // mView is checked in every callback because the response arrives later, and the
                // view reference may be null by then.
                if (mView != null) mView.saveMasterData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess){
                // The parent's finally handling runs first; then the refresh state and the view's
                // final state are updated, with isSuccess not consulted, so both outcomes take
                // this path.
                super.onFinally(obj, isSuccess);
                if(mView != null){
                    mView.setRefrushFinish();
                    mView.setFinally();
                }
            }
            //请求失败回调
            @Override
            public void isFail() {
                // On failure only the refresh state is cleared; setFinally is not called from this
                // callback.
                super.isFail();
                if(mView != null){
                    mView.setRefrushFinish();
                }
            }

        }, true, true);

    }

    /**
     * 工单管理人员列表
     */
    public void getOrderMasterMana(final Context context, String orderId){
        // Same request shape as getOrderMasterList but against the companyOrder worker-list
        // endpoint; both deliver OrderMasterManaM to saveMasterData, so the view cannot tell from
        // the callback which list it received.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/orderWorkerList.do", Const.POST);
        Map<String,String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderMasterManaM>(context,true,OrderMasterManaM.class) {
            @Override
            public void doWork(OrderMasterManaM data, String code) {
                if (mView != null) mView.saveMasterData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess){
                super.onFinally(obj, isSuccess);
                if(mView != null){
                    mView.setRefrushFinish();
                    mView.setFinally();
                }
            }
            //请求失败回调
            @Override
            public void isFail() {
                super.isFail();
                if(mView != null){
                    mView.setRefrushFinish();
                }
            }

        }, true, true);


    }

    /**
     * 下拉刷新工单人员薪酬
     */
    public void getOrderMasterSalary(final Context context, String orderId){
        // Uses the form-field style: orderId is added directly to the request and the URL comes
        // from the HttpIp constants, with no encoded JSON body and no token header.
        mRequest = NoHttp.createStringRequest(HttpIp.order_master_salary, Const.POST);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderMasterSalaryM>(context,true,OrderMasterSalaryM.class) {
            @Override
            public void doWork(OrderMasterSalaryM data, String code) {
                if (mView != null) mView.saveMasterSalaryData(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);
                if(mView != null){
                    mView.setRefrushFinish();
                    mView.setFinally();
                    // After the refresh state is cleared, a msgcode other than 100 makes the view
                    // show its salary error; for example msgcode 100 leaves the view alone, while
                    // 200 calls setSalaryError. A missing or non-integer msgcode throws
                    // JSONException, which is only printed.
                    try{
                        if(obj != null){
                            int code = obj.getInt("msgcode");
                            if(code != 100){
                                mView.setSalaryError();
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }
            //失败回调
            @Override
            public void isFail() {
                super.isFail();
                if(mView != null){
                    mView.setRefrushFinish();
                }
            }
        }, true, true);
    }

    /**
     * 进行记账
     */
    public void setJiZhang(final Context context, String orderUserId, String payAmount, final int indexSalary){
        // Posts one bookkeeping entry for an order user; orderUserId and payAmount are sent as
        // form fields exactly as the caller passed them, with no parsing here.
        mRequest = NoHttp.createStringRequest(HttpIp.order_jizhang, Const.POST);
        mRequest.add("orderUserId",orderUserId );
        mRequest.add("payAmount", payAmount);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context,true,CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                // indexSalary and payAmount are captured from the arguments and handed back with
                // the result, so the view knows which entry and amount the response belongs to.
                if (mView != null) mView.saveJiZhangData(data, indexSalary, payAmount);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);
                // Unlike the salary handler, the mView check sits only around setError: any
                // msgcode other than 100 reads the server's msg text and forwards it when a view
                // is present.
                try{
                    if(obj != null){
                        int code = obj.getInt("msgcode");
                        if(code != 100){
                            String msg = obj.getString("msg");
                            if (mView != null) mView.setError(msg);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * 拨打电话记录
     */
    public void setCallMobile(final Context context, String compUserId, final String phone){
        // The session token from preferences goes in a header, and compUserId is sent as a form
        // field.
        mRequest = NoHttp.createStringRequest(HttpIp.jilu_mobile, Const.POST);
        mRequest.addHeader("token",PreferencesUtils.getString(context,"token"));
        mRequest.add("compUserId",compUserId);
        // The final argument to CallServer is false here, while the list requests pass true.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileCallM>(context,true,MobileCallM.class) {
            @Override
            public void doWork(MobileCallM data, String code) {
                // The phone number comes from the caller's argument and is returned with the
                // response rather than read from it.
                if (mView != null) mView.saveMobileData(data, phone);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

                    // Same msgcode check as setJiZhang: a value other than 100 forwards the
                    // response's msg text to setError.
                    try{
                        if(obj != null){
                            int code = obj.getInt("msgcode");
                            if(code != 100){
                                String msg = obj.getString("msg");
                                if (mView != null) mView.setError(msg);
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
            }
        }, true, false);
    }

    /**
     * 获取工单资料详情
     */
    public void getZiLiaoDetail(final Context context, String orderId, boolean isShow){
        // Token header plus orderId form field; the caller's isShow flag is passed as the last
        // argument to CallServer instead of a fixed value.
        mRequest = NoHttp.createStringRequest(HttpIp.order_detail_ziliao, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context,"token"));
        mRequest.add("orderId",orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDetailZiLiaoM>(context,true,OrderDetailZiLiaoM.class) {
            @Override
            public void doWork(OrderDetailZiLiaoM data, String code) {
                if (mView != null) mView.saveZiLiaoData(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

                try {
                    if (obj != null) {
                        obj.getInt("msgcode");
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }
        }, true, isShow);
    }

    /**
     * 获取人员位置
     */
    public void getPersonLocation(final Context context, String compUserId){
        // Token header plus compUserId form field, as in setCallMobile.
        mRequest = NoHttp.createStringRequest(HttpIp.get_person_location, Const.POST);
        mRequest.addHeader("token",PreferencesUtils.getString(context,"token"));
        mRequest.add("compUserId", compUserId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PersonLocationM>(context,true,PersonLocationM.class) {
            @Override
            public void doWork(PersonLocationM data, String code) {
                if (mView != null) mView.saveLocationData(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSucceed){


                    // This handler does not call super.onFinally; it only forwards the server's
                    // msg to setError when msgcode is not 100.
                    try {
                        if (obj != null) {
                            int code = obj.getInt("msgcode");
                            if (code != 100) {
                                String msg = obj.getString("msg");
                                if (mView != null) mView.setError(msg);
                            }
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
            }
            //失败回调
            @Override
            public void isFail() {
                // Failure is reported through setFail instead of the refresh callbacks used by the
                // list requests.
                super.isFail();
                if(mView != null){
                    mView.setFail();
                }
            }

        }, true, true);
    }



    /**
     * Removes one worker from an order: orderId and workerId (taken from compUserId) go into the
     * encoded JSON body, and index is captured so saveDeleteData receives it together with the
     * result.
     */
    public void delete(final Context context, String compUserId, String orderId, final int index){

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"companyOrder/delWorkerOrderRef.do", Const.POST);
        Map<String,String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("workerId",compUserId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context,true,ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                if (mView != null) mView.saveDeleteData(data, index);
            }
            // The empty override replaces the listener's default finally handling, so only doWork
            // and isFail report to the view.
            @Override
            public void onFinally(JSONObject obj,  boolean isSucceed){

            }
            //失败回调
            @Override
            public void isFail() {
                super.isFail();
                if(mView != null){
                    mView.setFail();
                }
            }

        }, true, true);

    }

    /**
     * 撤销指派
     */
    public void cancelAssign(final Context context, String orderId, String workerId){

        // Sends orderId and workerId in the encoded JSON body; the parsed ResultModel goes to
        // succseResult.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"worker/cancelAssign.do", Const.POST);
        Map<String,String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("workerId",workerId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.succseResult(data);
            }
            // As in delete, the empty override means nothing runs on completion from this
            // listener.
            @Override
            public void onFinally(JSONObject obj,  boolean isSucceed){

            }
            //失败回调
            @Override
            public void isFail() {
                super.isFail();
                if(mView != null){
                    mView.setFail();
                }
            }

        }, true, true);

    }

    /**
     * 确认显示撤销指派
     */
    public void cancelAssignConfirm(final Context context, String orderId, String workerId){

        // Builds the same orderId/workerId body as cancelAssign against the confirm endpoint, but
        // expects ResultModelData instead of ResultModel.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"worker/cancelAssignConfirm.do", Const.POST);
        Map<String,String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("workerId",workerId);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context,true,ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                // The view is told only when the nested result code equals the string "0"; any
                // other code produces no view call from doWork.
                if(data.getResult().getCode().equals("0")){
                    if (mView != null) mView.showMessage(data);
                }
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

                // The raw response JSON is written to the error log under the "order" tag whenever
                // a response object exists.
                if(obj != null){
                    Log.e("order",obj.toString());
                }
            }

        }, true, true);

    }

    /**
     * 修改外包价格
     */
    public void changeOutsourcingPrice(final Context context, String orderId, String workerId, String oriPrice, String price, String remark, String phone){

        // All six arguments go into the JSON body by key, including oriPrice beside the new price,
        // so the server receives both the old and new values as the caller's strings.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/changeOutsourcingPrice.do", Const.POST);
        Map<String,String> prams = new HashMap<>();
        prams.put("workerId",workerId);
        prams.put("oriPrice",oriPrice);
        prams.put("orderId",orderId);
        prams.put("price",price);
        prams.put("remark",remark);
        prams.put("phone",phone);
        Log.i("obj++++ xiugai ",prams.toString());

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                // Reuses succseResult, the same view callback as cancelAssign, so the view handles
                // both results through one method.
                if (mView != null) mView.succseResult(data);
            }
            @Override
            public void onFinally(JSONObject obj,  boolean isSuccess){
                super.onFinally(obj, isSuccess);

                if(obj != null){
                    Log.e("order",obj.toString());
                }
            }

        }, true, true);

    }


}
