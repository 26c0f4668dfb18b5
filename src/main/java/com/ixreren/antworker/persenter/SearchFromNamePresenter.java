/*
 * Loads people and orders for a lookup by worker name. getPArea fetches the worker list, turns
 * each named worker into a PersonEntity whose name may carry a pinyin prefix, and gives the list
 * to savePData. getSearchOrder fetches the orders for one worker id, and getPersonLocation fetches
 * address data for an order and worker pair. Each call builds a JSON body from its parameters plus
 * the "tel" value saved in preferences, and replaces the inherited mRequest. The onFinally
 * overrides add no handling beyond the superclass.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.antworker.IView.SearchFromNameIView;
import com.ixreren.antworker.model.PersonEntity;
import com.ixreren.antworker.model.WorkAddrOrderListM;
import com.ixreren.antworker.model.WorkerAddressOnlyM;
import com.ixreren.antworker.model.WorkerRefM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class SearchFromNamePresenter extends BasePresenter<SearchFromNameIView> {
    public void getPArea(Context baseContext) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/workerRefHadOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        // The body carries no parameters besides the saved "tel" value, so the server decides
        // which workers to return.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext, "tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<WorkerRefM>(baseContext, true, WorkerRefM.class) {
            @Override
            public void doWork(WorkerRefM data, String code) {
                // The list keeps the server's order but holds only workers with a non-empty name,
                // so it can be shorter than data.getData().
                List<PersonEntity> list = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    String textname = data.getData().get(i).getWorkerName();
                    String firstLetter = "";
                    // A null or empty worker name is skipped entirely; no PersonEntity is added
                    // for it.
                    if (!TextUtils.isEmpty(textname)) {
                        // substring(0, 1) takes the first UTF-16 char, which here is the single
                        // leading character compared in the switch.
                        firstLetter = textname.substring(0, 1);
                        if (!TextUtils.isEmpty(firstLetter)) {
                            // prefix names starting with polyphonic characters with their pinyin reading
                            switch (firstLetter) {
                                // For example, "重阳" becomes "#chong#重阳" and "长青" becomes
                                // "#chang#长青". A name starting with any other character, such as
                                // 王, keeps its original text.
                                case "重":
                                    textname = "#chong#" + textname;
                                    break;
                                case "长":
                                    textname = "#chang#" + textname;
                                    break;
                            }
                        }
                        PersonEntity mce = new PersonEntity();
                        mce.setName(textname);
                        // The worker id is stored through setCityId. This matches getSearchOrder,
                        // which sends its cityId argument as workerId.
                        mce.setCityId(data.getData().get(i).getWorkerId());
                        list.add(mce);
                    }
                }
                // The view receives the whole list in one call after the loop, including an empty
                // list when no worker has a name.
                if (mView != null) mView.savePData(list);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    public void getSearchOrder(Context context, String cityId,boolean isToast) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +  "worker/workerAddrWorkAddrOrderList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The cityId argument is sent under the key workerId, and the reply is parsed as
        // WorkAddrOrderListM for saveOrderData.
        prams.put("workerId",cityId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkAddrOrderListM>(context, true, WorkAddrOrderListM.class) {
            @Override
            public void doWork(WorkAddrOrderListM data, String code) {
                if (mView != null) mView.saveOrderData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }//end finally
        }, true, true);
    }

    public void getPersonLocation(Context context, String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // Both ids go into the body. The reply, parsed as WorkerAddressOnlyM, is handed to
        // saveLocationData.
        prams.put("orderId",orderId);
        prams.put("workerId", workerId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(context, true, WorkerAddressOnlyM.class) {
            @Override
            public void doWork(WorkerAddressOnlyM data, String code) {
                if (mView != null) mView.saveLocationData(data);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }//end finally
        }, true, true);
    }
}
