/*
 * Talks to the company endpoints behind a business-card screen and hands each parsed model to the
 * matching BusinessCardIView save method. Each method builds a POST request on the inherited
 * mRequest field, queues it through CallServer with a CustomHttpListener typed to the expected
 * model, and overwrites mRequest, so the field only refers to the most recently built request.
 * Three methods send a JSON body made by RequesterUtil from a parameter map and the value stored
 * under "tel", while the logo upload sends a file part instead. The presenter keeps no state
 * between calls, so the methods can run in any order.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.BusinessCardIView;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.GetPicHttpM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.VisitingCardM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BusinessCardPresenter extends BasePresenter<BusinessCardIView>{

    /**
     * Sends an empty parameter map, so the body carries only what encodeParameterNoEncrip builds
     * around the "tel" value.
     */
    public void getCardDe(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/visitingCard.do",Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<VisitingCardM>(context,true,VisitingCardM.class) {
            @Override
            public void doWork(VisitingCardM visitingCardM, String object) {
                // mView can be null when the response arrives, so each callback checks it before
                // passing the model on.
                if (mView != null) mView.saveVisitingData(visitingCardM);

            }
            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,true);
    }

    public void getData(final Context context,String organCode) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/visiting_card_share.do",Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        prams.put("organCode",organCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,PreferencesUtils.getString(context,"tel")));
        // With this cache mode NoHttp tries the network first and returns the cached response for
        // this request only when the network call fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<InviteMasterM>(context,true,InviteMasterM.class) {
            @Override
            public void doWork(InviteMasterM inviteMasterM, String code) {
                if (mView != null) mView.saveInviteData(inviteMasterM);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,true);
    }

    /**
     * Uploads the file as a multipart part named "file" through NoHttp's FileBinary, and unlike
     * the other methods attaches no JSON body and no "tel" value.
     */
    public void UpdateComLogo(final Context context, File file){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "upload/workerImageFile.do", Const.POST);
        FileBinary binary = new FileBinary(file);
        mRequest.add("file", binary);
        CallServer.getRequestInstance().add(context,0, mRequest, new CustomHttpListener<GetPicHttpM>(context, true,GetPicHttpM.class) {
            @Override
            public void doWork(GetPicHttpM getPicHttpM, String object) {
                if (mView != null) mView.saveLogoData(getPicHttpM);
            }

            // This empty override does not call super.onFinally, so the base listener's finishing
            // step is skipped for this request, as it also is in changeCompanyInfo.
            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
            }
        }, true, true);
    }

    /**
     * introduce is final because the callback captures it, so the view receives the server result
     * together with the exact text that was sent, for example "We repair pipes", without the
     * presenter storing it.
     */
    public void changeCompanyInfo(final Context context, final String introduce) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/editIntroduce.do",Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        prams.put("introduce",introduce);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CommonStringM>(context,true,CommonStringM.class) {
            @Override
            public void doWork(CommonStringM commonstringM, String code) {
                if (mView != null) mView.saveCompanyuData(commonstringM,introduce);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
            }
        },true,true);
    }

}
