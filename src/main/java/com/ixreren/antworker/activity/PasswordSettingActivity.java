package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreren.antworker.IView.PasswordSettingIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.PasswordSettingPresenter;

/**
 * 设置登录密码: the last step of a forgotten or changed login password. The phone number and the SMS
 * code already checked by the previous screen arrive in the "phone" and "yan" extras and go to
 * the server together with the new password.
 */
public class PasswordSettingActivity extends BaseActivity<PasswordSettingIView, PasswordSettingPresenter> implements PasswordSettingIView, View.OnClickListener {

    private EditText etPassword;
    private ImageView ivScan;
    private EditText etPasswordAgain;
    private ImageView ivScan2;
    private TextView tvCer;
    /**
     * True while the matching field shows plain text.
     */
    private boolean isScan = false;
    private boolean isScan2 = false;
    private String phone = "";
    private String yanCode = "";

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        etPassword = (EditText) findViewById(R.id.et_password);
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);
        ivScan2 = (ImageView) findViewById(R.id.iv_scan2);
        tvCer = (TextView) findViewById(R.id.tv_cer);
        tvCer.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        ivScan2.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        bindViews();
        transparentStatusBar();
        changeTitle("设置登录密码");
        init();
    }

    @Override
    protected PasswordSettingPresenter initPresenter() {
        return new PasswordSettingPresenter();
    }

    @Override
    public void init() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            phone = getIntent().getStringExtra("phone");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("yan"))) {
            yanCode = getIntent().getStringExtra("yan");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cer:
                String pass = etPassword.getText().toString();
                // The login screen refuses passwords shorter than 6 characters, so none is set.
                if (TextUtils.isEmpty(pass)) {
                    showToast("请输入新密码");
                } else if (pass.length() < 6) {
                    showToast("登录密码不能小于6位");
                } else if (TextUtils.isEmpty(etPasswordAgain.getText().toString())) {
                    showToast("请再次输入新密码");
                } else if (!pass.equals(etPasswordAgain.getText().toString())) {
                    showToast("前后密码不一致");
                } else {
                    presenter.setPass(this, phone, yanCode, pass);
                }
                break;
            case R.id.iv_scan:
                isScan = !isScan;
                showPassword(etPassword, ivScan, isScan);
                break;
            case R.id.iv_scan2:
                isScan2 = !isScan2;
                showPassword(etPasswordAgain, ivScan2, isScan2);
                break;
        }
    }

    private void showPassword(EditText editText, ImageView icon, boolean show) {
        if (show) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            icon.setImageResource(R.mipmap.pass_show);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            icon.setImageResource(R.mipmap.pass_no);
        }
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void saveData(ResultM resultM) {
        showToast("密码设置成功");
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
