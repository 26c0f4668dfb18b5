/*
 * Shows the account security screen: the masked login phone, whether a payment password is set,
 * and the bound payout account, with taps leading to the screens that change them. Each resume
 * asks the presenter for account status and refreshes the pay label and phone from stored
 * preferences. Account data arrives through saveSafeData, which fills fields and preferences that
 * onClick later reads to choose a target screen and its extras. The empty loading and save
 * callbacks only satisfy the view interface.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AccountSafeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountSafeM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.persenter.AccountSafePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;

public class AccountSafeActivity extends BaseActivity<AccountSafeIView, AccountSafePresenter> implements AccountSafeIView {


    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_genghuan_phone)
    TextView tvGenghuanPhone;
    @Bind(R.id.tv_pass_xiu)
    TextView tvPassXiu;
    @Bind(R.id.tv_pay_xiu)
    TextView tvPayXiu;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_xuan)
    ImageView ivXuan;
    @Bind(R.id.tv_zhanghu_status)
    TextView tvZhanghuStatus;
    @Bind(R.id.tv_genghuan_zhanghu)
    TextView tv_genghuan_zhanghu;
    private boolean isXuan = true;
    private String workerHeadImg;
    private String cy_year;
    private String workerName;
    private String workerTel;
    /**
     * Starts empty so the phone-change screen gets a non-null extra if it is tapped before any
     * account data arrives.
     */
    private String telphone="";
    private String accountTypeName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        changeTitle("账户安全");
        transparentStatusBar();
    }

    @Override
    protected AccountSafePresenter initPresenter() {
        return new AccountSafePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAccountStatus(this);
        // Only the exact value "1" counts as a payment password being set; any other or missing
        // value shows the set label, matching the branch in onClick.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this,"paypwd"))&&"1".equals(PreferencesUtils.getString(this,"paypwd"))){
            tvPayXiu.setText("修改");
        }else{
            tvPayXiu.setText("设置");
        }
        String mobile = PreferencesUtils.getString(this,"tel");
        // Masks the middle digits, e.g. 13812345678 becomes 138****5678; the stored tel must be at
        // least seven characters long.
        tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is consumed here: it is cleared before fetching, so each time it is raised the
        // status reloads once.
        if(Const.isMana){
            Const.isMana=false;
            presenter.getAccountStatus(this);
        }

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(CommonStringM data, int type) {

    }

    @Override
    public void setError(String error) {
        showToast(error);

    }

    @OnClick({R.id.lay_shoushi, R.id.lay_zhanghu, R.id.tv_genghuan_phone, R.id.tv_pass_xiu, R.id.tv_pay_xiu, R.id.iv_xuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_zhanghu:
                // A non-empty account type name from the last status load opens the Alipay binding
                // screen; null or empty, including before any load, opens bank card binding.
                if (accountTypeName != null && !"".equals(accountTypeName)) {
                    startActivity(new Intent(this, BindApilyActivity2.class));//支付宝
                }else{
                    startActivity(new Intent(this, BindBankCarActivity.class));//银行卡
                }
                break;
            case R.id.tv_genghuan_phone:
                Intent intent1=new Intent(this,UpdateTelActivity.class);
                intent1.putExtra("type","1");
                // Type "1" goes with the server-reported phone; the pay branch below reuses the
                // same screen with type "3".
                intent1.putExtra("telphone",telphone);
                startActivity(intent1);
                break;
            case R.id.tv_pass_xiu:
                Intent intent2=new Intent(this,PhoneCheckActivity.class);
                intent2.putExtra("isXiu",1);
                startActivity(intent2);
                break;
            case R.id.tv_pay_xiu:
                Intent intent3;
                // Same "1" test as the label in onResume, so the action taken matches the text
                // shown.
                if("1".equals(PreferencesUtils.getString(this,"paypwd"))) {
                    intent3=new Intent(this,UpdateTelActivity.class);
                    intent3.putExtra("telphone",PreferencesUtils.getString(this,"tel"));
                    intent3.putExtra("type","3");
                    intent3.putExtra("idCard","");
                }else{
                    intent3 = new Intent(this, SetPayPassNewActivity.class);

                }
                startActivity(intent3);
                break;
            // lay_shoushi and iv_xuan reach this branch and do nothing.
            default:
                break;
        }
    }

    @Override
    public void saveSafeData(AccountSafeM model) {
        Logger.i("name",model.getData().getWorkerName());
        if (!TextUtils.isEmpty(model.getData().getWorkerHeadImg())) {
            workerHeadImg = model.getData().getWorkerHeadImg();
        }
        if (!TextUtils.isEmpty(model.getData().getCy_year())) {
            cy_year = model.getData().getCy_year();
        }
        if (!TextUtils.isEmpty(model.getData().getWorkerTel())) {
            workerTel = model.getData().getWorkerTel();
        }
        // Unlike the fields above, telphone is overwritten even when the response value is empty.
        telphone = model.getData().getTel();
        if (!TextUtils.isEmpty(model.getData().bindFlag)) {
            // The flag is stored only when present, so a response without bindFlag leaves the
            // earlier stored flag in force for the check below.
            PreferencesUtils.putString(this,"bindFlag", model.getData().bindFlag);
        }
        if (!TextUtils.isEmpty(model.getData().getAccountTypeName())) {
            PreferencesUtils.putString(this,"accountTypeName", model.getData().getAccountTypeName());
            accountTypeName = model.getData().getAccountTypeName();
        }
        if (!TextUtils.isEmpty(model.getData().getReceiptAccount())) {
            PreferencesUtils.putString(this,"receiptAccount", model.getData().getReceiptAccount());
            tvZhanghuStatus.setText(model.getData().getAccountTypeName() + " " + model.getData().getReceiptAccount());
        }

        // This runs after the receipt text is written so that an unbound state can wipe it; e.g.
        // flag "0" with a leftover receipt account still shows an empty status and the set label.
        if ("0".equals(PreferencesUtils.getString(this, "bindFlag"))) {
            tv_genghuan_zhanghu.setText("设置");
            tvZhanghuStatus.setText("");
        } else {
            tv_genghuan_zhanghu.setText("修改");
        }
    }
}
