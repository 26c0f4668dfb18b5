/*
 * Requests a worker's scheduled orders from the server: getOrderDate fetches the order dates for
 * one year and month, and getOrderDateDetail fetches the details for the order ids of a chosen
 * date. Both build a POST request into the shared mRequest field, encode the parameter map with
 * the phone number saved under "tel" in preferences, and queue it through CallServer. Parsed
 * responses go to the attached OrderDateCheckIView, and failures call setFail, each skipped while
 * mView is null.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.antworker.IView.OrderDateCheckIView;
import com.ixreren.antworker.model.OrderDateCheckM;
import com.ixreren.antworker.model.OrderDateDetailM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class OrderDateCheckPresenter extends BasePresenter<OrderDateCheckIView> {




    /**
     *获取工人订单日期
     * @param context
     */
    public void getOrderDate(final Context context, int year, int month) {
        // Each call replaces mRequest with a new POST request, which is then handed to the queue
        // below.
        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "company/scheduleOrder.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("year", year + "");
        // 月份补齐为两位
        if (month > 9) {
            prams.put("month", month + "");
        }else {
            prams.put("month", "0"+month + "");
        }

        InterfaceHead head = new InterfaceHead();
        // The map is encoded together with the phone number stored under "tel"; the cast is needed
        // because encodeParameterNoEncrip takes a HashMap.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDateCheckM>(context, true, OrderDateCheckM.class) {
            @Override
            public void doWork(OrderDateCheckM data, String code) {
                if (mView != null) mView.saveDateData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
            @Override
            public void isFail() {
                super.isFail();
                // The view hears of the failure through setFail only after the superclass handling
                // has run.
                if (mView != null) mView.setFail();
            }
        }, true, true);
    }


    /**
     * 获取当前日期订单详情
     * @param context
     * @param dateFormat
     * @param orderIds
     */

    public void getOrderDateDetail(final Context context,final String dateFormat, String orderIds) {

        mRequest = NoHttp.createStringRequest((RequesterUtil.httpUrl + "company/scheduleOrderDetail.do"), Const.POST);
        Map<String, String> prams = new HashMap<>();
        // TextUtils.isEmpty is true for null as well as "", so either value skips the request and
        // only shows the toast.
        if (!TextUtils.isEmpty(orderIds)) {
            prams.put("orderIds",orderIds);

            InterfaceHead head = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDateDetailM>(context, true, OrderDateDetailM.class) {
                @Override
                public void doWork(OrderDateDetailM data, String code) {
                    // dateFormat is never sent to the server; it is captured here so the view can
                    // match the detail to the date that was picked.
                    if (mView != null) mView.saveOrderDateDetail(data,dateFormat);
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
                @Override
                public void isFail() {
                    super.isFail();
                    if (mView != null) mView.setFail();
                }
            }, true, true);
        }else {
            ToastUtils.with(context).show("当前日期暂无订单信息");
        }
    }


}
