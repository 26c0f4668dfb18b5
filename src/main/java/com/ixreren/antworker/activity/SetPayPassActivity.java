/*
 * Lets the user enter a payment password twice, with an eye icon beside each field that appears
 * only while that field has focus and switches whether its text is shown. The phone, yan and id
 * intent extras are read in init and passed with the password to SetPayPassPresenter, but only
 * once both entries are non-empty and equal. The outcome comes back through the SetPayPassIView
 * callbacks. savePayData records in preferences that a pay password exists, posts an event, sets a
 * shared flag and closes the screen, while setError only shows the message.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.SetPayPassIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.SetPayPassPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类说明：设置交易密码
 */

public class SetPayPassActivity extends BaseActivity<SetPayPassIView, SetPayPassPresenter> implements SetPayPassIView {

    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_scan)
    ImageView ivScan;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.iv_scan2)
    ImageView ivScan2;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    /**
     * isScan and isScan2 record whether the first and the second field currently show their text;
     * each eye icon flips only its own flag.
     */
    private boolean isScan = false;
    private boolean isScan2 = false;
    String phone = "";
    String yanCode = "";
    String idCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pass);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. init must follow binding, because it uses the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("支付密码修改");
        init();
    }

    @Override
    protected SetPayPassPresenter initPresenter() {
        return new SetPayPassPresenter();
    }

    @Override
    public void init() {
        ivScan.setVisibility(View.GONE);
        ivScan2.setVisibility(View.GONE);
        // getStringExtra returns null when an extra is missing, so phone and yanCode can end up
        // null. idCode keeps its empty default unless a non-empty id is supplied.
        phone = getIntent().getStringExtra("phone");
        yanCode = getIntent().getStringExtra("yan");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            idCode = getIntent().getStringExtra("id");
        }
        // Each eye icon is GONE from the start of init until its field gains focus, and it hides
        // again when focus moves away.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivScan.setVisibility(View.VISIBLE);
                } else {
                    ivScan.setVisibility(View.GONE);
                }
            }
        });
        etPasswordAgain.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivScan2.setVisibility(View.VISIBLE);
                } else {
                    ivScan2.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.OrderContent) {

        }
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in onCreate, so the bus no longer holds
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.tv_cer, R.id.iv_scan, R.id.iv_scan2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                // The checks run in order and stop at the first failure: empty first entry, then
                // empty second entry, then a mismatch. For example, "1234" and "1243" reach the
                // third toast and nothing is sent.
                if(TextUtils.isEmpty(etPassword.getText().toString())){
                    showToast("请设置您的提现密码");
                } else if(TextUtils.isEmpty(etPasswordAgain.getText().toString())){
                    showToast("请再次输入您的提现密码");
                } else if(!etPassword.getText().toString().equals(etPasswordAgain.getText().toString())){
                    showToast("前后密码不一致");
                } else{
                    //向服务器请求支付密码设置
                    presenter.setPayPass(this, phone, yanCode, idCode,etPassword.getText().toString());
                }
                break;
            case R.id.iv_scan:
                if (!isScan) {
                    isScan = true;
                    // The first tap switches to the visible-password input type and the pass_show
                    // icon. The second tap restores the masked type (text class plus password
                    // variation) and the pass_no icon.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan = false;
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivScan.setImageResource(R.mipmap.pass_no);
                }
                break;
            case R.id.iv_scan2:
                if (!isScan2) {
                    isScan2 = true;
                    etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivScan2.setImageResource(R.mipmap.pass_show);
                } else {
                    isScan2 = false;
                    etPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivScan2.setImageResource(R.mipmap.pass_no);
                }
                break;
        }
    }

    @Override
    public void savePayData(ResultM data) {
        //设置支付密码成功
        showToast(data.getMessage());
        // The preference, the bus event and the static flag are all updated before finish closes
        // the screen.
        PreferencesUtils.putString(this, "paypwd", "1");
        EventBus.getDefault().post(new MessageEvent(Const.isPayPass));
        Const.isPayPassChange = true;
        finish();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }
}
