/*
 * Runs the SMS-code step of registration. On creation it reads the phone number from the intent,
 * asks the presenter to send a code and starts a 60-second countdown that blocks resending.
 * Characters typed into one edit field are mirrored into four single-character boxes. Reaching
 * four characters, or tapping register with at least four, posts the phone and code to the check
 * endpoint. When the listener's doWork runs, SetPassActivity opens with the code and phone and
 * this screen finishes; a result code other than "0" is shown as a toast.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.ixreren.antworker.IView.RegistIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.RegistPresenter;
import com.ixreren.antworker.share.Const;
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

public class YanzhengmaActivity extends BaseActivity<RegistIView, RegistPresenter>implements RegistIView {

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
     * Phone number from the "telphone" intent extra, sent with both the send-code request and the
     * check request.
     */
    private String telphone;
    /**
     * The countdown currently driving tvYan; it is replaced on each successful send and cancelled
     * in onDestroy so it never writes to a destroyed view.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzhenma);
        // Binding has to follow setContentView and precede init, because init and the lines below
        // use the bound views.
        ButterKnife.bind(this);
        changeTitle("");
        transparentStatusBar();
        init();
        // The number must be read before getYan below, which sends the code to it.
        telphone = getIntent().getStringExtra("telphone");
        telphone_text.setText(telphone);
        presenter.getYan(this, telphone);
        // 60000 ms with 1000 ms ticks: the label counts down in whole seconds, e.g. 45300 ms left
        // shows 45.
        time = new TimeCount(60000, 1000);
        time.start();
    }

    /**
     * Only messages with what == 1 are handled: the loading dialog is hidden and setSuccess runs;
     * other values fall through untouched.
     */
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected RegistPresenter initPresenter() {
        return new RegistPresenter();
    }

    @Override
    public void succseDate(ResultModelData resultModelData) {
        // A non-null, non-empty value from the presenter is shown as the referrer text; otherwise
        // a fixed hint string is shown.
        if (resultModelData.getData() != null && !resultModelData.getData().equals("")) {
            tuijian_destrice.setText(resultModelData.getData());
        } else {
            tuijian_destrice.setText("没有推荐人可不填写");
        }
    }

    public void init() {
        // The watcher rebuilds all four boxes from the full text on each change instead of
        // applying the edit, so deletions clear the boxes correctly.
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: text "73" fills tv1 with "7" and tv2 with "3" and clears tv3 and tv4.
                // Text longer than four characters matches no branch, so the boxes keep their last
                // values and no check is sent from here.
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
                    // The check fires on every change that leaves exactly four characters, for
                    // example when one digit of a full code is replaced.
                    CheckYanM();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showLoadding() {
        // The first call only builds the dialog through CustomProgress.setDialog; later calls show
        // the dialog that already exists.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Consuming the back key keeps the user from dismissing the wait dialog while
                    // a request is running.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        //按下返回键  什么都不做
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // Guarded so that hiding before any showLoadding, or hiding twice, does nothing.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @OnClick({R.id.tv_yan, R.id.tv_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yan:
                // 验证码
                presenter.getYan(this, telphone);
                break;
            case R.id.tv_regist:
                // 注册
                if (etYan.getText().toString().equals("")) {
                    showToast("验证码不能为空");
                } else {
                    if (etYan.getText().toString().length() < 4) {
                        showToast("验证码不正确");
                    } else {
                        CheckYanM();
                    }
                }
                break;
        }
    }

    //校验短信验证码
    public void CheckYanM() {
        // Posts to the base URL plus common/checkSmsCode.do. The map carries a fixed busCode, the
        // phone and the typed code, and encodeParameterNoEncrip turns it into the JSON body.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkSmsCode.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("busCode", "50");
        prams.put("bus_tel", telphone);
        prams.put("v_code", etYan.getText().toString());//验证码
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                // The next screen receives the typed code, the phone and an empty inviter.
                Intent intent = new Intent(YanzhengmaActivity.this, SetPassActivity.class);
                intent.putExtra("yan", etYan.getText().toString());
                intent.putExtra("phone", telphone);
                intent.putExtra("inviter", "");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // The parent handling runs first. The result object is then read, and a missing
                // "result", "code" or "message" key raises a JSONException that is only printed.
                super.onFinally(obj, isSuccess);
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


    /**
     * Countdown for the resend view: each tick disables it and shows the seconds left, and
     * onFinish restores the label and makes it clickable again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvYan.setText("获验证码");
            tvYan.setClickable(true);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvYan.setClickable(false);
            tvYan.setTextColor(getResources().getColor(R.color.blue2));
            tvYan.setText(millisUntilFinished / 1000 + "秒后再获取");
        }
    }

    /**
     * Holds the string form of data.getObject() from the last send; string concatenation turns a
     * null object into "null".
     */
    String yanCode = "";

    @Override
    public void saveMaData(ComMaData data) {
        showToast("验证码已发送到您的手机，请注意查收");
        yanCode = data.getObject() + "";
        if (time != null) {
            // The old timer is cancelled before a new one starts, so two countdowns never write to
            // tvYan at once.
            time.cancel();
        }
        time = new TimeCount(60000, 1000);
        time.start();
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setSuccess() {

    }

}
