/*
 * Collects a phone number and an SMS code, asks the server to send a code, and opens the next
 * screen when the server accepts a request. Clicks on tv_yan and tv_next both check the phone
 * field and call getYan; tv_yan also starts a 60-second TimeCount that keeps the button disabled
 * behind a seconds label. getYan posts through CallServer, and on success saveMaData opens
 * UpdateTelActivity. CheckYanM posts the phone with the code from yanzhengma_code, and on success
 * it opens PasswordSettingActivity and finishes. A text watcher mirrors the first four characters
 * typed in etYan into tv1 to tv4.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.PhoneCheckIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.PhoneCheckPresenter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCheckActivity extends BaseActivity<PhoneCheckIView, PhoneCheckPresenter> implements PhoneCheckIView {

    @Bind(R.id.zhuce_et_phone)
    EditText zhuceEtPhone;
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
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.yanzhengma_code)
    EditText yanzhengma_code;
    /**
     * A new timer is created on each send; onDestroy cancels the current one so its ticks stop
     * touching the views after the activity is destroyed.
     */
    private PhoneCheckActivity.TimeCount time;
    String yanCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();

    }

    @Override
    protected PhoneCheckPresenter initPresenter() {
        return new PhoneCheckPresenter();
    }

    @Override
    public void init() {
        // Both extras default to -1, so if neither is 1 the title is left as is; if both are 1,
        // the second call runs last and its title wins.
        if (getIntent().getIntExtra("isForger", -1) == 1) {
            changeTitle("忘记密码");
        }
        if (getIntent().getIntExtra("isXiu", -1) == 1) {
            changeTitle("修改密码");
        }
        zhuceEtPhone.setFocusableInTouchMode(true);
        zhuceEtPhone.setFocusable(true);
        // Prefills the field with the number saved under the "tel" preference key.
        zhuceEtPhone.setText(PreferencesUtils.getString(this, "tel"));
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each branch spreads the characters one per box and blanks the rest; for "37",
                // tv1 shows 3, tv2 shows 7, and tv3 and tv4 are cleared. Lengths above four match
                // no branch, so the boxes keep their previous contents.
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
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    // 获取验证码
    @OnClick({R.id.tv_yan, R.id.tv_next})
    public void onClick(View view) {
        // The view id picks the branch for the two bound buttons.
        switch (view.getId()) {
            case R.id.tv_yan:

                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else {
                    // An empty field is reported first; only a number that passes isMobileNo
                    // reaches the timer and the request.
                    if (!isMobileNo(zhuceEtPhone.getText().toString())) {
                        showToast("手机号格式不正确");
                    } else {
                        // Total of 60000 ms ticking every 1000 ms; each tick disables tvYan and
                        // shows the remaining seconds, so it stays unclickable until onFinish
                        // re-enables it.
                        time = new TimeCount(60000, 1000);
                        time.start();
                        getYan(this,zhuceEtPhone.getText().toString());
                    }
                }
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("请输入手机号");
                } else {
                    if (!isMobileNo(zhuceEtPhone.getText().toString())) {
                        showToast("手机号码格式不正确");
                    } else {
                        // This branch makes the same checks as tv_yan, but no countdown is started
                        // here.
                        getYan(this,zhuceEtPhone.getText().toString());
                    }
                }
                break;
        }
    }

    //获取验证码
    public void getYan(Context context,String phone) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        Map<String, String> parameter = new HashMap<>();
        parameter.put("mobile", phone);
        parameter.put("busCode", "51");
        Log.i("obj++++", parameter.toString());
        InterfaceHead head = new InterfaceHead();
        // The body is built from the parameters plus the number stored under "tel" in preferences,
        // which can differ from the number just typed in the field.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) parameter,
                PreferencesUtils.getString(context, "tel")));
        // doWork handles a successful response; onFinally inspects the raw JSON and reports any
        // result code other than "0" through setError.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultM>(context, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                saveMaData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        // getJSONObject and getString throw JSONException when a key is missing;
                        // that is caught below and only printed.
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            setError(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    //验证码
    public void CheckYanM() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("busCode", "51");
        prams.put("bus_tel", zhuceEtPhone.getText().toString());
        prams.put("v_code", yanzhengma_code.getText().toString());
        Log.i("obj++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(this, "tel")));
        // On success, the phone and the entered code are passed as "phone" and "yan", and this
        // screen finishes so that Back does not return to it.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                Intent intent = new Intent(PhoneCheckActivity.this, PasswordSettingActivity.class);
                intent.putExtra("phone", zhuceEtPhone.getText().toString());
                intent.putExtra("yan", yanzhengma_code.getText().toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                if (obj != null) {
                    try {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            // Unlike getYan, failures here call showToast directly; both paths end
                            // as a toast.
                            showToast(re.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);

    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // time stays null until the code button has passed validation once, hence the check.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void saveMaData(ResultM data) {
        // On a successful send this opens with the typed phone under "telphone" and "type" set to
        // "5"; this activity is not finished and stays underneath.
        Intent intent = new Intent(this, UpdateTelActivity.class);
        intent.putExtra("telphone", zhuceEtPhone.getText().toString());
        intent.putExtra("type", "5");
        startActivity(intent);
    }

    /**
     * An inner class, so its callbacks can reach tvYan and getResources of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvYan.setClickable(false);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
            // Integer division truncates, so 42500 ms left shows 42.
            tvYan.setText(millisUntilFinished / 1000 + "秒后再获取");
        }
    }
}
