/*
 * Manages mailing addresses through four POSTs to customerInvoice endpoints: listing them, saving
 * one, marking one as default and deleting one. Each method builds a parameter map, encodes it
 * with the stored "tel" preference through RequesterUtil, stores the request in the inherited
 * mRequest field, and queues it on the shared CallServer. The list reply reaches addressQuery as
 * AddressM. All three changes answer with ResultModel through the same addressUpdateAndInsert
 * callback, so the view cannot tell from the callback alone which change finished. No onFinally
 * override adds handling beyond the base listener.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.AddressIView;
import com.ixreren.antworker.model.AddressM;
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

public class AddressPresenter extends BasePresenter<AddressIView>{
    public void queryInfo (Context context){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"customerInvoice/queryMailAddressList.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        // The list request carries no parameters, so this log line always prints {}.
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AddressM>(context,true,AddressM.class) {

            @Override
            public void doWork(AddressM data, String code) {
                // The parsed AddressM goes to addressQuery. No error message is forwarded here,
                // since onFinally only calls super.
                if (mView != null) mView.addressQuery(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,true);
    }

    /**
     * 此方法兼有添加和修改的操作
     * @param context
     */
    public void UpdateInfo (Context context, final AddressM.DataBean addressM){
        // Every field is copied from addressM, so passing null throws NullPointerException at the
        // first getter call, before any request is queued.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"customerInvoice/mailAddress.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("recipients",addressM.getRecipients());
        prams.put("mailAddress",addressM.getMailAddress());
        prams.put("postalCode",addressM.getPostalCode());
        // One map serves both adding and modifying, so mailAddressId is always sent with whatever
        // value the bean holds. HashMap accepts a null value here.
        prams.put("mailAddressId",addressM.getMailAddressId());
        prams.put("recipientsTel",addressM.getRecipientsTel());
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {

            @Override
            public void doWork(ResultModel data, String code) {
                // The outcome shares this callback with setDefaultMailAddress and
                // deleteMailAddress, so the view handles all three results in one place.
                if (mView != null) mView.addressUpdateAndInsert(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,true);
    }

    /**
     * 设置默认邮寄地址
     * @param context
     * @param mailAddressId
     */
    public void setDefaultMailAddress (Context context,String mailAddressId){
        // Only mailAddressId is sent, and a null id goes into the map as is.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"customerInvoice/setDefaultMailAddress.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("mailAddressId",mailAddressId);
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {

            @Override
            public void doWork(ResultModel data, String code) {
                // The reply goes to addressUpdateAndInsert as if it were a save, so any refresh
                // after changing the default depends on that shared callback.
                if (mView != null) mView.addressUpdateAndInsert(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,true);
    }

    /**
     * 删除邮寄地址
     * @param context
     * @param mailAddressId
     */
    public void deleteMailAddress (Context context,String mailAddressId){
        // Deletion takes only the id. A null mailAddressId is stored in the map unchanged and
        // handed to the encoder.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"customerInvoice/deleteMailAddress.do", Const.POST);
        Map<String, String>    prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("mailAddressId",mailAddressId);
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {

            @Override
            public void doWork(ResultModel data, String code) {
                // Like the other changes, a deletion reports through addressUpdateAndInsert, and
                // the ResultModel gives no sign of which change produced it.
                if (mView != null) mView.addressUpdateAndInsert(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isCache) {
                super.onFinally(obj, isCache);
            }
        },true,true);
    }
}
