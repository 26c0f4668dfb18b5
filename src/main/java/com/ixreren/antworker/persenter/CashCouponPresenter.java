/*
 * Loads the cash coupon list for CashCouponIView with the stored token as a header and reports the
 * outcome through the view's data, load-more, error and finish callbacks. ye is never sent to the
 * server; it only travels back with the result and decides on failure whether setErrorData runs.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.CashCouponIView;
import com.ixreren.antworker.model.CashCouponDataM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class CashCouponPresenter extends BasePresenter<CashCouponIView>{
    /**
     * isConnect is forwarded unchanged as the last argument of CallServer's add.
     */
    public void getCashCoupons(final Context context, final int ye, boolean isConnect){
        mRequest = NoHttp.createStringRequest(HttpIp.cash_coupon_list, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context,"token"));
        CallServer.getRequestInstance().add(context, 0,mRequest, new CustomHttpListener<CashCouponDataM>(context,true,CashCouponDataM.class) {
            @Override
            public void doWork(CashCouponDataM cashCouponDataM, String object) {
                if (mView != null) mView.saveOrderData(ye, cashCouponDataM);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
                if (mView != null) mView.setLoadMore();
                // setLoadMore has already run on every finish. For msgcode "200" this calls
                // setErrorData(ye) and then setFinally, a null jsonObject reaches only setFinally,
                // and a missing msgcode makes getString throw, so both setErrorData and setFinally
                // are skipped and the stack trace is printed.
                try {
                    if (jsonObject != null && jsonObject.getString("msgcode").equals("100") == false) {
                        if (mView != null) mView.setErrorData(ye);
                    }
                    if (jsonObject != null) {
                        if (jsonObject.getString("msgcode").equals("100")) {
                        }
                    }

                    if (mView != null) mView.setFinally();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // On failure the error state is shown only when ye equals 1, and every other value
                // goes straight to setFinally.
                if (ye == 1) {
                    if (mView != null) mView.setErrorData(ye);
                }
                if (mView != null) mView.setFinally();
            }
        },true,isConnect);
    }
}
