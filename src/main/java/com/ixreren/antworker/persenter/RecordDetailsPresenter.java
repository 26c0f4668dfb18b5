/*
 * Loads the account income and expense details for one entry. getRDList posts the given id as
 * "infoId" in a JSON body built with the stored "tel" preference, and hands the parsed
 * RecordDetailsM to the view's setErrorData. onFinally calls setLoadMore whenever a view is
 * attached, because it does not look at the reply.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.RecordDetailsIView;
import com.ixreren.antworker.model.RecordDetailsM;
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

/**
 *  @描述:     账户收支明细dp
 */

public class RecordDetailsPresenter extends BasePresenter<RecordDetailsIView> {

    /**
     * The workerId argument is sent under the key "infoId", and the request replaces the inherited
     * mRequest.
     */
    public void getRDList(final Context context, String workerId, boolean hasDialog) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/ickUsedDetail.do", Const.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("infoId", workerId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) parameter, PreferencesUtils.getString(context, "tel")));//parameter传入有参请求的Map
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<RecordDetailsM>(context, true, RecordDetailsM.class) {
                    @Override
                    public void doWork(RecordDetailsM response, String sign) {
                        if (mView != null) mView.setErrorData(response);
                    }

                    @Override
                    public void onFinally(JSONObject object, boolean isSign) {
                        super.onFinally(object, isSign);
                        // setLoadMore does not depend on object, so it also runs when object is
                        // null, as long as mView is set.
                        if (mView != null) {
                            mView.setLoadMore();
                        }
                    }
                }, true, true);
    }
}
