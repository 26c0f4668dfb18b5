/*
 * Fetches three things for the chat screen: the unread push messages, the IM list attributes and
 * the token used to log in to IM, each delivered to its own ChatMsgIView callback. All three build
 * the inherited mRequest, queue it with CallServer and pass false as the last argument to add. The
 * first two send an empty parameter map with an empty string where other presenters pass the
 * stored "tel" value.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;

import com.ixreren.antworker.IView.ChatMsgIView;
import com.ixreren.antworker.model.ChatMsgBean;
import com.ixreren.antworker.model.IMListBean;
import com.ixreren.antworker.model.ImTokenBean;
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

public class ChatMsgPresenter extends BasePresenter<ChatMsgIView>{

    public void getData(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"pushmsg/getUnreadList.do", Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ChatMsgBean>(context,true,ChatMsgBean.class) {
            @Override
            public void doWork(ChatMsgBean model, String code) {
                if (mView != null) mView.saveData(model);
            }
            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,false);
    }

    public void getListData(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"common/imListAttrs.do", Const.POST);
        Map<String,String> prams = new HashMap<String,String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<IMListBean>(context,true,IMListBean.class) {
            @Override
            public void doWork(IMListBean modelBean, String code) {
                if (mView != null) mView.saveDataList(modelBean);
            }
            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,false);
    }

    /**
     * Builds the query by string concatenation, leaving orderId empty and fixing platform to
     * customer, so with "u1" stored under "tel" the URL ends in "&platform=customer&ider=u1".
     */
    public void getiMTokenData(final Context context) {
        String msgJPush = "YOUR_JPUSH_APP_KEY";
        String userloginName = PreferencesUtils.getString(context, "tel");
        String path = RequesterUtil.httpUrl + "common/getImToken.do";
        String uri = path + "?orderId=&appKey=" + msgJPush + "&platform=customer&ider="+userloginName;
        // This is the only GET in the file, and its parameters travel in the URL while the JSON
        // body below is still set from an empty map.
        mRequest = NoHttp.createStringRequest(uri, Const.GET);
        Map<String,String> prams = new HashMap<String,String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap)prams,""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ImTokenBean>(context,true,ImTokenBean.class) {
            @Override
            public void doWork(ImTokenBean imBean, String code) {
                // The parsed token bean goes straight to loginIM, and nothing is kept in the
                // presenter.
                if (mView != null) mView.loginIM(imBean);
            }
            @Override
            public void onFinally(JSONObject jsonObject, boolean isGoon) {
                super.onFinally(jsonObject, isGoon);
            }
        },true,false);
    }
}
