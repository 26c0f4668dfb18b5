/*
 * Drives the identity-verification screen in three steps: load what is already on file, upload
 * each card or portrait picture, then submit the gathered ids and card fields. The load and the
 * submission go through CallServer with the shared mRequest field and the stored "tel" preference.
 * Pictures go through UploadPicUtils under the stored "workerId". Values the view needs afterwards
 * (the CardInfo, the picture paths and the picture type) are captured as final parameters and
 * handed back in the callbacks, so the view can match an answer to what it sent.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ManaAuthenticationIView;
import com.ixreren.antworker.model.AliYunResultModel;
import com.ixreren.antworker.model.ManaAuthenInfoM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.UploadPicUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import idcard.CardInfo;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证：回显已提交的身份证信息、上传证件照片、提交认证信息
 */
public class ManaAuthenticationPresenter extends BasePresenter<ManaAuthenticationIView> {

    /**
     * Loads the identity data already on file (card front, back and portrait) for saveManaData.
     * A result code other than "0" sends the server's message to setError.
     */
    public void getManaInfo(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.settingIdentityInit, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ManaAuthenInfoM>(context, true, ManaAuthenInfoM.class) {
            @Override
            public void doWork(ManaAuthenInfoM data, String code) {
                if (mView != null) {
                    mView.saveManaData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // A code other than "0" reports its message. A missing "result" or "code"
                        // throws into the catch, and then nothing is reported.
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * Submits the identity data. datajson (front, back and portrait ids with the card fields) goes
     * out as "jsonParams"; the card and the three picture paths come back to saveManaInfoData
     * with the answer. A result code other than "0" sends the server's message to setError.
     */
    public void sendInfomation(Context context, final CardInfo cardInfo, final String photoPath, final String zhengPath,
                               final String fanPath, String datajson) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.validate_reflect, Const.POST);
        Map<String, String> prams = new HashMap<>();
        // datajson goes out as one string field under "jsonParams" rather than as separate keys.
        // The caller builds it.
        prams.put("jsonParams", datajson);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                if (mView != null) {
                    // These four captured values are not part of the request body; they only ride
                    // along to the callback.
                    mView.saveManaInfoData(data, cardInfo, photoPath, zhengPath, fanPath);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        // As in getManaInfo, any code but "0" goes to setError, and a malformed
                        // answer only prints the trace.
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * Uploads one picture to the worker's files. type (1 card front, 2 card back, 3 portrait)
     * comes back with the stored file to saveHttpData.
     */
    public void sendAli(Context context, String path, final int type) {
        // The uploader takes a list, so the single path is wrapped in a one-element list.
        List<String> paths = new ArrayList<>();
        paths.add(path);
        // The listener is passed to getInstance together with true, and the upload starts in the
        // chained upLoadPicToAliYun call.
        UploadPicUtils.getInstance(new UploadPicUtils.UpLoadListener() {
            @Override
            public void upSuccess(List<AliYunResultModel> list) {
                if (mView != null) {
                    // type is echoed back so the view knows which of the three slots the uploaded
                    // file belongs to.
                    mView.saveHttpData(list, type);
                }
            }

            @Override
            public void upFailure() {
                if (mView != null) {
                    // An upload failure goes to the same setError that a rejected server answer
                    // uses.
                    mView.setError("上传失败,请重试");
                }
            }
        }, true).upLoadPicToAliYun(1, PreferencesUtils.getString(context, "workerId"), paths);
    }
}
