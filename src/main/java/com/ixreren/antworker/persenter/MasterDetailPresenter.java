/*
 * Updates a worker's case text and pictures, and uploads picture files through UploadPicUtils.
 * updateWorkerCase posts the content and a pics string as an encoded JSON body and hands the
 * server result to the view. sendFile runs the upload and gives the view either the result list or
 * an error message. The two calls are independent: the pics string sent by updateWorkerCase is
 * whatever the caller passes in.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.MasterDetailIView;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MasterDetailPresenter extends BasePresenter<MasterDetailIView> {
    public void updateWorkerCase(Context context, String workerId, String content, String pics) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/updateWorkerCase.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        prams.put("workerId", workerId);
        prams.put("content", content);
        prams.put("pics", pics);
        // Logs the plain parameter map before encoding, including the content and pics values.
        Log.i("obj++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.saveScuccse(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    //上传文件
    public void sendFile(final Context context, List<String> temp_pic, String orderId, final boolean isPic) {
        // isPic goes both to the uploader and back to saveHttpData, so the view receives the same
        // flag the upload was started with.
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> list) {
                if (mView != null) mView.saveHttpData(list, isPic);
            }

            @Override
            public void upFailure() {
                // On failure the view gets a fixed message meaning "upload failed, please retry";
                // no detail from the uploader is passed on.
                if (mView != null) mView.setError("上传失败,请重试");

            }
        }, isPic).upLoadPicToAliYun(1, orderId, temp_pic);
    }
}
