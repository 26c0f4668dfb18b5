/*
 * Collects a name and account number for a withdrawal of a fixed amount passed in by the caller,
 * asks for a payment password in a bottom popup, and hands all four values to
 * TiXianAliPresenter.tiXian. The presenter answers through saveTiXianData or setError. On success
 * the activity raises Const.isTixian and closes; TiXianActivity.onStart consumes that flag to
 * re-send its apply request.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.TiXianAliIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.persenter.TiXianAliPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PopupWindowPassBottomUtils;

public class TiXianAliActivity extends BaseActivity<TiXianAliIView, TiXianAliPresenter> implements TiXianAliIView {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_zhanghao)
    EditText etZhanghao;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ali);
        ButterKnife.bind(this);
        changeTitle("支付宝提现");
        transparentStatusBar();
        init();
    }



    @Override
    protected TiXianAliPresenter initPresenter() {
        return new TiXianAliPresenter();
    }

    @Override
    public void init() {
        // The amount comes from the "money" extra and is reformatted to two decimals with
        // Locale.US, so "88.5" becomes "88.50" and the separator stays a period whatever the
        // device locale. This formatted string is what gets submitted.
        money = getIntent().getStringExtra("money");
        money=String.format(Locale.US,"%.2f",Double.valueOf(money));
        tvMoney.setText("提现金额：" + money);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick(R.id.tv_cer)
    public void onClick() {
        // Both checks test the raw text without trimming, so a field holding only spaces passes.
        if (TextUtils.isEmpty(etName.getText().toString())){
            showToast("姓名不能为空");
        }else if (TextUtils.isEmpty(etZhanghao.getText().toString())){
            showToast("账号不能为空");
        }else{
            PopupWindowPassBottomUtils.getInstance().getPersonDialog(this, new PopupWindowPassBottomUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork(int shareType) {

                }


                @Override
                public void doBack() {

                }

                // Only this password callback submits anything; the other two callbacks do
                // nothing.
                @Override
                public void doWork(String pass) {
                    presenter.tiXian(TiXianAliActivity.this,etName.getText().toString(),etZhanghao.getText().toString(),money,pass);

                }
            });



        }
    }

    @Override
    public void saveTiXianData(CommonStringM data) {
        showToast(data.getResult().getMessage());
        Const.isTixian = true;
        finish();
    }




    @Override
    public void setError(String msg) {
        showToast(msg);
    }

}
