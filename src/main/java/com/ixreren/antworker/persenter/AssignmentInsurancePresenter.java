/*
 * Sends four order-related POST requests through the shared CallServer queue and hands each parsed
 * response to the attached AssignmentInsuranceIView. Each method builds a NoHttp string request
 * into the inherited mRequest field and adds form fields. It then registers an anonymous
 * CustomHttpListener: doWork passes the typed model to the view, and onFinally reads the raw
 * JSON's msgcode. Every view call here is guarded by a null check on mView, so responses that
 * arrive after distach reach no view. mRequest is overwritten on each call, so it refers only to
 * the latest request.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.AssignmentInsuranceIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MobileCallM;
import com.ixreren.antworker.model.YiZhiPaiListM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignmentInsurancePresenter extends BasePresenter<AssignmentInsuranceIView> {
    /**
     * Posts the order id to HttpIp.huoqu_yizhipai and delivers the YiZhiPaiListM result to the
     * view through saveUserData.
     */
    public void getYiZhiPai(Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.huoqu_yizhipai, Const.POST);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<YiZhiPaiListM>(context, true, YiZhiPaiListM.class) {
            @Override
            public void doWork(YiZhiPaiListM data, String number) {
                if (mView != null) mView.saveUserData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // setLoadMore runs whenever onFinally fires with a view attached, whatever
                // isSuccess is and whether or not obj is null.
                if (mView != null) {
                    mView.setLoadMore();
                    if (obj != null) {
                        // If the response has no msgcode key, getInt throws a JSONException, which
                        // is caught and printed.
                        try {
                            int status = obj.getInt("msgcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }, true, true);
    }

    /**
     * Posts orderUserId and the string argument as payAmount; the amount is sent exactly as given,
     * with no parsing on this side.
     */
    public void setJiZhang(Context context, String orderUserId,String string) {
        mRequest = NoHttp.createStringRequest(HttpIp.order_jizhang, Const.POST);
        mRequest.add("orderUserId", orderUserId);
        mRequest.add("payAmount", string);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String number) {
                if (mView != null) mView.saveJiZhangData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Any msgcode other than 100 shows the server's msg text. For example, msgcode 100
                // shows nothing and 101 calls setError with obj's msg. If msgcode or msg is
                // absent, the JSONException is caught and printed and no error reaches the view.
                if (obj != null) {
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if(msgcode!=100){
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * Sends s as compUserId. tellphone is not sent; the listener captures it and hands it back
     * with the MobileCallM result to setMobileData.
     */
    public void setCallMobile(Context context, String s,String tellphone) {
        mRequest = NoHttp.createStringRequest(HttpIp.jilu_mobile, Const.POST);
        // The token header is read from the "token" preference; getYiZhiPai and setJiZhang send no
        // such header.
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("compUserId", s);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MobileCallM>(context, true, MobileCallM.class) {
            @Override
            public void doWork(MobileCallM data, String number) {
                if (mView != null) mView.setMobileData(data,tellphone);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        int msgcode = obj.getInt("msgcode");
                        if(msgcode!=100){
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * Posts compUserId and orderId with the token header. index is not sent; it is carried through
     * the listener and returned with the result to saveDeleteData.
     */
    public void delete(final Context context, String compUserId, String orderId , final int index) {
        mRequest = NoHttp.createStringRequest(HttpIp.delete_person, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        mRequest.add("compUserId", compUserId);
        mRequest.add("orderId", orderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String number) {
                if (mView != null) mView.saveDeleteData(data,index);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
                // Applies the same msgcode-not-100 rule as the other methods. Here the try also
                // wraps the null check, and this override does not call super.onFinally.
                try {
                    if (obj != null) {
                        int msgcode = obj.getInt("msgcode");
                        if(msgcode!=100){
                            if (mView != null) mView.setError(obj.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if(mView==null){
                }
            }
        }, true, true);
    }

}
