/*
 * Presents order lists, filter options, status counts, share content, tab counts and
 * exit-from-work requests to an OrderFragIView. Each public method overwrites the inherited
 * mRequest, fills it and queues it on the shared CallServer with an anonymous CustomHttpListener
 * whose doWork hands the parsed model to the view. Most requests send a parameter map that
 * RequesterUtil encodes into a JSON body along with the stored "tel" preference. The two selector
 * lookups instead send form fields with a token header. The paged list methods share totalPage and
 * the same load-more, finish and first-page-error callbacks, and every view call is skipped when
 * mView is null.
 */
package com.ixreren.antworker.persenter;

import android.content.Context;
import android.util.Log;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragPresenter extends BasePresenter<OrderFragIView> {
    /**
     * Total page count parsed from the latest successful paged-list response of getData,
     * getOrderData or getQiangOrderList; each of them overwrites it.
     */
    private int totalPage;

    /**
     * 获取订单列表（未完成/已完成）
     *
     * @param page
     */
    public void getData(Context context,final int page, int state, String areaCode, String typeId,boolean showDialog) {
        // State 1 selects the unfinished-order endpoint and state 2 the finished one; the rest of
        // the request is identical for both.
        switch (state) {
            case 1://未完成
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/wwc_orderList.do", Const.POST);
                break;
            case 2://已完成
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/ywc_orderList.do", Const.POST);
                break;

        }
        // All values travel as strings, so page is concatenated with an empty string, e.g. page 3
        // becomes "3". areaCode and typeId are stored as given, including null, since HashMap
        // accepts null values.
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("page", page + "");
        prams.put("areaCode", areaCode);
        prams.put("orderType", typeId);
        InterfaceHead head = new InterfaceHead();
        // The body is built from the parameter map plus the phone number saved under the "tel"
        // preference.
        String body = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,
                PreferencesUtils.getString(context, "tel"));

        mRequest.setDefineRequestBodyForJson(body);

        // Page is final so the callbacks can tell which page a response belongs to, and the
        // response is parsed as OrderListM.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListM>(context, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String info) {
                // getTotalPage returns a string, so it is parsed before being stored. Passing page
                // along lets the view tell the first page from later ones.
                totalPage = Integer.parseInt(data.getData().getTotalPage());
                if (mView != null) mView.saveOrderData(page, data);
            }

            // After the listener's own completion handling, the view's load-more and finishing
            // state is reset; an exception from setFinally is caught and printed so it does not
            // escape the callback.
            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if (mView != null) {
                    mView.setLoadMore();
                    try {
                        mView.setFinally();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    mView.setLoadMore();

                    // Only a failed first page is reported through setErrorData; a failed later
                    // page just ends loading.
                    if (page == 1) {
                        //数据请求失败
                        mView.setErrorData(page);
                    }
                    mView.setFinally();
                }
            }

        }, true, showDialog);
    }
    /**
     * 得到订单的区域
     */
    public void getOrderArea(Context context,int order){
        // This lookup sends form parameters with a token header taken from preferences instead of
        // an encoded JSON body.
        mRequest = NoHttp.createStringRequest(HttpIp.order_Area, Const.POST);
        mRequest.addHeader("token",PreferencesUtils.getString(context,"token"));
        // Order 1 maps to type 2 and any other value to type 1; e.g. order 0 sends type=1.
        if(order==1){
            mRequest.add("type",2);
        }else{
            mRequest.add("type",1);
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SelectOrderAreaM>(context, true, SelectOrderAreaM.class) {
            @Override
            public void doWork(SelectOrderAreaM data, String info) {
                if (mView != null) mView.setArea(data);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                // When a raw response is present, msgcode is read from it; a missing key raises
                // JSONException, which is printed and swallowed.
                if(info!=null){
                    try {
                        int cos= info.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * 得到订单的类型
     */
    public void getOrderType(Context context,int order){
        // Same request shape and order-to-type mapping as getOrderArea, but against the order-type
        // endpoint, delivering SelectOrderTypeM to setOrderType.
        mRequest = NoHttp.createStringRequest(HttpIp.order_type_select, Const.POST);
        mRequest.addHeader("token",PreferencesUtils.getString(context,"token"));
        if(order==1){
            mRequest.add("type",2);
        }else{
            mRequest.add("type",1);
        }
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SelectOrderTypeM>(context, true, SelectOrderTypeM.class) {
            @Override
            public void doWork(SelectOrderTypeM data, String info) {
                if (mView != null) mView.setOrderType(data);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if(info!=null){
                    try {
                        int cos= info.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     *  //我的订单 获取订单列表
     *  rec   我接手的    published 我发布的
     */
    public void getOrderData(final Context context, final int page, int state,String orderListFinished,String myOrderSearchKey,String orderStatusSearch,boolean show,String quoteType,String orderType,String tabCode,String dskItemCode){
        // Stays empty when state is neither 1 nor 2, and is then sent as an empty string.
        String myOrderListType="";
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/myOrderList.do", Const.POST);

        switch (state) {
            case 1://我接手的
                myOrderListType="rec";
                break;
            case 2://我发布的
                myOrderListType="published";
                break;
        }

        // All filter strings are forwarded unchanged, so an empty or null filter is left for the
        // server to interpret.
        Map<String, String> prams = new HashMap<>();
        prams.put("page", page + "");
        prams.put("myOrderListType", myOrderListType);
        prams.put("orderListFinished",orderListFinished);
        prams.put("myOrderSearchKey",myOrderSearchKey);
        prams.put("orderStatusSearch",orderStatusSearch);
        prams.put("quoteType",quoteType);
        prams.put("orderType",orderType);
        prams.put("tabCode",tabCode);
        prams.put("dskItemCode",dskItemCode);
        Log.i("obj+++++++",prams.toString());
        InterfaceHead head = new InterfaceHead();
        String body = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,
                PreferencesUtils.getString(context, "tel"));

        mRequest.setDefineRequestBodyForJson(body);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListM>(context, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String info) {
                // Unlike getData, parse and view errors here are caught and printed, so an
                // unparsable total page count skips saveOrderData instead of throwing out of
                // doWork.
                try{
                    totalPage = Integer.parseInt(data.getData().getTotalPage());
                    if (mView != null) mView.saveOrderData(page, data);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if (mView != null) {
                    mView.setLoadMore();
                    try {
                        mView.setFinally();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                // Same failure handling as getData: a first-page failure is reported through
                // setErrorData, while later pages only end loading.
                super.isFail();
                if (mView != null) {
                    mView.setLoadMore();

                    if (page == 1) {
                        //数据请求失败
                        mView.setErrorData(page);
                    }
                    mView.setFinally();
                }
            }

        }, true, show);
    }
    /**
     *  //我的订单 订单类型数量
     */
    public void getOrderTypeData(final Context context, final int page, int state,String areaCode,String typeId,boolean show){
        String myOrderListType="";
        // Both states hit the same status-count endpoint; only myOrderListType differs, rec for 1
        // and published for 2.
        switch (state) {
            case 1://我接手的
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderListStatusInfo.do", Const.POST);
                myOrderListType="rec";
                break;
            case 2://我发布的
                mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderListStatusInfo.do", Const.POST);
                myOrderListType="published";
                break;

        }
        Map<String, String> prams = new HashMap<>();
        prams.put("myOrderListType",myOrderListType);

        InterfaceHead head = new InterfaceHead();
        String body = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel"));
        mRequest.setDefineRequestBodyForJson(body);
        // The count response goes to setOrderState. The load-more, finish and first-page-error
        // callbacks of the list requests are reused, with page only deciding whether setErrorData
        // runs.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderStateModel>(context, true, OrderStateModel.class) {
            @Override
            public void doWork(OrderStateModel data, String info) {
                if (mView != null) mView.setOrderState(data);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if (mView != null) {
                    mView.setLoadMore();
                    try {
                        mView.setFinally();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void isFail() {
                super.isFail();
                if (mView != null) {
                    mView.setLoadMore();

                    if (page == 1) {
                        //数据请求失败
                        mView.setErrorData(page);
                    }
                    mView.setFinally();
                }
            }

        }, true, show);
    }
    /**
     *  //订单类型查询
     */
    public void orderListSearch(Context context){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderListSearch.do", Const.POST);
        // No parameters are added; the body carries only what the encoder adds together with the
        // "tel" preference.
        Map<String, String> prams = new HashMap<>();

        InterfaceHead head = new InterfaceHead();
        String body = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel"));
        mRequest.setDefineRequestBodyForJson(body);
        // Results go to searchType; completion and failure add nothing beyond the listener's
        // defaults.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSearchModel>(context, true, OrderSearchModel.class) {
            @Override
            public void doWork(OrderSearchModel data, String info) {
                if (mView != null) mView.searchType(data);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);

            }

            @Override
            public void isFail() {
                super.isFail();

            }

        }, true, true);
    }
    /***
     * 按接手/发布查询订单筛选条件（type 为 1 时查接手的，否则查发布的）
     * @param type
     * @param status
     */
    public void orderFinishListSearch(final Context context, int type, String status){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/prsOrderListSearch.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // Type 1 sends rec and any other value sends publish; e.g. type 2 gives publish.
        if(type==1){
            prams.put("type","rec");
        }else{
            prams.put("type","publish");
        }
        prams.put("status",status);
        Log.i("obj++",prams.toString());
        InterfaceHead head = new InterfaceHead();
        String body = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel"));
        mRequest.setDefineRequestBodyForJson(body);
        // Shares searchType with orderListSearch, so the view receives both kinds of filter
        // options through one callback.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSearchModel>(context, true, OrderSearchModel.class) {
            @Override
            public void doWork(OrderSearchModel data, String info) {
                if (mView != null) mView.searchType(data);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);

            }

            @Override
            public void isFail() {
                super.isFail();

            }

        }, true, true);
    }
    /**
     * 抢单列表数据
     * @param context
     * @param page
     * @param state
     * @param provinceCode
     * @param cityCode
     * @param areaCode
     * @param orderType
     * @param quoteType
     * @param show
     */
    public void getQiangOrderList(Context context,final int page, int state, String provinceCode, String cityCode,String areaCode,String orderType,String quoteType,boolean show,String searchCode,String priceMin,String priceMax,String dskItemCode){
        // Defaults to "false", so a state other than 1 or 2 requests the unquoted list.
        String quoted = "false";
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/quoteOrderList.do", Const.POST);
        switch (state) {
            case 1://未报价
                quoted = "false";
                break;
            case 2://已报价
                quoted = "true";
                break;
        }

        Map<String, String> prams = new HashMap<>();
        prams.put("page", page + "");
        prams.put("quoted",quoted);
        prams.put("dskItemCode",dskItemCode);
        // Location, type, keyword and price-range filters are sent only for the unquoted list;
        // e.g. state 2 sends just page, quoted and dskItemCode.
        if(state==1){
            prams.put("province", provinceCode);
            prams.put("city", cityCode);
            prams.put("area", areaCode);
            prams.put("orderType", orderType);
            prams.put("quoteType",quoteType);
            prams.put("searchCode",searchCode);
            prams.put("priceMin",priceMin);
            prams.put("priceMax",priceMax);
        }
        Log.i("object+++参数",prams.toString());
        InterfaceHead head = new InterfaceHead();
        String body = RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,
                PreferencesUtils.getString(context, "tel"));
        mRequest.setDefineRequestBodyForJson(body);
        // Success handling matches getData, and totalPage is parsed without the try used in
        // getOrderData.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListM>(context, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String info) {
                totalPage = Integer.parseInt(data.getData().getTotalPage());
                if (mView != null) mView.saveOrderData(page, data);
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                if (mView != null) {
                    mView.setLoadMore();
                    try {
                        mView.setFinally();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are left to the listener's default handling; this override calls no
            // setErrorData, setLoadMore or setFinally.
            @Override
            public void isFail() {
                super.isFail();

            }

        }, true, show);
    }

    /****
     * 获取订单分享内容
     * @param context
     * orderId
     */
    public void visiting_order(final Context context, String orderId){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_order.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        // Uses encodeParameterNoEncrip rather than the NoPwd variant of the list requests, still
        // together with the "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSharM>(context, true, OrderSharM.class) {
            @Override
            public void doWork(OrderSharM data, String info) {
                // The view receives the share content only when the result code is "0"; other
                // codes are not passed to it.
                if(data.getResult().getCode().equals("0")){
                    if (mView != null) mView.sharedContent(data);
                }
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                Log.e("order",String.valueOf(info));
            }

        }, true, true);
    }

    /**
     * 退出
     * @param orderId
     * @param workerId
     */
    public void exitWork(final Context context, String orderId, String workerId){
        // Sends the order and worker ids to the exit endpoint, and the view hears only of a result
        // with code "0", through showMessage.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/exitWork.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String info) {
                if(data.getResult().getCode().equals("0")){
                    if (mView != null) mView.showMessage(data);
                }
            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                Log.e("order",String.valueOf(info));
            }

        }, true, true);
    }
    /***
     * //获取我的订单   界面tab页面的数量
     */
    public void myOrderTabData(final Context context, String pageType){
        // pageType is sent unchanged, and tab counts reach getOrdertagSuccse only when the result
        // code is "0".
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/myOrderTabData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("pageType", pageType);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultOrderTagModel>(context, true, ResultOrderTagModel.class) {
            @Override
            public void doWork(ResultOrderTagModel data, String info) {
                if(data.getResult().getCode().equals("0")){
                    if (mView != null) mView.getOrdertagSuccse(data);
                }

            }

            @Override
            public void onFinally(JSONObject info, boolean success) {
                super.onFinally(info, success);
                Log.e("order",String.valueOf(info));
            }

        }, true, true);
    }
}
