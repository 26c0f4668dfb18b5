/*
 * Sends an order evaluation with the star rating, text and tag ids to the server and passes the
 * returned ResultModel to the view's showMessage.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.CommentView;
import com.ixreren.antworker.model.ResultModel;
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

public class CommentPresenter extends BasePresenter<CommentView>{
    public void evaluation(final Context context,String orderId,String workerId,String star ,String content ,String tagIds){
        // This local Request hides the inherited mRequest, so the field is left unchanged by this
        // call.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"orderOperation/evaluation.do", Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        prams.put("orderId",orderId);
        prams.put("workerId",workerId);
        prams.put("star",star);
        prams.put("content",content);
        prams.put("tagIds",tagIds);
        InterfaceHead head = new InterfaceHead();
        // The whole parameter map, including content and tagIds, is written to the log under the
        // tag "obj++" before the body is built.
        Log.i("obj++",prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context,true,ResultModel.class) {
            @Override
            public void doWork(ResultModel data,String isOne) {
                // The result goes to the view whatever it contains, because no success code is
                // checked here.
                if (mView != null) mView.showMessage(data);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,true);
    }

}
