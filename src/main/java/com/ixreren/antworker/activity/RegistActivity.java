/*
 * Runs the phone-registration screen. onCreate inflates and binds the layout, and init attaches a
 * watcher that mirrors up to four typed characters of etYan into the boxes tv1 to tv4. onClick
 * validates the phone number and then does one of several things: it asks the presenter for a
 * code, opens YanzhengmaActivity (only while isTure is set, which the tongyi_button toggle flips),
 * or opens the agreement PDF viewer. Among the RegistIView callbacks, succseDate fills the
 * referrer hint, saveMaData opens YanzhengmaActivity, setError shows a toast, and setSuccess moves
 * on to SetPassActivity and closes this screen. A Handler message 1 also leads to setSuccess after
 * the loading dialog is hidden.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.RegistIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ComMaData;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.RegistPresenter;
import com.ixreren.antworker.view.CustomProgress;

/**
 * Supplies RegistPresenter as the BaseActivity presenter and implements the RegistIView callbacks
 * below.
 */
public class RegistActivity extends BaseActivity<RegistIView, RegistPresenter> implements RegistIView {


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
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.et_yaoqingren)
    EditText etYaoqingren;
    @Bind(R.id.yanzhengma_code)
    EditText yanzhengma_code;
    @Bind(R.id.tuijianren_number)
    EditText tuijianren_number;
    @Bind(R.id.tuijian_destrice)
    TextView tuijian_destrice;
    @Bind(R.id.tongyi_button)
    ImageView tongyi_button;
    /**
     * Agreement flag: true at start, flipped by each tongyi_button click, and checked by the
     * tv_regist branch, which refuses to continue while it is false.
     */
    private boolean isTure = true;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Only what == 1 is handled, and any other message is ignored. An exception from
                // hiding the dialog or starting the next screen is printed rather than thrown on.
                case 1:
                    try {
                        hideLoadding();
                        setSuccess();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    @Override
    protected RegistPresenter initPresenter() {
        return new RegistPresenter();
    }

    String yanCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding comes before init, because the watcher installed there reads etYan and writes
        // tv1 to tv4.
        ButterKnife.bind(this);
        changeTitle("注册账号");
        transparentStatusBar();
        RegistActivity.this.init();
        // The back button and title bar are not @Bind fields, so they are looked up directly to
        // give this screen a close icon and the App_Bg background.
        ImageView img_close = (ImageView) findViewById(R.id.btn_back);
        img_close.setBackgroundResource(R.mipmap.icon_close);
        RelativeLayout rel_title = (RelativeLayout) findViewById(R.id.rel_title);
        rel_title.setBackgroundResource(R.color.App_Bg);
    }

    @Override
    public void succseDate(ResultModelData resultModelData) {
        // The referrer hint is taken from the result when it is non-null and non-empty; otherwise
        // a fixed prompt is shown.
        if (resultModelData.getData() != null && !resultModelData.getData().equals("")) {
            tuijian_destrice.setText(resultModelData.getData());
        } else {
            tuijian_destrice.setText("没有推荐人可不填写");
        }
    }

    @Override
    public void init() {
        etYan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each branch recomputes all four boxes from the whole text, so a deletion also
                // clears the trailing boxes. For example, "123" gives "1", "2", "3" and an empty
                // fourth box. Text longer than four characters matches no branch and leaves the
                // boxes as they were.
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

    @Override
    public void showLoadding() {
        // The first call only builds the dialog and attaches its key listener, while later calls
        // show the existing dialog again; whether the first call makes it visible depends on
        // CustomProgress.setDialog.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(RegistActivity.this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key, so back cannot dismiss the loading
                    // dialog; any other key is passed on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // Does nothing if the dialog was never built or is already hidden, so callers need no
        // checks of their own.
        if (dialog_Loading != null) {
            if (dialog_Loading.isShowing()) {
                dialog_Loading.dismiss();
            }
        }
    }

    /**
     * These four ids match the listeners wired in the view binder, each of which passes its view
     * here.
     */
    @OnClick({R.id.tv_yan, R.id.tv_regist, R.id.tongyi_button,R.id.tv_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yan:
                // The phone must be non-empty and pass isMobileNo before a code is requested; each
                // failure shows its own toast and makes no request.
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    if (isMobileNo(zhuceEtPhone.getText().toString())) {
                        presenter.getYan(RegistActivity.this, zhuceEtPhone.getText().toString());
                    } else {
                        showToast("手机号码格式不正确");
                    }

                }


                break;
            case R.id.tv_regist:
                if (TextUtils.isEmpty(zhuceEtPhone.getText().toString())) {
                    showToast("手机号码不能为空");
                } else {
                    if (isMobileNo(zhuceEtPhone.getText().toString())) {
                        // Registration goes ahead only after both phone checks pass and while
                        // isTure is true. It then passes the phone to YanzhengmaActivity under
                        // "telphone" without finishing this screen.
                        if (!isTure) {
                            showToast("请勾选超能蚁工注册协议");
                        } else {
                            Intent intent = new Intent(RegistActivity.this,YanzhengmaActivity.class);
                            intent.putExtra("telphone",zhuceEtPhone.getText().toString());
                            startActivity(intent);
                        }


                    } else {
                        showToast("手机号码格式不正确");
                    }
                }
                break;
            case R.id.tongyi_button:
                // Toggles acceptance and swaps the icon to match; the _pre image marks the
                // unaccepted state.
                if (isTure == true) {
                    isTure = false;
                    tongyi_button.setImageResource(R.mipmap.tongyi_select_icon_pre);
                } else {
                    isTure = true;
                    tongyi_button.setImageResource(R.mipmap.tongyi_select_icon);
                }
                break;
            case R.id.tv_xieyi:
                // Opens the PDF viewer with a title and a fixed document address passed as extras.
                Intent intent = new Intent(RegistActivity.this, PdfWebViewActivity.class);
                intent.putExtra("pdfTitle", "注册协议");
                intent.putExtra("pdfUrl", "http://docs.example/common/registration_agreement.pdf");
                startActivity(intent);
                break;
        }
    }

    /**
     * Countdown for tvYan: while it runs, the view stays unclickable and shows the seconds left;
     * when it finishes, the label and clickability are restored.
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
            // Integer division truncates, e.g. 59,400 ms remaining is shown as 59.
            tvYan.setText("" + millisUntilFinished / 1000 + "秒后在获取");
        }
    }

    private TimeCount time;

    @Override
    public void saveMaData(ComMaData data) {
        // Opens the same YanzhengmaActivity under the same "telphone" key as the tv_regist branch,
        // reading the phone from the field at call time.
        Intent intent = new Intent(RegistActivity.this, YanzhengmaActivity.class);
        intent.putExtra("telphone", zhuceEtPhone.getText().toString());
        startActivity(intent);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setSuccess() {
        // Passes the phone under "phone" and finishes this activity, so pressing back in
        // SetPassActivity does not return to registration.
        Intent intent = new Intent(RegistActivity.this, SetPassActivity.class);
        intent.putExtra("phone", zhuceEtPhone.getText().toString());
        startActivity(intent);
        finish();
    }
}
