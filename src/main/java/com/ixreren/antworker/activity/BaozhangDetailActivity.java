/*
 * Shows one insurance record and lets the worker add or buy more cover. On create it requests the
 * record by the "insuranceId" extra, and the response fills the text fields and sets orderId,
 * titleStr, telephone and refType; until that reply arrives those fields are still empty or null.
 * The add button takes one of three paths depending on titleStr and the "type" extra. On the
 * public-liability path it fetches a price and shows a purchase dialog. Results coming back to
 * this activity can reprice that dialog or set its dates. Confirming the dialog posts the
 * purchase, and after it succeeds the record is reloaded.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderCreateIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.InsuranceDetailM;
import com.ixreren.antworker.model.InsuranceJsonBean;
import com.ixreren.antworker.model.InsurancePayDetail;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.persenter.OrderCreatePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.yijia.activity.BuyBaoxianActivity;
import com.google.gson.Gson;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * The presenter and the OrderCreateIView callbacks are required by the base class, but the
 * screen's own data is loaded by the direct requests below, and the interface callbacks are left
 * empty.
 */
public class BaozhangDetailActivity extends BaseActivity<OrderCreateIView, OrderCreatePresenter> implements OrderCreateIView {


    @Bind(R.id.add_baoxian)
    TextView add_baoxian;
    @Bind(R.id.baoxian_type)
    RelativeLayout baoxian_type;
    @Bind(R.id.recognizee)
    TextView recognizee;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.idCard)
    TextView idCard;
    @Bind(R.id.insuranceKind)
    TextView insuranceKind;
    @Bind(R.id.insurerMoney)
    TextView insurerMoney;
    @Bind(R.id.insurer)
    TextView insurer;
    @Bind(R.id.state)
    TextView state;
    @Bind(R.id.tv_insurance_time)
    TextView tv_insurance_time;
    @Bind(R.id.beibaoren_layout)
    RelativeLayout beibaoren_layout;
    @Bind(R.id.idcard_layout)
    RelativeLayout idcard_layout;
    @Bind(R.id.buttom_layout)
    RelativeLayout buttom_layout;
    private String publishType = "ykj";
    private String totalPrice="0";
    private String payType="";
    private String gzzrx="false";//是否适用雇主责任险
    private String userbleAmount="";//钱包余额
    private String telephone;
    private String titleStr="";
    /**
     * Order status from the intent; "500" hides the add button in init().
     */
    private String orderStatue="";
    private String quoteType="";
    private String type="";
    /**
     * "b2f" hides the bottom layout; the separate "type" extra decides which purchase screen the
     * add button opens.
     */
    private String statusType;
    private String refType = "";
    /**
     * Taken from the detail response, not from the intent, and sent with both the add screens and
     * the purchase request.
     */
    private String orderId;
    /**
     * Set only when a result with code 105 comes back, then copied into each purchased item's
     * type; it stays null if the dialog is confirmed without choosing a type first.
     */
    private String gzzrxCode;
    private String price;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baozhang_detail);
        // Binding must come before init(), because init() changes the visibility of bound views.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();

    }

    @Override
    protected OrderCreatePresenter initPresenter() {
        return new OrderCreatePresenter();
    }

    @Override
    public void init() {
        changeTitle("保障详情");
        // The request runs asynchronously, so the intent reads below happen before any response;
        // the views it fills only change later, in doWork.
        getData();
        orderStatue=getIntent().getStringExtra("orderStatue");//判断任务状态
        quoteType=getIntent().getStringExtra("quoteType");
        statusType=getIntent().getStringExtra("statusType");
        type = getIntent().getStringExtra("type");
        // A null statusType counts as not "b2f", so the bottom layout is shown.
        if (statusType!=null&& statusType.equals("b2f")){
            buttom_layout.setVisibility(View.GONE);
        }else {
            buttom_layout.setVisibility(View.VISIBLE);
        }
        if (orderStatue!=null&& orderStatue.equals("500")){//该状态下不能再进行保险购买
            add_baoxian.setVisibility(View.GONE);
        }
        // The orderType extra only adds rules. "look" can hide the bottom layout again even when
        // statusType left it visible; "ls" shows no right button; any other value, null included,
        // shows it.
        String  orderType=getIntent().getStringExtra("orderType");//判断接单者从哪里跳转过来
        if (orderType!=null&&orderType.equals("ls")){
            //不显示更多保障
        }else if (orderType!=null&&orderType.equals("look")){
            buttom_layout.setVisibility(View.GONE);
        }else {
            showRight("更多保障");
        }

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.add_baoxian,R.id.to_title_right,R.id.baoxian_type})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.add_baoxian:
                // Public-liability cover asks for a price with kind code "11" and shows the
                // purchase dialog here, instead of opening another screen.
                if (titleStr.equals("公众责任保障")){//工匠购买公众责任保险
                    String gzzrxStr="11";
                    getInsuranceSingle("","",gzzrxStr);
                }else {
                    // "b2f" opens the purchase screen with empty name, id card and phone, while
                    // the other path passes on the insured person's name and id card as shown on
                    // screen.
                    if (type != null && type.equals("b2f")) {
                        Intent intent = new Intent(this, BuyBaoxianActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("quoteType", "");
                        intent.putExtra("name", "");
                        intent.putExtra("idCard", "");
                        intent.putExtra("telPhone", "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, AddBaozhangActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("name", recognizee.getText().toString());
                        intent.putExtra("idCard", idCard.getText().toString());
                        intent.putExtra("quoteType", quoteType);
                        intent.putExtra("telPhone", telephone);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.to_title_right:
                Intent intent = new Intent(this, BaoxianListActivity.class);
                intent.putExtra("workerId",PreferencesUtils.getString(this,"workerId"));
                // Unlike the add paths, this reads the order id from the intent, so it works
                // before the detail response arrives.
                intent.putExtra("orderId",getIntent().getStringExtra("orderId"));
                intent.putExtra("refType",refType);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取工匠公众责任保险详情
     */
    private void getInsuranceSingle(String workedID, String refType, String kindCode) {
        // Posts only kindCode; the workedID and refType arguments are not put into the request.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do",
				Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        new InterfaceHead();
        // The parameter map and the phone number stored under "tel" in preferences are passed to
        // RequesterUtil, which builds the JSON request body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BaozhangDetailActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {
            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                // The dialog shows the price data that came back, and its confirm listener calls
                // back with the chosen values.
                DialogPopupOrderUtil.getInstance(BaozhangDetailActivity.this).showMasterInsuranceDialog2("public", "公共责任保障", false, "扣费明细", "保障购买", "24",
                        "", "", orderId, "workerBuChongGzzrx",
                        data, null,null, quoteType,BaozhangDetailActivity.this,
                        new DialogPopupOrderUtil.OnDialogSureListener() {//确认后购买保险
                            @Override
                            public void onSureButton(String... parmar) {
                                // The listener reads parmar[0] to parmar[2] as kind, start time
                                // and total days, so the dialog must pass at least three values.
                                // The purchase is always a single item.
                                List<InsuranceJsonBean.InsuranceBean> modelList = new ArrayList<>();
                                InsuranceJsonBean.InsuranceBean insuranceBean = new InsuranceJsonBean.InsuranceBean();
                                insuranceBean.kind = parmar[0];
                                insuranceBean.begin_time = parmar[1];
                                insuranceBean.total_days = parmar[2];
                                insuranceBean.type=gzzrxCode;
                                modelList.add(insuranceBean);
                                // Gson turns the one-item list into a JSON array string, which
                                // payInsurance sends as "jsonStr".
                                String insuranceInfo = new Gson().toJson(modelList);
                                payInsurance(insuranceInfo);
                            }
                        });
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code are checked in two separate switches, so one result
        // can match both.
        switch (requestCode) {
            case 101://返回设置时间
                // A missing intent or extra is caught and printed here, so a cancelled date picker
                // does not crash the screen.
                try {
                    String startDate = data.getStringExtra("startDate");
                    String days = data.getStringExtra("days");
                    DialogPopupOrderUtil.getInstance(BaozhangDetailActivity.this).setDialogDate(startDate, days);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        switch (resultCode) {
            case 105://返回选择的保险类型
                // A result with code 105 and gzzrxCode "A" stores "A" and reprices with ("11",
                // "A"). A later confirm then sends type "A". This branch has no try/catch like the
                // one above.
                gzzrxCode = data.getStringExtra("gzzrxCode");
                choiceSingleInsurance("11", data.getStringExtra("gzzrxCode"));
                break;
        }
    }

    /**
     * 选择公众责任保险类型后更新价格
     */
    private void choiceSingleInsurance(String kindCode, String baoxianType) {
        // Same endpoint as getInsuranceSingle, but it also sends the chosen type. The reply
        // updates the price in the dialog that is already open, and no new dialog is shown.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do",
				Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        prams.put("type", baoxianType);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BaozhangDetailActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {
            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                DialogPopupOrderUtil.getInstance(BaozhangDetailActivity.this).setUpdatePrice(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, true);
    }
    /**
     * 获取保险详情
     */
    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceDetail.do",
				Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The id comes from the "insuranceId" intent extra on every call, including the reload
        // after a purchase.
        prams.put("id", getIntent().getStringExtra("insuranceId"));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BaozhangDetailActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceDetailM>(this, true, InsuranceDetailM.class) {
            @Override
            public void doWork(InsuranceDetailM model, String isOne) {
                orderId=model.getData().getOrderId();
                // titleStr holds the insurance kind and drives both the field hiding below and the
                // branch in onClick.
                titleStr=model.getData().getInsuranceKind();
                changeTitle(model.getData().getInsuranceKind());
                telephone=model.getData().getTelephone();
                refType = model.getData().getRefType();
                // Public-liability cover has no insured person, so the name and id card rows are
                // hidden.
                if (titleStr.equals("公众责任保障")){
                    beibaoren_layout.setVisibility(View.GONE);//被保人名字
                    idcard_layout.setVisibility(View.GONE);//被保人身份证号
                }
                // The period is shown as begin~end, for example two dates joined by "~".
                tv_insurance_time.setText(model.getData().getBegin()+"~"+model.getData().getEnd());
                recognizee.setText(model.getData().getRecognizee());
                address.setText(model.getData().getAddress());
                idCard.setText(model.getData().getIdCard());
                insuranceKind.setText(model.getData().getInsuranceKind());
                insurerMoney.setText(model.getData().getInsurerMoney());
                insurer.setText(model.getData().getInsurer());
                state.setText(model.getData().getState());
                // Only these three state strings change the button's label and background; any
                // other state keeps the layout's defaults.
                if (model.getData().getState().equals("未生效")){
                    add_baoxian.setText("追加保障");
                    add_baoxian.setBackgroundResource(R.drawable.button_backgroud_green);
                }
                if (model.getData().getState().equals("已过期")){
                    add_baoxian.setText("购买保障");
                    add_baoxian.setBackgroundResource(R.drawable.button_backgroud_red);
                }
                if (model.getData().getState().equals("保障中")){
                    add_baoxian.setText("追加保障");
                    add_baoxian.setBackgroundResource(R.drawable.button_backgroud_green);
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, true);

    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    @Override
    public void saveOrderType(OrderTypeM data) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void saveOrderId(SingleStringM data) {

    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM data) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {

    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {

    }

    @Override
    public void succseResult(ResultModel model) {

    }

    @Override
    public void imageSuccse(OrderImageM imageM) {

    }

    /**
     * 工匠购买保障
     */
    private void payInsurance(String modelList){
        // Sends the order id from the detail response together with the JSON item list built in
        // the dialog listener.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do",
				Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", modelList);
        new InterfaceHead();
        Log.i("obj++",prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BaozhangDetailActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // On success it shows a toast, reloads the detail so the state and button change,
                // and then closes the purchase dialog.
                ToastUtils.with(BaozhangDetailActivity.this).show("购买保障成功");
                getData();
                DialogPopupOrderUtil.getInstance(BaozhangDetailActivity.this).dialogDimiss();
            }


        }, true, true);
    }

    /**
     * Fetches the worker's account and keeps its usable amount in userbleAmount. Unlike the other
     * requests, it uses the given context and an empty phone string.
     */
    public void getAccount(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));

        // mRequest is not declared in this class, so it is a field this method writes to, not a
        // local. The last flag here is false, while the other requests pass true.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String code) {
                userbleAmount=data.getData().getUsable_amount();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

        }, true, false);
    }
}
