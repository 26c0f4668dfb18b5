/*
 * Loads the two data sets behind the company page: the organisation index, sent as a JSON body
 * built with the "tel" value, and the account centre, sent with the stored token as a header. Each
 * response goes to its own ComPanyFIView save method, and each call overwrites the inherited
 * mRequest.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ComPanyFIView;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.OrganizationM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class CompanyFragPresenter extends BasePresenter<ComPanyFIView>{

    public void getComData(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/organManagerIndex.do", Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,PreferencesUtils.getString(context,"tel")));
        // The cache mode is set before the request is queued, so a network failure can still
        // return the last cached organisation data.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrganizationM>(context,true,OrganizationM.class) {
            @Override
            public void doWork(OrganizationM organizationM, String code) {
                if (mView != null) mView.saveOrganizationData(organizationM);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,true);
    }

    public void getAccount(final Context context) {
        // No JSON body is built here, and the only thing added is the token header read from
        // preferences.
        mRequest = NoHttp.createStringRequest(HttpIp.account_center, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(context, "token"));
        // Unlike getComData, the last argument to add is false and no cache mode is set.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true,AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM accountCenterM, String object) {
                if (mView != null) mView.saveAccountData(accountCenterM);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isSuccess) {
                super.onFinally(jsonObject, isSuccess);
            }
        }, true, false);
    }
}
