/*
 * Reads the new number and the code from two fields. The get-code button and the submit button
 * both check the new number with checkPhone first. getYan asks for a code for the new number, and
 * saveMaData then starts a 60-second TimeCount that locks the button and shows the seconds left.
 * mobileChange sends the bound number from the "tel" preference, an empty string, the new number
 * and the code. mobilechange opens TishiActivity with the new number and closes this screen.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.IView.BandMobileChangeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.BandMobileChangePresenter;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.view.CustomProgress;

/**
 * Second step of changing the bound phone, opened after the old number's code was checked: the
 * worker enters the new number, gets a code sent to it and submits both. Success opens
 * TishiActivity with type "updateTel".
 */
public class BandMobileChangeActivity extends BaseActivity<BandMobileChangeIView, BandMobileChangePresenter> implements BandMobileChangeIView {

    private EditText etPhone;
    private EditText etYan;
    private TextView tvYan;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_mobile_change);
        transparentStatusBar();
        changeTitle("修改绑定手机");
        init();
    }

    @Override
    protected BandMobileChangePresenter initPresenter() {
        return new BandMobileChangePresenter();
    }

    @Override
    public void init() {
        etPhone = (EditText) findViewById(R.id.et_new_phone);
        etYan = (EditText) findViewById(R.id.et_yan);
        tvYan = (TextView) findViewById(R.id.tv_yan);
        ((TextView) findViewById(R.id.tv_old_phone)).setText("当前绑定手机号 " + PreferencesUtils.getString(this, "tel", ""));
        tvYan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                if (checkPhone(phone)) {
                    presenter.getYan(BandMobileChangeActivity.this, phone);
                }
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                String yan = etYan.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }
                // Only presence and a length of at least 4 characters are checked here, e.g. "123"
                // is rejected and "1234" is sent.
                if (TextUtils.isEmpty(yan)) {
                    showToast("验证码不能为空");
                } else if (yan.length() < 4) {
                    showToast("验证码不正确");
                } else {
                    // The old number is read from the preference again at submit time; the second
                    // argument is always empty.
                    presenter.mobileChange(BandMobileChangeActivity.this, PreferencesUtils.getString(BandMobileChangeActivity.this, "tel"), "", phone, yan);
                }
            }
        });
    }

    /**
     * The new number must be a phone number and differ from the bound one.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入新手机号");
            return false;
        }
        if (!isMobileNo(phone)) {
            showToast("手机号格式不正确");
            return false;
        }
        // Compared with the stored "tel" value, so re-entering the bound number is rejected before
        // any request.
        if (phone.equals(PreferencesUtils.getString(this, "tel", ""))) {
            showToast("新手机号不能与原手机号相同");
            return false;
        }
        return true;
    }

    @Override
    public void saveMaData(ResultM data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // Any running countdown is cancelled first, so two timers never write to the button at
        // once when another code is requested.
        if (time != null) {
            time.cancel();
        }
        // 60 000 ms in total, one tick per 1000 ms.
        time = new TimeCount(60 * 1000, 1000);
        time.start();
    }

    @Override
    public void saveMaData2(ComMaData cData) {

    }

    @Override
    public void mobilechange(ResultM data) {
        // The number is read from the field again when the reply arrives and passed to
        // TishiActivity as "tel".
        String phone = etPhone.getText().toString().trim();
        Intent intent = new Intent(this, TishiActivity.class);
        intent.putExtra("tel", phone);
        intent.putExtra("type", "updateTel");
        startActivity(intent);
        finish();
    }

    @Override
    public void setError(String tips) {
        showToast(tips);
    }

    @Override
    public void showLoadding() {
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped so no tick or finish touches the views after the screen is gone.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Blocks the get-code button for 60 seconds after a code was sent.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvYan.setText("获取验证码");
            tvYan.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvYan.setClickable(false);
            // Integer division drops the remainder, e.g. 59 400 ms left shows "59秒后再获取".
            tvYan.setText(millisUntilFinished / 1000 + "秒后再获取");
        }
    }
}
