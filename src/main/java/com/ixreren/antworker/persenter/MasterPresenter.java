/*
 * Sends the app's worker-related requests: order quote lists, worker searches and recommendations,
 * worker and company details, favourites, choosing a worker and paid invitations. Each method
 * fills a String map, creates a NoHttp POST string request on RequesterUtil.httpUrl plus a path,
 * stores it in the inherited mRequest field, sets the JSON body, and queues it through CallServer.
 * The body is built from the map together with the phone value saved under "tel". A
 * CustomHttpListener typed to the expected model parses the reply and hands it to the matching
 * MasterView callback, and each callback first checks mView for null. Each call creates a new
 * request object, but assigning it to the shared mRequest field replaces whatever an earlier call
 * left there.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.MasterView;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/***
 *   师傅相关请求：列表、详情、收藏、选择与邀请
 */
public class MasterPresenter extends BasePresenter<MasterView>{

    /**
     * 订单报价列表
     */
    public void getMasterInfo(final Context context, String orderId) {
        // Only orderId goes into the body, and the quote list for that order comes back parsed as
        // a MasterListM.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        // mRequest is inherited from BasePresenter, not declared here, so this assignment replaces
        // the request stored by any earlier call on this presenter.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "order/quoteList.do", Const.POST);
        // The map is encoded together with the value stored under the "tel" preference key. The
        // cast to HashMap holds because prams was created as one above.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // Passing MasterListM.class makes the listener parse the response into that type before
        // doWork runs. The trailing flags are passed the same way by every request in this class.
        CallServer.getRequestInstance(). add(context,  0, mRequest, new CustomHttpListener<MasterListM>(context, true, MasterListM.class) {
            @Override
            public void doWork(MasterListM data, String code) {
                // Only a parsed reply reaches the view. No isFail override exists here, so this
                // method gives the view no error callback.
                if (mView != null) mView.SuccseInfo(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 选师傅列表
     */
    public void favoriteWorkers(final Context context, String orderId,int page,String province,String city,String area,String skill,String business,String name) {
        // Builds the worker-list filter: page number, region (province, city, area), skill,
        // business and name.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // page is sent as text, so page 3 becomes "3". The other values are put as given, and
        // HashMap also accepts null for them.
        prams.put("page", page+"");
        prams.put("province", province);
        prams.put("city", city);
        prams.put("area", area);
        prams.put("skill", skill);
        prams.put("business", business);
        prams.put("name", name);
        // Logs the whole filter map under the tag obj++ before the request is built.
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/favoriteWorker.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // favoriteWorkers, b2ffavoriteWorker, recommendWorker and recommendWorkerList all parse to
        // MasterFavoriteM and report through SuccseFavoriteWorks. The callback alone therefore
        // does not tell the view which list arrived.
        CallServer.getRequestInstance().add(context,  0, mRequest, new CustomHttpListener<MasterFavoriteM>(context, true, MasterFavoriteM.class) {
            @Override
            public void doWork(MasterFavoriteM data, String code) {
                if (mView != null) mView.SuccseFavoriteWorks(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // After the base handling, the raw response is inspected as well as going through
                // doWork.
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // A result.code other than "0", for example {"result":{"code":"1"}}, sends
                        // the view to error(). If result or code is missing, org.json throws
                        // JSONException, which the catch only prints, so no error() call follows.
                        if (!obj.getJSONObject("result").getString("code").equals("0")) {
                            if (mView != null) mView.error();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // A failed request also ends in error(), so a transport failure and a non-zero
                // code look the same to the view.
                if (mView != null) mView.error();
            }
        }, true, true);
    }

    /**
     * Uses the same filter fields and error handling as favoriteWorkers, but also sends orderId
     * and posts to the b2f worker path. Results still arrive through SuccseFavoriteWorks.
     */
    public void b2ffavoriteWorker(final Context context, String orderId,int page,String province,String city,String area,String skill,String business,String name) {
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("page", page+"");
        prams.put("province", province);
        prams.put("city", city);
        prams.put("area", area);
        prams.put("skill", skill);
        prams.put("business", business);
        prams.put("name", name);
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "b2f/b2FWorker/favoriteWorker.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // As in favoriteWorkers, both a non-zero result.code and a failed request call
        // mView.error().
        CallServer.getRequestInstance().add(context,  0, mRequest, new CustomHttpListener<MasterFavoriteM>(context, true, MasterFavoriteM.class) {
            @Override
            public void doWork(MasterFavoriteM data, String code) {
                if (mView != null) mView.SuccseFavoriteWorks(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Same check as favoriteWorkers: only the exact string "0" counts as
                        // success.
                        if (!obj.getJSONObject("result").getString("code").equals("0")) {
                            if (mView != null) mView.error();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) mView.error();
            }
        }, true, true);
    }

    /**
     * 搜索蚁工的筛选条件
     */
    public void searchMaster(final Context context) {
        // No filter values are needed here. The empty map still goes to the encoder with the
        // stored "tel" value, and the available search conditions come back as MasterSearchM.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/searchWorkerCondition.do", Const.POST);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context,  0, mRequest, new CustomHttpListener<MasterSearchM>(context, true, MasterSearchM.class) {
            @Override
            public void doWork(MasterSearchM data, String code) {
                // Failures produce no view callback here, because only doWork forwards anything.
                if (mView != null) mView.SuccseSearch(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 派单 选师傅列表
     */
    public void recommendWorker(final Context context, String orderId,int page,String province,String city,String area,String skill,String business,String name) {
        // Dispatch variant of the worker list: orderId is sent alongside the same page and filter
        // fields.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("page", page+"");
        prams.put("province", province);
        prams.put("city", city);
        prams.put("area", area);
        prams.put("skill", skill);
        prams.put("business", business);
        prams.put("name", name);
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/recommendWorker.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // Shares MasterFavoriteM and SuccseFavoriteWorks with the other worker lists, so the view
        // needs its own record of which list it requested.
        CallServer.getRequestInstance().add(context,  0, mRequest, new CustomHttpListener<MasterFavoriteM>(context, true, MasterFavoriteM.class) {
            @Override
            public void doWork(MasterFavoriteM data, String code) {
                if (mView != null) mView.SuccseFavoriteWorks(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // A non-zero result.code leads to error(), while missing fields only print
                        // a stack trace.
                        if (!obj.getJSONObject("result").getString("code").equals("0")) {
                            if (mView != null) mView.error();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                // Transport failures reach the same error() callback as a non-zero code.
                if (mView != null) mView.error();
            }
        }, true, true);
    }

    /**
     * 共享交付 选师傅列表
     */
    public void recommendWorkerList(final Context context, String orderId,int page,String province,String city,String area,String skill,String business,String name) {
        // Shared-delivery variant that posts to the b2f recommend path. Its parameters, model and
        // error handling match recommendWorker.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("page", page+"");
        prams.put("province", province);
        prams.put("city", city);
        prams.put("area", area);
        prams.put("skill", skill);
        prams.put("business", business);
        prams.put("name", name);
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "b2f/b2FWorker/recommendWorkerList.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context,  0, mRequest, new CustomHttpListener<MasterFavoriteM>(context, true, MasterFavoriteM.class) {
            @Override
            public void doWork(MasterFavoriteM data, String code) {
                if (mView != null) mView.SuccseFavoriteWorks(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // Same success rule as the other lists: any result.code other than "0" is
                        // reported as an error.
                        if (!obj.getJSONObject("result").getString("code").equals("0")) {
                            if (mView != null) mView.error();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) mView.error();
            }
        }, true, true);
    }

    /**
     * 公司成员详细信息
     */
    public void companyDetailInfo(final Context context, String organCode,String workerId) {
        // A company member is identified by both the company's organCode and the workerId.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("organCode", organCode);
        prams.put("workerId", workerId);
        // Logs the map under its own tag, obj++ td, to tell it apart from the other requests.
        Log.i("obj++ td",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "company/detailInfo.do", Const.POST);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // The parsed CompanyDetailM goes to SuccseCompanyDetailInfo. No failure callback is wired
        // here.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CompanyDetailM>(context, true, CompanyDetailM.class) {
            @Override
            public void doWork(CompanyDetailM data, String code) {
                if (mView != null) mView.SuccseCompanyDetailInfo(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * 个人服务者详细信息
     */
    public void workerDetailInfo(final Context context, String orderId) {
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // The argument named orderId is sent under the key "id", not "orderId".
        prams.put("id", orderId);
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/workerDetail.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The detail comes back as MasterDetailM and is passed to SuccseDetailInfo only when mView
        // is set.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MasterDetailM>(context, true, MasterDetailM.class) {
            @Override
            public void doWork(MasterDetailM data, String code) {
                if (mView != null) mView.SuccseDetailInfo(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     *  邀请蚁工  直接付款（微信 支付宝）
     */
    public void inviteOutsideWorker(final Context context, String orderId, String workerId, String amount,String payType,String payPwd) {
        // Every payment type sends the same five fields, including payPwd, so a single body serves
        // all branches below.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("amount", amount);
        prams.put("payType", payType);
        prams.put("payPwd",payPwd);
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "companyOrder/inviteOutsideWorker.do", Const.POST);

        // The body is set once, before the branch. Only the response model and the view callback
        // depend on payType.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams,PreferencesUtils.getString(context,"tel")));

        // 响应模型随支付方式不同
        if (payType.equals("")||payType.equals("uA")){
        // An empty payType or "uA" expects a plain ResultModel for SuccseResult. A null payType
        // throws NullPointerException at the first equals, before anything is queued.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);}
        // The three checks are separate ifs, but their values differ, so at most one queues the
        // request. Any other payType, for example "card", queues nothing and the view gets no
        // callback.
        if (payType.equals("aliPay")){
            // For aliPay the reply is parsed as PayInfo and passed to SuccsePayInfo.
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo data, String code) {
                    if (mView != null) mView.SuccsePayInfo(data);
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        }
        if (payType.equals("wxPay")){
            // For wxPay the reply is parsed as OrderPublishM and passed to SuccsePayWx.
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (mView != null) mView.SuccsePayWx(data);
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        }
    }

    /**
     * 收藏工人
     */
    public void collectWorker(final Context context, String workerId) {
        // Favouriting sends only workerId. It reports through SuccseResult, the same callback used
        // by unfavouriting, selection and several edits, so the result alone does not say which
        // action finished.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("workerId", workerId);
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/collectWorker.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // Only a parsed ResultModel is forwarded. Failures give this view no callback.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * 取消 收藏工人
     */
    public void unCollectWorker(final Context context, String workerId) {
        // Mirrors collectWorker on the unCollectWorker path, with the same single-field body and
        // callback.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("workerId", workerId);
        Log.i("obj++",prams.toString());
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/unCollectWorker.do", Const.POST);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }


    /**
     * 取消选择蚁工
     */
    public void cancleSelect(final Context context, String orderId, String workerId) {
        // Cancelling and confirming a worker both send orderId and workerId and both report via
        // SuccseResult. Only the endpoint differs.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "orderOperation/cancelChooseWorker.do", Const.POST);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // The outcome of the cancellation reaches the view only as a parsed ResultModel.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     *选择  确定蚁工
     */
    public void SelectMaster(final Context context, String orderId, String workerId) {
        // Confirms the chosen worker for the order on the ykqOrderChooseWorkerProcess path.
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "orderOperation/ykqOrderChooseWorkerProcess.do", Const.POST);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     *编辑从业年限
     */
    public void editCyYear(final Context context, String content, String workerId) {
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        // The content string is sent under the key "num", and it is the only value placed in the
        // body.
        prams.put("num", content);
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "workerAccount/editCyYear.do", Const.POST);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 更新头像
     */
    public void updateHeadImg(Context context, String imageId) {
        // Here the request is created before the map. The order is harmless because the body is
        // set only after both exist.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "worker/updateHeadImg.do", Const.POST);

        Map<String, String> prams = new HashMap<String, String>();
        // The uploaded image's identifier is sent under the key "id".
        prams.put("id", imageId);
        Log.i("obj++++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                if (mView != null) mView.SuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, true);
    }

    /**
     *  访问企业
     */
    public void visiting_qy(Context context, String code) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "company/visiting_qy.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The method argument named code holds the organCode. Inside doWork, the name code refers
        // to the listener's own parameter instead.
        prams.put("organCode", code);
        InterfaceHead head = new InterfaceHead();
        // Logs the organCode itself rather than the map.
        Log.i("obj++++++++++", code);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams,PreferencesUtils.getString(context,"tel")));
        // With REQUEST_NETWORK_FAILED_READ_CACHE, NoHttp falls back to a cached response when the
        // network request fails, so the view may receive earlier data.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<InviteMasterM>(context, true, InviteMasterM.class) {
            @Override
            public void doWork(InviteMasterM data, String code) {
                // Company visits and individual visits both deliver InviteMasterM to
                // saveInviteData.
                if (mView != null) mView.saveInviteData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 访问个人
     */
    public void visiting_gr(Context context, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +
                "company/visiting_gr.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The visited individual is identified only by workerId, sent to the same company
        // controller path as visiting_qy.
        prams.put("workerId", workerId);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++++++++++", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().
                encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context,"tel")));
        // Uses the same cache fallback as visiting_qy, so a failed network request can still yield
        // cached data.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<InviteMasterM>(context, true, InviteMasterM.class) {
            @Override
            public void doWork(InviteMasterM data, String code) {
                if (mView != null) mView.saveInviteData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
