/*
 * Fetches the detail of one pushed message. getMesage posts the id under message_list_id to the
 * pushmsg detail path and hands the parsed MyMessXQM to saveBusinessData. It holds the request in
 * a local variable instead of the shared mRequest field that MasterPresenter uses.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.MessageDeBusinessIView;
import com.ixreren.antworker.model.MyMessXQM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MessageDeBusinessPresenter extends BasePresenter<MessageDeBusinessIView> {

    public void getMesage(final Context context, String messageId) {
        // This local Request<String> hides the inherited mRequest field, so this call never
        // replaces that field.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "pushmsg/detailInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("message_list_id", messageId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().
                add(context, 0, mRequest, new CustomHttpListener<MyMessXQM>(context, true, MyMessXQM.class) {
                    @Override
                    public void doWork(MyMessXQM data, String code) {
                        // Nothing is delivered while mView is null, and with no isFail override a
                        // failed request gives the view no callback.
                        if (mView != null) mView.saveBusinessData(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                }, true, true);
    }
}
