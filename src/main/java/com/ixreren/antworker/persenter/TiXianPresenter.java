/*
 * Backs the withdrawal screen with three separate requests: checkPayPwd, getAccountStatus and
 * txMax. Each sends an empty parameter map with the stored "tel" phone and hands its parsed answer
 * to a different TiXianIView method. Their onFinally handlers are identical. All three assign the
 * same inherited mRequest field, so only the last one started stays referenced there, while each
 * answer still comes back through its own listener.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.ixreren.antworker.IView.TiXianIView;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现：支付密码状态、账户信息、今日可提现额度. A result code other than "0" sends the server's
 * message to setError.
 */
public class TiXianPresenter extends BasePresenter<TiXianIView> {

    /**
     * Asks whether a pay password is set. A non-empty answer is stored under "paypwd", which the
     * withdrawal screen checks before it applies, and the answer goes to succseTiXianData.
     */
    public void checkPayPwd(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.checkPayPwd, Const.POST);
        // The map stays empty; the only value this method supplies beyond it is the phone stored
        // under "tel".
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // context is final so that this listener can write "paypwd" with it inside doWork.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                // TextUtils.isEmpty covers both null and "", so an empty answer keeps any earlier
                // "paypwd" value instead of clearing it.
                if (!TextUtils.isEmpty(data.getData())) {
                    PreferencesUtils.putString(context, "paypwd", data.getData());
                }
                if (mView != null) {
                    // The view is told in either case. The preference write comes first, so a read
                    // of "paypwd" from succseTiXianData already sees a non-empty answer.
                    mView.succseTiXianData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, false);
    }

    /**
     * Loads the account (balances and audit state) and hands it to saveData.
     */
    public void getAccountStatus(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.accountInfo, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // Like checkPayPwd and unlike txMax, this call passes false as the last argument of add.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String code) {
                if (mView != null) {
                    mView.saveData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            mView.setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, false);
    }

    /**
     * Loads today's withdrawal limit and the notice flags; they go to setTiXianData.
     */
    public void txMax(Context context) {
        // The body is the same as in the other two requests; only the endpoint differs, and the
        // answer is parsed as a ResultModelObj rather than a ResultModelData.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.txMax, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObj>(context, true, ResultModelObj.class) {
            @Override
            public void doWork(ResultModelObj data, String code) {
                if (mView != null) {
                    mView.setTiXianData(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Both checks matter: obj can be null, and mView is null once no view is bound; a
                // missing key ends in the printed JSONException.
                if (obj != null && mView != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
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
}
