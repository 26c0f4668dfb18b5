/*
 * Screen where a new administrator confirms a phone number with a code. Tapping tv_yan asks the
 * presenter to send a code to the number shown in tvPhone. When the send succeeds, saveMaData
 * shows a toast and starts a 60-second countdown that disables the button. Text typed into etYan
 * is copied one character per box into tv1 to tv4. The confirm text in the title bar requires a
 * non-empty code, shows a loading dialog, and 2 seconds later a handler hides the dialog and calls
 * setSuccess, which is empty. onDestroy cancels the pending message and the countdown.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.PermissionMobileCheckIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CommonDataM;
import com.ixreren.antworker.persenter.PermissionMobileCheckPresenter;
import com.ixreren.antworker.view.CustomProgress;

import net.grobas.view.PolygonImageView;

/**
 * 新管理员手机验证页面
 */
public class PermissionMobileCheckActivity extends BaseActivity<PermissionMobileCheckIView, PermissionMobileCheckPresenter> implements PermissionMobileCheckIView {

    /**
     * Right-hand title text view, looked up by id in init rather than bound by annotation.
     */
    TextView tv_Cer;

    @Bind(R.id.ploygonImage)
    PolygonImageView ploygonImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_yan)
    TextView tvYan;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.et_yan)
    EditText etYan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_mobile_check);
        // Must run after setContentView so the ids resolve, and before init, which uses etYan and
        // the tv fields.
        ButterKnife.bind(this);
        changeTitle("新管理员手机验证");
        showRight("确定");
        init();
    }

    @Override
    protected PermissionMobileCheckPresenter initPresenter() {
        return new PermissionMobileCheckPresenter();
    }

    @Override
    public void init() {
        //初始化title和右边的字
        tv_Cer = (TextView) findViewById(R.id.to_title_right);
        tv_Cer.setTextColor(getResources().getColor(R.color.Lan));
        //右边确定按钮点击事件

        tv_Cer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here. The entered code is not passed anywhere before
                // the delayed message fires.
                if (TextUtils.isEmpty(etYan.getText().toString())) {
                    showToast("验证码不能为空");
                } else {
                    showLoadding();
                    // Message 1 is handled by handler_SCroller after 2000 ms.
                    handler_SCroller.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing "58" sets tv1 to "5" and tv2 to "8" and clears tv3 and tv4. A length
                // above 4 matches no branch, so the boxes keep their previous text.
                if (etYan.getText().toString().length() == 0) {
                    tv1.setText("");
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 1) {
                    tv1.setText(etYan.getText().toString());
                    tv2.setText("");
                    tv3.setText("");
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 2) {
                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1));
                    tv3.setText("");
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 3) {
                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1, 2));
                    tv3.setText(etYan.getText().toString().substring(2));
                    tv4.setText("");
                } else if (etYan.getText().toString().length() == 4) {
                    tv1.setText(etYan.getText().toString().substring(0, 1));
                    tv2.setText(etYan.getText().toString().substring(1, 2));
                    tv3.setText(etYan.getText().toString().substring(2, 3));
                    tv4.setText(etYan.getText().toString().substring(3));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Created while the activity is constructed, so it runs on that thread's looper. Only what ==
     * 1 is acted on.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Exceptions from hiding the dialog or from setSuccess are printed and
                    // swallowed.
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void showLoadding() {
        // The dialog is created once and reused, and later calls only show it again. Its key
        // listener consumes Back so the user cannot dismiss it that way, while other keys pass
        // through.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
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

    @OnClick({R.id.tv_yan, R.id.ploygonImage})
    public void onClick(View view) {
        // ploygonImage is also routed here but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.tv_yan:
                presenter.getYan(this, tvPhone.getText().toString());
                break;
        }
    }

    @Override
    public void saveMaData(CommonDataM manageDataM) {
        showToast("验证码已发送到您的手机，请注意查收");
        // 60000 ms in total with a tick every 1000 ms. A tick with 42500 ms left shows "重新发送(42)"
        // through integer division.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setSuccess() {

    }

    private TimeCount time;

    @Override
    protected void onDestroy() {
        // Drops a pending message 1 so the handler does not touch the dialog after the screen is
        // gone.
        handler_SCroller.removeCallbacksAndMessages(null);
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Countdown that locks tvYan while running and restores it when finished.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label, the clickability and the normal background once the time runs
            // out.
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setBackgroundResource(R.drawable.ova_switch_cheng);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Every tick keeps tvYan unclickable with the grey background while showing the
            // seconds remaining.
            tvYan.setClickable(false);
            tvYan.setBackgroundResource(R.drawable.ova_switch_grayg);
            tvYan.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }
}
