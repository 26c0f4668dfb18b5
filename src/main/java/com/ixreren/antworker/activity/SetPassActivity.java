package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.IView.SetPassIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.SetPassPresenter;

/**
 * 设置密码: the last registration step. The phone number, the SMS code checked on the previous
 * screen and the inviter arrive in the "phone", "yan" and "inviter" extras and are registered
 * together with the password typed here; the new account then logs in on the login screen.
 */
public class SetPassActivity extends BaseActivity<SetPassIView, SetPassPresenter> implements SetPassIView, View.OnClickListener {

    private TextView tvPhone;
    private EditText etPassword;
    private ImageView ivScan;
    private EditText etPasswordAgain;
    private TextView tvCer;
    /**
     * True while both fields show plain text.
     */
    private boolean isScan = false;
    private String phone = "";
    private String yanCode = "";
    private String inviter = "";

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        tvCer = (TextView) findViewById(R.id.tv_cer);
        tvCer.setOnClickListener(this);
        ivScan.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);
        bindViews();
        transparentStatusBar();
        changeTitle("设置密码");
        init();
    }

    @Override
    protected SetPassPresenter initPresenter() {
        return new SetPassPresenter();
    }

    @Override
    public void init() {
        // Missing extras become "", so the request never carries null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("yan"))) {
            yanCode = getIntent().getStringExtra("yan");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("inviter"))) {
            inviter = getIntent().getStringExtra("inviter");
        }
        tvPhone.setText("注册手机号：" + phone);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                String pass = etPassword.getText().toString();
                // The login screen refuses passwords shorter than 6 characters, so none is set.
                if (TextUtils.isEmpty(pass)) {
                    showToast("请设置登录密码");
                } else if (pass.length() < 6) {
                    showToast("登录密码不能小于6位");
                } else if (TextUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    showToast("请再次输入登录密码");
                } else if (!pass.equals(etPasswordAgain.getText().toString())) {
                    showToast("前后密码不一致");
                } else {
                    presenter.regist(this, pass, phone, yanCode, inviter);
                }
                break;
            case R.id.iv_scan:
                isScan = !isScan;
                int type = isScan ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                etPassword.setInputType(type);
                etPasswordAgain.setInputType(type);
                etPassword.setSelection(etPassword.getText().length());
                ivScan.setImageResource(isScan ? R.mipmap.pass_show : R.mipmap.pass_no);
                break;
        }
    }

    @Override
    public void regist(ResultM data) {
        showToast("注册成功，请登录");
        setSuccess();
    }

    /**
     * Registration is done: back to the login screen, which is reused when it is still open
     * below this one.
     */
    @Override
    public void setSuccess() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The request listener has already shown the server's message as a toast.
     */
    @Override
    public void setError(String msg) {
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
