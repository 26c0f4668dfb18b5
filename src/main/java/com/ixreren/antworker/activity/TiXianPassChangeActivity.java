/*
 * Screen for changing the payment password, built on a presenter/view pair. It shows the stored
 * phone number read-only and asks for an ID card number only when the stored paypwd flag is set.
 * Tapping the code button sends the number to the presenter, whose success callback starts a
 * 60-second countdown that keeps the button unclickable. Tapping next checks the ID card when
 * needed and opens UpdateTelActivity. The screen subscribes to EventBus from onCreate until
 * onDestroy and closes itself when an isPayPass event arrives.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.TiXianPassChangeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.TiXianPassChangePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现密码修改
 */
public class TiXianPassChangeActivity extends BaseActivity<TiXianPassChangeIView, TiXianPassChangePresenter> implements TiXianPassChangeIView {

    @Bind(R.id.zhuce_et_phone)
    TextView zhuceEtPhone;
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
    @Bind(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @Bind(R.id.tv_next)
    TextView tvNext;
    String yanCode = "";
    /**
     * Holds the most recent countdown, so onDestroy can cancel it before it touches views after
     * the screen is gone.
     */
    private TimeCount time;
    @Bind(R.id.yanzhengma_code)
    EditText yanzhengma_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_pass_change);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keeps the subscription tied to the
        // activity's lifetime. Without the unregister, EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("支付密码修改");
        init();

    }

    @Override
    protected TiXianPassChangePresenter initPresenter() {
        return new TiXianPassChangePresenter();
    }

    @Override
    public void init() {
        zhuceEtPhone.setText(PreferencesUtils.getString(this, "tel"));
        zhuceEtPhone.setFocusable(false);
        zhuceEtPhone.setFocusableInTouchMode(false);
        // A stored "0" hides the ID card field. The next handler only checks the ID card when the
        // flag is "1", so a hidden field is never checked.
        if (PreferencesUtils.getString(this,"paypwd").equals("0")){//未设置
            etShenfenzheng.setVisibility(View.GONE);
        }else {
            etShenfenzheng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so finish() is safe here. Any event type other than isPayPass
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        switch (message.type) {
            case Const.isPayPass:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the countdown so onTick and onFinish no longer update tvYan once the activity is
        // gone.
        if (time != null) {
            time.cancel();
        }
    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    @OnClick({R.id.update_tel, R.id.tv_yan, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_tel:

                Intent intent = new Intent(this, UpdateTelActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("telphone", PreferencesUtils.getString(this,"tel"));
                startActivity(intent);
                break;
            case R.id.tv_yan:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");

                } else if (!isMobileNo(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码格式不正确");

                } else {
                    // Empty and badly formatted numbers are rejected before this call. The
                    // presenter reports back through saveMaData on success or setError on failure.
                    presenter.getYan(TiXianPassChangeActivity.this, zhuceEtPhone.getText().toString());

                }

                break;
            case R.id.tv_next:
                // The default of "0" means that if the flag was never stored, the ID card check is
                // skipped.
                if (PreferencesUtils.getString(this,"paypwd","0").equals("1")){
                    if (TextUtils.isEmpty(etShenfenzheng.getText().toString())){
                        showToast("身份证号不能为空");
                        return;
                    }else if (!CommonUtil.IDCardValidate(etShenfenzheng.getText().toString())){
                        showToast("身份证号格式有误");
                        return;
                    }
                }
                // The ID card text is sent even when the field is hidden, in which case it is
                // empty.
                Intent intent1 = new Intent(this, UpdateTelActivity.class);
                intent1.putExtra("telphone", PreferencesUtils.getString(this,"tel"));
                intent1.putExtra("type", "3");
                intent1.putExtra("idCard",etShenfenzheng.getText().toString());
                startActivity(intent1);
                break;
            default:
                break;

        }
    }


    @Override
    public void saveMaData(ResultM data) {

        showToast("验证码已发送到您的手机，请注意查收");
        // With a total of 60000 ms and a tick every 1000 ms, the first onTick gets about 59xxx ms.
        // Integer division by 1000 turns this into "59秒后再获取", and the seconds count down from
        // there.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();

    }

    @Override
    public void setError(String msg) {

        showToast(msg);
    }


    /**
     * Passes the phone, the entered code, the ID card and an isPay flag of 1 to
     * SetPayPassActivity.
     */
    @Override
    public void saveMaData1(ResultM data) {
        Intent intent = new Intent(this, SetPayPassActivity.class);
        intent.putExtra("phone", zhuceEtPhone.getText().toString());
        intent.putExtra("yan", etYan.getText().toString());
        intent.putExtra("id", etShenfenzheng.getText().toString());
        intent.putExtra("isPay", 1);
        startActivity(intent);
    }

    /**
     * Inner (non-static) class, so it reaches tvYan and getResources through the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvYan.setText("获验证码");
            // Only here does the code button become clickable again. onTick disables it on every
            // tick.
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));


        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvYan.setClickable(false);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
            tvYan.setText(millisUntilFinished / 1000 + "秒后再获取");

        }
    }
}
