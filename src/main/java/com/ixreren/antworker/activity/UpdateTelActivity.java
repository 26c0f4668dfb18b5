/*
 * Runs an SMS verification step shared by several flows, chosen by the "type" intent extra. It
 * requests a code for the phone number it was given, shows a 60-second resend countdown, copies
 * the typed code into four single-character boxes, and checks the code once four characters are
 * typed or the submit button is tapped. The type string decides which business code is used to
 * request and check the SMS, and where a successful check leads: the bind-phone change screen, the
 * pay-password screen, the password-setting screen, or the presenter's mobileChange call. Network
 * calls go through CallServer, and their CustomHttpListener doWork callbacks open the next screen.
 * The TimeCount field is shared by onCreate, saveMaData and onDestroy.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.BandMobileChangeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.BandMobileChangePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PopupWindowPhoneUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.CustomProgress;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTelActivity extends BaseActivity<BandMobileChangeIView, BandMobileChangePresenter> implements BandMobileChangeIView {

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
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.tuijian_destrice)
    TextView tuijian_destrice;
    @Bind(R.id.telphone_text)
    TextView telphone_text;
    /**
     * Resend countdown: created in onCreate, replaced after each successful send, cancelled in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * Number that codes are sent to and checked against, taken from the "telphone" extra and
     * passed on to the next screen.
     */
    private String telphone;
    /**
     * Flow selector from the "type" extra, compared with equals in onCreate, the text watcher,
     * onClick and CheckYanM.
     */
    private String type;
    /**
     * Used only by the type "3" check and forwarded to SetPayPassNewActivity.
     */
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzhenma);
        ButterKnife.bind(this);
        changeTitle("");
        transparentStatusBar();
        init();
        telphone = getIntent().getStringExtra("telphone");
        type = getIntent().getStringExtra("type");
        idCard = getIntent().getStringExtra("idCard");
        telphone_text.setText(telphone);
        // Types "1" and "2" request a code with the bind-phone business code and type "3" with the
        // pay-password code. Type "1" also shows the right-hand title action and renames the
        // screen. Any other type sends nothing here and only changes the label text.
        if (type.equals("1")) {
            getYan(this, telphone, RequesterUtil.CHENGE_BIND_PHONE + "");
            showRight("客服");
            changeTitle("修改绑定手机");
            tuijian_destrice.setText("原绑定手机号");
        } else if (type.equals("2")) {
            getYan(this, telphone, RequesterUtil.CHENGE_BIND_PHONE + "");
        } else if (type
                .equals("3")) {
            getYan(this, telphone, RequesterUtil.CHENGE_PAY_PWD + "");
        } else {
            tuijian_destrice.setText("已经发送验证码到");
        }
        // The countdown starts here for every type, including those that sent no request, so the
        // code button is disabled for the first 60 s. A successful send restarts it from 60 s.
        time = new TimeCount(60 * 1000, 1000);
        time.start();

        // Opens a confirmation dialog for calling customer service. Its doWork fires an
        // ACTION_DIAL intent, which opens the dialer with the number filled in but does not place
        // the call.
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowPhoneUtils.getInstance().getCommonDialog(UpdateTelActivity.this, 1, "010-12345678", new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork() {
                        startActivity(new Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:" + "010-12345678")));
                    }

                    @Override
                    public void doBack() {

                    }
                });
            }
        });
    }

    /**
     * Posts mobile and busCode as a JSON body to the send-code endpoint. On success saveMaData
     * shows a toast and restarts the countdown.
     */
    public void getYan(Context mContext, String mobile, String busCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/sendSmsCode.do", Const.POST);
        final Map<String, String> prams = new HashMap<>();
        prams.put("mobile", mobile);
        prams.put("busCode", busCode);
        // The second argument to encodeParameterNoEncrip is empty here, whereas checkInfo passes
        // the stored "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultM>(mContext, true, ResultM.class) {
            @Override
            public void doWork(ResultM md, String what) {
                saveMaData(md);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isNetConnect) {
                super.onFinally(obj, isNetConnect);

            }
        }, true, true);
    }

    @Override
    protected BandMobileChangePresenter initPresenter() {
        return new BandMobileChangePresenter();
    }

    @Override
    public void saveMaData(ResultM data) {
        showToast("验证码已发送到您的手机，请注意查收");
        // The old timer is cancelled before it is replaced, so two timers never both write to
        // tvYan.
        if (time != null) {
            time.cancel();
        }
        time = new TimeCount(60 * 1000, 1000);
        time.start();
    }

    @Override
    public void saveMaData2(ComMaData data) {

    }

    /**
     * Opens TishiActivity with the phone number and an "updateTel" marker. This screen is not
     * finished here.
     */
    @Override
    public void mobilechange(ResultM data) {
        Intent intent = new Intent(UpdateTelActivity.this, TishiActivity.class);
        intent.putExtra("tel", telphone);
        intent.putExtra("type", "updateTel");
        startActivity(intent);
    }

    @Override
    public void init() {
        // The watcher copies the typed text into tv1 to tv4, one character per box. For example,
        // "37" gives tv1 "3" and tv2 "7" and leaves tv3 and tv4 empty. Text longer than four
        // characters matches no branch and leaves the boxes as they were.
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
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
                        if (type.equals("1")) {
                            CheckYanM(RequesterUtil.CHENGE_BIND_PHONE + "");
                        } else if (type
                                .equals("3")) {
                            checkInfo(UpdateTelActivity.this, telphone, etYan.getText().toString(), idCard);
                        }else if (type.equals("5")){
                            CheckYanM("51");
                        } else {
                            // Any type other than "1", "3" or "5" sends an empty first and second
                            // argument together with the phone number and the code.
                            presenter.mobileChange(UpdateTelActivity.this, "", "", telphone, etYan.getText().toString());
                        }
                    }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void showLoadding() {
        // The first call builds the dialog through CustomProgress.setDialog and attaches the key
        // listener. Later calls only show the existing dialog again.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Returning true consumes the Back key, so the user cannot dismiss the loading
                    // dialog with Back.
                    if (keycode == KeyEvent.KEYCODE_BACK)
                        return true;
                    return false;
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        if (dialog_Loading != null && dialog_Loading.isShowing())
            dialog_Loading.dismiss();
    }

    /**
     * onTick divides with integers, so 59,400 ms left shows as 59 seconds. The button stays
     * unclickable on every tick until onFinish restores the label and re-enables it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvYan.setClickable(false);//设置不能点击
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
            tvYan.setText(millisUntilFinished / 1000 + "秒后再获取");//设置倒计时时间
        }
    }

    @OnClick({R.id.tv_regist, R.id.tv_yan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_regist:
                // An empty field and a field shorter than four characters get different toasts.
                // For example, "12" gets the "incorrect code" toast and sends no request.
                if (etYan.getText().toString().isEmpty()) {
                    showToast("验证码不能为空");
                } else if (etYan.getText().toString().length() < 4) {
                    showToast("验证码不正确");
                } else {
                    if (type.equals("1")) {
                        CheckYanM(RequesterUtil.CHENGE_BIND_PHONE + "");
                    } else if (type.equals("3")) {
                        checkInfo(this, telphone, etYan.getText().toString(), idCard);
                    } else if (type.equals("5")){
                        CheckYanM("51");
                    } else {
                        presenter.mobileChange(this, "", "", telphone, etYan.getText().toString());
                    }
                }
                break;
            case R.id.tv_yan:
                // Resending works only for types "1" to "3". For other types, such as "5", a tap
                // does nothing, although the countdown still enables the button.
                if (type.equals("1") || type.equals("2")) {
                    getYan(this, telphone, RequesterUtil.CHENGE_BIND_PHONE + "");
                } else if (type.equals("3")) {
                    getYan(this, telphone, RequesterUtil.CHENGE_PAY_PWD + "");
                }
                break;
        }
    }

    String yanCode = "";

    /**
     * Posts the business code, phone number and typed code to the check endpoint. On success, type
     * "1" opens BandMobileChangeActivity and type "5" opens PasswordSettingActivity with the phone
     * number and code. Other types do nothing on success. Type "5" passes the literal "51" as its
     * business code.
     */
    public void CheckYanM(String busCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkSmsCode.do", Const.POST);
        final Map<String, String> prams = new HashMap<>();
        prams.put("busCode", busCode);
        prams.put("bus_tel", telphone);
        prams.put("v_code", etYan.getText().toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM md, String what) {
                if (type.equals("1")) {
                    Intent intent = new Intent(UpdateTelActivity.this, BandMobileChangeActivity.class);
                    startActivity(intent);
                } else if (type.equals("5")){
                    Intent intent = new Intent(UpdateTelActivity.this, PasswordSettingActivity.class);
                    intent.putExtra("phone", telphone);
                    intent.putExtra("yan", etYan.getText().toString());
                    startActivity(intent);
                }

            }

            // Shows the server's message whenever result.code is not "0". If obj is null nothing
            // is shown, and a missing key throws a JSONException that is only printed.
            @Override
            public void onFinally(JSONObject obj, boolean isNetConnect) {
                super.onFinally(obj, isNetConnect);
                try {
                    if (obj != null) {
                        JSONObject re = obj.getJSONObject("result");
                        if (!re.getString("code").equals("0")) {
                            showToast(re.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }


    @Override
    public void setError(String error) {
        showToast(error);
    }

    /**
     * Validates the code together with the id card. On success it opens SetPayPassNewActivity with
     * request code 100, forwarding the phone number, code and id card, with isPay set to 1.
     */
    public void checkInfo(final Context mContext, String mobile, String code, String idCard) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/validate_reflect.do", Const.POST);
        final Map<String, String> prams = new HashMap<>();
        prams.put("vercode", code);
        prams.put("mobile", mobile);
        prams.put("identityCard", idCard);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultM>(mContext, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String what) {
                Intent intent = new Intent(UpdateTelActivity.this, SetPayPassNewActivity.class);
                intent.putExtra("phone", telphone);
                intent.putExtra("yan", etYan.getText().toString());
                intent.putExtra("id", UpdateTelActivity.this.idCard);
                intent.putExtra("isPay",1);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isNetConnect) {
                super.onFinally(obj, isNetConnect);
            }
        }, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child screen that returns 102 also closes this
        // screen, whatever its request code.
        switch (resultCode) {
            case 102:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops later ticks from touching views after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity.
     * Message what 1 hides the loading dialog, and all other messages are ignored.
     */
    private Handler handler_SCroller = new Handler() {
        @Override()
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    };
}
