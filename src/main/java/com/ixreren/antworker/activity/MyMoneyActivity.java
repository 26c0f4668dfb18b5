/*
 * Shows the user's fund summary and sends taps on it to detail, withdrawal, coupon and deposit
 * screens. On creation the presenter fetches the account, and saveData writes that result into the
 * labels and into statuCode and money. Separately, getCashDepositStatus fetches a status record
 * into model. A tap on the baozhangjin_layout row chains these together: statuCode picks the
 * validation endpoint, and a successful reply either opens a screen directly or, for type 0, lets
 * setCashDepositStatus choose a screen from model's status code. Both requests are asynchronous,
 * so statuCode, money and model keep their initial values until their replies arrive.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AccountFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.cashDeposit.PayCashDepositActivity;
import com.ixreren.antworker.activity.cashDeposit.SignDetailsActivity;
import com.ixreren.antworker.activity.cashDeposit.SignSuccessActivity;
import com.ixreren.antworker.activity.orderDeposit.DepositListActivity;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CashDepositFlagM;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.TuijianM;
import com.ixreren.antworker.persenter.AccountFragPresenter;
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

public class MyMoneyActivity extends BaseActivity<AccountFragIView, AccountFragPresenter> implements AccountFragIView{

    @Bind(R.id.money_tv)
    TextView money_tv;
    @Bind(R.id.keyong_money)
    TextView keyong_money;
    @Bind(R.id.lock_money)
    TextView lock_money;
    @Bind(R.id.daishou_money)
    TextView daishou_money;
    @Bind(R.id.yajin_money)
    TextView yajin_money;
    @Bind(R.id.baozhang_money)
    TextView baozhang_money;

    /**
     * Holds the last cashDepositFlag reply. It is null until getCashDepositStatus gets a reply,
     * and while it is null setCashDepositStatus does nothing.
     */
    private CashDepositFlagM model;

    /**
     * Status code from the account reply's bzj block. It is empty until saveData runs, and it is
     * parsed as an int on the baozhangjin_layout tap, so it must be numeric by then.
     */
    String statuCode = "";
    /**
     * Set by saveData and forwarded to TiXianActivity. It is still an empty string if withdrawal
     * is tapped before the account reply arrives.
     */
    private String money = "";//可用金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        // Binding must come after setContentView so the required views exist; otherwise the binder
        // throws.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        changeTitle("我的资金");
        // The account request here and the status request below are sent together and do not wait
        // for each other. Each tap path checks its own data before using it.
        presenter.getAccount(this);//获取账户资金

        getCashDepositStatus();
    }

    /**
     * Supplies the AccountFragPresenter for this screen; onCreate calls getAccount on presenter.
     */
    @Override
    protected AccountFragPresenter initPresenter() {
        return new AccountFragPresenter();
    }

    @Override
    public void init() {

    }

    /**
     * One handler for all seven views wired by the binder; the switch on the view id decides where
     * to go.
     */
    @OnClick({R.id.tixian_tv,R.id.coupon_layout,R.id.lock_layout,R.id.daishou_layout,R.id.yajin_layout, R.id.baozhangjin_layout,R.id.money_detail})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tixian_tv:
                //提现
                Intent intent1 = new Intent(this, TiXianActivity.class);
                intent1.putExtra("money",money);
                startActivity(intent1);
                break;
            case R.id.coupon_layout:
                //优惠券
                Intent intent = new Intent(this,CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.lock_layout:
                //锁定资金
                Intent intent2 = new Intent(this, MasterMoneyListActivity.class);
                intent2.putExtra("title","锁定资金");
                // Sends the label text exactly as shown, currency sign included, for example
                // "￥120.00" rather than a bare number.
                intent2.putExtra("titalMoney",lock_money.getText().toString());
                startActivity(intent2);
                break;
            case R.id.daishou_layout:
                //代收款项
                Intent intent3 = new Intent(this, MasterMoneyListActivity.class);
                intent3.putExtra("title","待收款");
                intent3.putExtra("titalMoney",daishou_money.getText().toString());
                startActivity(intent3);
                break;
            case R.id.yajin_layout:
                //押金 订单
                Intent intent4 = new Intent(this, DepositListActivity.class);
                startActivity(intent4);
                break;
            case R.id.baozhangjin_layout:
                //保证金 现金
                if (!TextUtils.isEmpty(statuCode)) {
                    validatePartWhetherOrder(Integer.parseInt(statuCode));
                }
                break;
            case R.id.money_detail:
                //查看全部交易明细
                Intent intent6 = new Intent(this,JiaoYiListActivity.class);
                startActivity(intent6);
                break;
        }
    }

    @Override
    public void saveData(AccountCenterM data) {
        // Requires data.getData() and its bzj block to be present in the reply.
        money_tv.setText("¥"+data.getData().getTotal_amount());
        keyong_money.setText("￥"+data.getData().getUsable_amount());
        lock_money.setText("￥"+data.getData().getLock_amount());
        daishou_money.setText("￥"+data.getData().getWait_receipt_amount());//代收款
        yajin_money.setText("￥"+data.getData().getDepositAmount());
        // This row shows a status description, not an amount, and the matching code is kept in
        // statuCode for the tap handler.
        baozhang_money.setText(data.getData().getBzj().getStatus_desc());
        statuCode = data.getData().getBzj().getStatus_code();
        // Kept without the currency sign, so the withdrawal screen receives the bare amount.
        money = data.getData().getUsable_amount();

    }

    private void getCashDepositStatus(){

        // The request body comes from an empty parameter map and the value saved under "tel".
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"cashDeposit/cashDepositFlag.do",
                Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CashDepositFlagM>(this,true, CashDepositFlagM.class) {
            @Override
            public void doWork(CashDepositFlagM data, String isOne) {
                // Stores the reply even when its data is empty. setCashDepositStatus repeats its
                // own null checks before reading it.
                model = data;
                if (model!= null && model.getData() != null && !TextUtils.isEmpty(model.getData().getStatus_desc())){

                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true,true);

    }


    /**
     * int type 0:保证金  1:充值资金 2:提现资金 3:保险
     */
    private void validatePartWhetherOrder(final int type){
        // Type 0 checks all orders through validateAllWhetherOrder; every other value uses
        // validatePartWhetherOrder. A type outside 0 to 3 still gets the check, but doWork then
        // opens nothing.
        if(type == 0){
            // Assigns mRequest rather than a local variable, so the request object is replaced on
            // each tap.
            mRequest= NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/validateAllWhetherOrder.do",
                    Const.POST);
        }else {
            mRequest= NoHttp.createStringRequest(RequesterUtil.httpUrl+"company/validatePartWhetherOrder.do",
                    Const.POST);
        }

        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this,true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // type is captured when the request is made, so the branch follows the code read
                // at tap time even if statuCode changes before the reply.
                switch (type){
                    case 0:
                        setCashDepositStatus();
                        break;
                    case 1:
                        //充值资金
                        Intent intent = new Intent(MyMoneyActivity.this,RechargeActivity.class);
                        // Passes an empty "money" extra, unlike onClick's withdrawal path, which
                        // forwards the usable amount.
                        intent.putExtra("money","");
                        startActivity(intent);
                        break;
                    case 2:
                        //提现
                        Intent intent1 = new Intent(MyMoneyActivity.this, TiXianActivity.class);
                        intent1.putExtra("money","");
                        startActivity(intent1);
                        break;
                    case 3:
                        //保险
                        Intent intent2 = new Intent(MyMoneyActivity.this, InsuranceCardActivity.class);
                        intent2.putExtra("tvKeYon","");
                        startActivity(intent2);
                        break;
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true,true);
    }

    private void setCashDepositStatus(){
        // Depends on model from getCashDepositStatus. If that reply has not arrived or has no
        // code, the tap does nothing, and a non-numeric code throws from parseInt.
        if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getStatus_code())) {
            // Only codes 1 to 5 open a screen; any other code matches no case.
            switch (Integer.parseInt(model.getData().getStatus_code())) {
                case 1:
                    //未缴纳保证金
                    Intent intent = new Intent(this, PayCashDepositActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    //未签约
                    Intent intent2 = new Intent(this, SetOutSignActivity.class);
                    startActivity(intent2);
                    break;
                // Codes 3 and 5 open the same SignDetailsActivity. They differ in the "deposit"
                // extra and in whether sign_error_desc is sent.
                case 3:
                    //签约中
                    Intent intent3 = new Intent(this, SignDetailsActivity.class);
                    intent3.putExtra("contract_amount", model.getData().getContract_amount());
                    intent3.putExtra("service_tel", model.getData().getService_tel());
                    intent3.putExtra("deposit", "签约中");
                    startActivity(intent3);
                    break;
                case 4:
                    //签约成功
                    Intent intent4 = new Intent(this, SignSuccessActivity.class);
                    intent4.putExtra("contract_amount", model.getData().getContract_amount());
                    intent4.putExtra("apply_no", model.getData().getApply_no());
                    intent4.putExtra("service_tel", model.getData().getService_tel());
                    startActivity(intent4);
                    break;
                case 5:
                    //签约失败
                    Intent intent5 = new Intent(this, SignDetailsActivity.class);
                    intent5.putExtra("contract_amount", model.getData().getContract_amount());
                    intent5.putExtra("sign_error_desc", model.getData().getSign_error_desc());
                    intent5.putExtra("service_tel", model.getData().getService_tel());
                    intent5.putExtra("deposit", "签约失败");
                    startActivity(intent5);
                    break;
            }
        }
    }

    /**
     * The loading callbacks from the presenter contract have no effect on this screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void succseRole(LoginDataM dataM) {

    }

    @Override
    public void succseTuijian(TuijianM tuijianM) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
